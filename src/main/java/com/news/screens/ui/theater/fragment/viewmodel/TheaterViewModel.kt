/*
 * Loads an app and one of its theaters through repositories on a background dispatcher, and
 * exposes the result and derived UI state to a fragment through LiveData. fetchData first obtains
 * the app, then the requested theater or the home theater chosen from the app, and throws if
 * either is missing. The update methods use postValue, so they can be called from any thread.
 * Subclasses supply load(), and dependencies arrive bundled in Injected and are read through
 * getter properties.
 */
package com.news.screens.ui.theater.fragment.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Navigation
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.common.BaseViewModel
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class TheaterViewModel(
    private val injected: Injected,
    private val params: TheaterFragmentParams,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseViewModel() {

    /**
     * Each of these getters reads from injected on every access, so no copy of a dependency is
     * held here.
     */
    val appConfig: SKAppConfig
        get() = injected.appConfig
    val appRepository: AppRepository
        get() = injected.appRepository
    val requestParamsBuilder: RequestParamsBuilder
        get() = injected.requestParamsBuilder
    val theaterRepository: TheaterRepository
        get() = injected.theaterRepository

    /**
     * REGION A - Live data fields
     */

    // A1 Live data fields

    val _data = MutableLiveData<Pair<App<*>, Theater<*, *>>>()
    val data: LiveData<Pair<App<*>, Theater<*, *>>>
        get() = _data

    var screenState: Bundle? = null

    val _viewPagerIndexSelected = MutableLiveData<Int>()
    val viewPagerIndexSelected: LiveData<Int> = _viewPagerIndexSelected

    private val _persistedScreen = MutableLiveData<PersistedScreen>()
    val persistedScreen: LiveData<PersistedScreen> = _persistedScreen

    private val _tabsTitles = MutableLiveData<List<String>>()
    val tabsTitles: LiveData<List<String>> = _tabsTitles


    /**
     * REGION B - Initialisation
     */

    // B1 Start data provisioning

    abstract fun load()

    /**
     * REGION C - Behavior
     */

    // C1 Live data interaction methods

    open fun updatePersistedScreen(theater: Theater<*, *>) {
        // With the flag off nothing is posted, and observers keep whatever value they already had.
        if (!appConfig.persistedScreensEnabled) return

        val persistedScreen = theater.persistedScreen

        // A theater without a persisted screen posts nothing, so an earlier persisted screen stays
        // observable. When the theater gives no mode, FIXED is used.
        if (persistedScreen != null) {
            _persistedScreen.postValue(
                PersistedScreen(
                    persistedScreen,
                    theater.persistedScreenMode ?: Theater.PersistedScreenMode.FIXED
                )
            )
        }
    }

    open fun updateTabsTitles(app: App<*>, theater: Theater<*, *>) {
        // Titles are computed when a TOP navigation exists for this theater id, or whenever the
        // navigation drawer is disabled. Non-null navigations with no TOP entry and the drawer
        // enabled skip the update.
        if ((app.navigations != null && app.getNavigation(Navigation.NavigationType.TOP, theater.id) != null) || !appConfig.navigationDrawerEnabled) {
            val tabsTitles = getTabsTitles(app, theater)
            // An empty list is never posted. The base getTabsTitles always returns an empty list,
            // so this class alone never posts titles.
            if (tabsTitles.isNotEmpty()) {
                _tabsTitles.postValue(tabsTitles)
            }
        }
    }

    open fun updateViewPagerIndexSelected(position: Int) {
        // postValue delivers on the main thread. Several calls before it runs deliver only the
        // last position.
        _viewPagerIndexSelected.postValue(position)
    }

    /**
     * REGION E - Data provisioning flow
     */

    // E1 Functions called to provide proper data to Fragment

    open suspend fun fetchData(
        theaterId: String?,
        screenIds: List<String>?,
        forceNetworkFetch: Boolean = false,
    ): Pair<App<*>, Theater<*, *>> {
        // The app is fetched first because the home theater fallback is looked up from it.
        val app = fetchApp(forceNetworkFetch)
        // Both theaterId and screenIds must be non-null to use them. If either is null, the home
        // theater is loaded instead.
        val theater = if (theaterId != null && screenIds != null) {
            // Fetch theater with the given params
            fetchTheater(
                theaterId = theaterId,
                screenIds = screenIds,
                // also fetch theater bypassing cache when persisted screens are enabled
                forceNetworkFetch = appConfig.persistedScreensEnabled || forceNetworkFetch
            )
        } else {
            // Fetch the home theater of the app
            val homeTheaterId = getHomeTheaterId(app = app)
            // Picks the first app theater whose id matches. The default getHomeTheaterId returns
            // the first theater's id, so by default this is the first theater.
            val homeTheater = app?.theaters?.find {
                it.id == homeTheaterId
            }
            val homeScreenIds = homeTheater?.screensIds

            if (homeTheater != null && homeScreenIds != null) {
                fetchTheater(
                    theaterId = homeTheater.id,
                    screenIds = homeScreenIds,
                    // also fetch theater bypassing cache when persisted screens are enabled
                    forceNetworkFetch = appConfig.persistedScreensEnabled || forceNetworkFetch
                )
            } else {
                // A missing home theater or missing screen ids leave theater null, which makes the
                // return below throw.
                null
            }
        }

        // Throws NullPointerException if the app or the theater is null, so callers must expect
        // failure here.
        return app!! to theater!!
    }

    open suspend fun fetchApp(forceNetworkFetch: Boolean): App<*>? {
        // Runs on the injected dispatcher, which is Dispatchers.IO unless the constructor is given
        // another.
        return withContext(dispatcher) {
            if (forceNetworkFetch) {
                appRepository.obtainForceFetch(
                    appConfig.applicationId
                )
            } else {
                appRepository.obtain(
                    appConfig.applicationId
                )
            }
        }
    }

    open suspend fun fetchTheater(
        theaterId: String,
        screenIds: List<String>,
        forceNetworkFetch: Boolean
    ): Theater<*, *> {
        return withContext(dispatcher) {
            val requestParams = requestParamsBuilder.buildParams(
                appConfig.applicationId,
                theaterId,
                screenIds,
            )

            // In either branch, a null result from the repository throws inside withContext and
            // propagates to fetchData's caller.
            if (forceNetworkFetch) {
                theaterRepository.obtainForceFetch(
                    theaterId,
                    requestParams
                )!!
            } else {
                theaterRepository.obtain(
                    theaterId,
                    requestParams
                )!!
            }
        }
    }

    open fun getTabsTitles(app: App<*>, theater: Theater<*, *>): List<String> {
        return listOf()
    }

    /**
     * REGION F - Utility and helper functions
     */

    // F1 Helper functions
    open fun getHomeTheaterId(app: App<*>?): String? {
        // Returns null when the app is null, has no theaters list, or the list is empty.
        return app?.theaters?.firstOrNull()?.id
    }

    open fun getInitialViewPagerIndex(theater: Theater<*, *>, targetScreenId: String?): Int {
        // For screensIds [a, b, c], target "c" gives 2. Target "x" or null gives -1, so 0 is
        // returned.
        val screenIndex = theater.screensIds.indexOf(targetScreenId)

        // return targetScreenId index or fallback 0
        return if (screenIndex != -1) screenIndex else 0
    }

    /**
     * REGION G - Helper data types
     */

    open class PersistedScreen(val screen: Screen<*>, val mode: Theater.PersistedScreenMode)

    /**
     * Holds every dependency, so subclasses and tests can pass them as one object.
     */
    open class Injected(
        val appConfig: SKAppConfig,
        val appRepository: AppRepository,
        val theaterRepository: TheaterRepository,
        val requestParamsBuilder: RequestParamsBuilder,
    )
}
