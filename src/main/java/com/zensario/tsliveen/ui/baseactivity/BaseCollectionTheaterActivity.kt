/*
 * A base activity for collection theaters that injects its dependencies and observes a view state
 * from BaseActivityViewModel. It reacts to that state by setting up bottom navigation, showing a
 * no-network view, logging a failure or forcing an app update. onCreate injects, calls super,
 * injects again through the theater subcomponent, and then starts observing. onResume and
 * reCheckConnection both re-subscribe the view model, so each resume or connection retry can
 * produce a new state. The audio minibar callbacks hide and show the bottom navigation and its
 * separator, and onDestroy drops held references and clears subscriptions.
 */
package com.zensario.tsliveen.ui.baseactivity

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.screens.AppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.ui.theater.TheaterAdapter
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.HasWDTheaterSubcomponent
import com.zensario.tsliveen.di.components.WDTheaterSubcomponent
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityUiModel
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityViewState
import com.zensario.tsliveen.ui.navigation.BottomNavigationHelper
import com.zensario.tsliveen.ui.navigation.WirelessAppRouter
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper
import com.zensario.tsliveen.utils.AppUpdateChecker
import com.wd.mobile.core.domain.disposable.DisposableHandler
import com.wd.mobile.frames.common.views.WDCollectionTheaterAdapter
import com.wd.mobile.frames.frames.minibar.AudioFrameViewModel
import com.wd.mobile.frames.frames.minibar.MinibarActionListener
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

abstract class BaseCollectionTheaterActivity :
    CollectionTheaterActivity(),
    MinibarActionListener,
    HasWDTheaterSubcomponent,
    NetworkMonitorHelper.Callback,
    DisposableHandler {

    @Inject
    lateinit var appConfiguration: AppConfig

    @Inject
    lateinit var networkMonitorHelper: NetworkMonitorHelper

    @Inject
    lateinit var appUpdateChecker: AppUpdateChecker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that viewModelFactory, which is injected in onCreate, is only read on first use;
     * reading it before injection would throw for an uninitialised lateinit.
     */
    protected val baseActivityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(BaseActivityViewModel::class.java)
    }

    protected val audioFrameViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(AudioFrameViewModel::class.java)
    }

    @Inject
    lateinit var bottomNavigationHelper: BottomNavigationHelper
    /**
     * The cast throws a ClassCastException if the parent supplies any other subcomponent type.
     */
    override fun getTheaterSubcomponent(): WDTheaterSubcomponent {
        return super.getTheaterSubcomponent() as WDTheaterSubcomponent
    }

    protected open var pagingEnabled = false

    /**
     * Holds the last loaded UI model, and it stays null until a Loaded state arrives. The
     * NoConnection branch reads its error message, so that message can be null before the first
     * successful load.
     */
    var baseActivityUiModel: BaseActivityUiModel? = null

    override val compositeDisposable = CompositeDisposable()

    private var bottomBarSeparator: View? = null

    /**
     * Back presses go only to the audio frame view model; super.onBackPressed is not called here.
     */
    override fun onBackPressed() {
        audioFrameViewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so injected fields are ready while the parent sets itself up.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        getTheaterSubcomponent().inject(this)
        baseActivityViewModel.baseScreenViewState.observe(this) {
            handleBaseViewState(it)
        }
        // Cached for the minibar callbacks, which toggle its visibility without looking it up
        // again.
        bottomBarSeparator = findViewById(R.id.bottom_bar_separator)
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomBarSeparator = null
        baseActivityUiModel = null
        // clear() disposes the current subscriptions but leaves the container usable.
        compositeDisposable.clear()
    }

    override fun onResume() {
        super.onResume()
        // Re-subscribes on every resume, so returning to the activity can emit a new state.
        baseActivityViewModel.subscribeBaseViewUiModel()
    }


    open fun handleBaseViewState(baseActivityViewState: BaseActivityViewState) {
        // Any state other than NoConnection dismisses the checker, so a Loaded state after a retry
        // removes the no-network view.
        if (baseActivityViewState !is BaseActivityViewState.NoConnection) {
            networkMonitorHelper.dismissChecker()
        }

        when (baseActivityViewState) {
            is BaseActivityViewState.Loaded -> handleLoadedBaseViewState(baseActivityViewState.uiModel)
            is BaseActivityViewState.NoConnection -> networkMonitorHelper.showNoNetworkView(
                this,
                baseActivityUiModel?.generalErrorMessage,
                this
            )
            is BaseActivityViewState.Failed -> Timber.e("Failed to load app metadata")
            is BaseActivityViewState.VersionUpdate -> appUpdateChecker.showForceAppUpdateView(
                this, baseActivityViewState.versionInfo
            )
        }
    }

    private fun handleLoadedBaseViewState(baseActivityUiModel: BaseActivityUiModel) {
        this.baseActivityUiModel = baseActivityUiModel
        setUpBottomNavigation(baseActivityUiModel)
    }

    private fun setUpBottomNavigation(uiModel: BaseActivityUiModel) {
        // With no navigation model the method returns early, so neither the bottom navigation nor
        // the separator colour is set.
        val navigationModel = uiModel.bottomNavigation ?: return
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNavigationView?.let {
            it.visibility = View.VISIBLE
            bottomNavigationHelper.setup(
                activity = this,
                bottomNavigation = bottomNavigationView,
                router = appConfiguration.router as WirelessAppRouter,
                theaterId = theaterId ?: "",
                interceptedDeepLink = uiModel.externalDeepLink,
                navigationModel = navigationModel
            )
        }

        // This runs even when the bottom navigation view is absent.
        findViewById<View>(R.id.bottom_bar_separator)?.setBackgroundColor(navigationModel.colors.border)
    }

    override val layoutId: Int get() = R.layout.activity_content_collection

    override fun createAdapter(
        app: App<*>,
        startWithNetwork: Boolean
    ): TheaterAdapter<*> {
        // error() throws an IllegalStateException if either id is null when the adapter is
        // created.
        return WDCollectionTheaterAdapter(
            this,
            theaterId ?: error("getAdapter called with a null theaterId."),
            screenIds ?: error("getAdapter called with a null screenIds."),
            app,
            startWithNetwork,
            sourceInitiation,
            this,
            this
        )
    }

    /**
     * Example: with screenIds of "a" and "b" and currentScreenIndex 1, the result is "b". If
     * screenIds is null, the default screen id is used instead.
     */
    open fun getCurrentScreenId(): String = screenIds?.get(currentScreenIndex)
        ?: getDefaultScreenId()

    /**
     * Returns an empty string when screenIds is null.
     */
    open fun getDefaultScreenId(): String = screenIds?.get(0) ?: ""

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        super.onAppLoaded(app, fromExplicitNetworkRequest)
        // Tracks the page against the default screen id, not the current one.
        baseActivityViewModel.analyticsPageTrack(theaterId ?: "", getDefaultScreenId())
    }

    /**
     * CallSuper requires overrides to call this method, so the navigation still hides when the
     * minibar expands.
     */
    @CallSuper
    override fun onAudioMiniBarExpandStarted() {
        bottomBarSeparator?.visibility = View.GONE
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.GONE
    }

    @CallSuper
    override fun onAudioMiniBarCollapseStarted() {
        bottomBarSeparator?.visibility = View.VISIBLE
        findViewById<BottomNavigationView>(R.id.bottom_navigation).visibility = View.VISIBLE
    }

    /**
     * Returns true without inflating anything, so this class adds no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true

    override fun inject() = getTheaterSubcomponent().inject(this)

    /**
     * A retry from the network monitor re-subscribes the view model, just as onResume does.
     */
    override fun reCheckConnection() {
        baseActivityViewModel.subscribeBaseViewUiModel()
    }

    override fun handleError(throwable: Throwable) {
    }
}
