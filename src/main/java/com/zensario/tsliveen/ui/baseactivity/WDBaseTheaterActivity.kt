/*
 * Serves as the abstract base activity for collection theaters: it wires in injected services,
 * turns the states of a shared view model into bottom navigation, no-network and forced-update
 * views, and answers the frames' navigation requests. Start-up runs in order: onCreate injects,
 * observes view state and collects last-played media; onAppLoaded sets the theater id;
 * onTheaterLoaded stores theater metadata and waits for available media. The minibar depends on
 * two values set on separate paths, lastPlayedMedia and theaterMetaData, and updateMinibar does
 * nothing until both are set. A fullscreen player fragment goes on the back stack, and the views
 * beneath it are hidden from accessibility services until the fragment reports back.
 */
package com.zensario.tsliveen.ui.baseactivity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.video.model.VideoDto
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.video_section.BrightCoveVideo
import com.zensario.tsliveen.di.components.WDTheaterSubcomponent
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityUiModel
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityViewState
import com.zensario.tsliveen.ui.navigation.BottomNavigationHelper
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper
import com.zensario.tsliveen.utils.AppUpdateChecker
import com.wd.mobile.core.Router
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.data.theatermetadata.mapper.toTheaterMetaDataEntity
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto
import com.wd.mobile.core.data.theatermetadata.model.WDCollectionScreenMetadata
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.disposable.DisposableHandler
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity
import com.wd.mobile.core.ext.flowWithLifecycle
import com.zensario.tsliveen.utils.setPaddings
import com.wd.mobile.core.ext.singleFlowCollection
import com.zensario.tsliveen.ui.AnalyticEventTrackActivity
import com.wd.mobile.frames.common.views.WDCollectionTheaterAdapter
import com.wd.mobile.media.domain.model.LastPlayedMedia
import com.wd.mobile.media.domain.usecase.GetLastPlayedMediaUseCase
import com.wd.mobile.media.domain.usecase.GetNowPlayingUseCase
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Subclasses must supply theaterId(); the coroutine scope this class implements is backed by the
 * private MainScope below.
 */
abstract class WDBaseTheaterActivity :
    CollectionTheaterActivity(),
    NetworkMonitorHelper.Callback,
    DisposableHandler,
    Router,
    AnalyticEventTrackActivity,
    CoroutineScope {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appUpdateChecker: AppUpdateChecker

    @Inject
    lateinit var networkMonitorHelper: NetworkMonitorHelper

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var getLastPlayedMediaUseCase: GetLastPlayedMediaUseCase

    @Inject
    lateinit var bottomNavigationHelper: BottomNavigationHelper

    @Inject
    lateinit var nowPlayedMediaUseCase: GetNowPlayingUseCase

    @Inject
    lateinit var appConfiguration: NKAppConfig

    /**
     * Supplies coroutineContext at the end of the class, so coroutines launched on this activity
     * as a scope run on the main dispatcher.
     */
    private val coroutineScope = MainScope()

    /**
     * Views hidden from accessibility services while the fullscreen player is open; null entries
     * are skipped, and subclasses may override the list to add containers.
     */
    open val listWithAccessibilityContainersUnderFullscreenPlayer: List<View?> by lazy {
        listOf(content, bottomNavigation, minibarContainer)
    }

    /**
     * Lazy because viewModelFactory is only set by injection, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private val baseActivityViewModel: BaseActivityViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[BaseActivityViewModel::class.java]
    }

    /**
     * Disposed in onDestroy after super.onDestroy.
     */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Set by each Loaded state and cleared in onDestroy; before the first load it is null, so the
     * no-network view gets no message text.
     */
    protected var baseActivityUiModel: BaseActivityUiModel? = null
    /**
     * Filled in onTheaterLoaded; while null, updateMinibar returns at once.
     */
    var theaterMetaData: TheaterMetaDataEntity? = null

    /**
     * Written by the collection started in onCreate and by the wait in onTheaterLoaded.
     */
    internal var lastPlayedMedia: LastPlayedMedia? = null

    /**
     * Looked up on first use; a layout may lack any of these views, so every use is null-safe.
     */
    private val bottomBarSeparator: View? by lazy { findViewById(R.id.bottom_bar_separator) }
    private val bottomNavigation: BottomNavigationView? by lazy { findViewById(R.id.bottom_navigation) }
    private val minibarContainer: ViewGroup? by lazy { findViewById(R.id.minibar_container) }

    override fun analyticsEventTrack(analytics: AnalyticsEntity) {
        baseActivityViewModel.trackAnalytics(analytics)
    }

    /**
     * Pops the top back stack entry, which after expandFullscreenPlayer is the player transaction;
     * accessibility comes back through the fragment result listener, not here.
     */
    fun collapseFullScreenPlayer() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Replaces any fragment in the player container and records the transaction on the back stack,
     * so back or collapseFullScreenPlayer removes it; the single screen id is both the list and
     * the target.
     */
    override fun expandFullscreenPlayer(theaterId: String, screenId: String) {
        with(supportFragmentManager.beginTransaction()) {
            val fragment = FullscreenPlayerFragment().apply {
                withArguments(
                    TheaterFragmentParams.Simple(
                        theaterId = theaterId,
                        screenIds = arrayListOf(screenId),
                        targetScreenId = screenId
                    )
                )
            }

            replace(R.id.full_screen_player_container, fragment, FullscreenPlayerFragment.TAG)
                .addToBackStack("WDFullscreenPlayer")
                .commit()
        }

        // block accessibility under full screen player
        changeScreenAccessibilityImportance(false)
    }

    /**
     * NO_HIDE_DESCENDANTS hides each view and its whole subtree from accessibility services; YES
     * makes them reachable again.
     */
    private fun changeScreenAccessibilityImportance(enabled: Boolean) {
        listWithAccessibilityContainersUnderFullscreenPlayer.forEach {
            it?.importantForAccessibility = if (enabled) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }

    /**
     * Fails fast with IllegalStateException when theaterId or screenIds is missing; the activity
     * itself acts as the screen load listener and the application handler.
     */
    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> {
        return WDCollectionTheaterAdapter(
            context = this,
            theaterId = theaterId ?: error("getAdapter called with a null theaterId."),
            screenIds = screenIds ?: error("getAdapter called with a null screenIds."),
            app = app,
            startWithNetwork = startWithNetwork,
            sourceInitiation = sourceInitiation,
            screenScreenLoadListener = this,
            applicationHandler = this
        )
    }

    /**
     * Falls back to the default only when screenIds is null; an index outside the list throws
     * instead of falling back.
     */
    open fun getCurrentScreenId(): String {
        return screenIds?.get(currentScreenIndex)
            ?: getDefaultScreenId()
    }

    /**
     * Returns an empty string when screenIds is null; an empty list throws
     * IndexOutOfBoundsException.
     */
    open fun getDefaultScreenId(): String =
        screenIds?.get(0) ?: ""

    /**
     * Assigned in onAppLoaded before super runs, so the base class loads the theater with this id.
     */
    abstract fun theaterId(): String

    /**
     * Throws ClassCastException when the subcomponent is not a WDTheaterSubcomponent.
     */
    override fun inject() {
        (getTheaterSubcomponent() as WDTheaterSubcomponent).inject(this)
    }

    @CallSuper
    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        theaterId = theaterId()
        super.onAppLoaded(app, fromExplicitNetworkRequest)
    }

    /**
     * Injection runs before and after super.onCreate; both passes come before the view model is
     * first read below, since it needs viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        (getTheaterSubcomponent() as WDTheaterSubcomponent).inject(this)

        baseActivityViewModel.baseScreenViewState.observe(this) {
            handleBaseViewState(it)
        }

        // Only layouts with both a bottom navigation and a minibar container collect media; each
        // emission stores the value and refreshes the minibar.
        if (bottomNavigation != null && minibarContainer != null) {
            lifecycleScope.singleFlowCollection(
                getLastPlayedMediaUseCase.flow(),
            ) {
                lastPlayedMedia = it
                updateMinibar()
            }
        }
    }

    /**
     * Every state other than NoConnection first dismisses the no-network checker, so a recovered
     * connection clears that view before the new state is shown.
     */
    private fun handleBaseViewState(baseViewState: BaseActivityViewState) {
        val isConnectionLost = baseViewState is BaseActivityViewState.NoConnection
        if (!isConnectionLost) {
            networkMonitorHelper.dismissChecker()
        }
        when (baseViewState) {
            is BaseActivityViewState.Loaded -> {
                handleLoadedBaseViewState(baseViewState.uiModel)
            }

            is BaseActivityViewState.NoConnection -> {
                // Passing this as callback means the view's retry reaches reCheckConnection, which
                // subscribes again.
                networkMonitorHelper.showNoNetworkView(
                    coordinatorLayout = this,
                    noNetworkText = baseActivityUiModel?.generalErrorMessage,
                    callback = this
                )
            }

            is BaseActivityViewState.VersionUpdate -> {
                appUpdateChecker.showForceAppUpdateView(
                    coordinatorLayout = this,
                    appUpdateInfo = baseViewState.versionInfo
                )
            }

            is BaseActivityViewState.Failed -> {
                // A failed state is only logged; the screen is left as it was.
                Timber.d(baseViewState.error)
            }
        }
    }

    /**
     * Keeps the model so later no-network views can use its error message, then builds the bottom
     * navigation from it.
     */
    private fun handleLoadedBaseViewState(baseActivityUiModel: BaseActivityUiModel) {
        this.baseActivityUiModel = baseActivityUiModel

        setUpBottomNavigation(baseActivityUiModel)
    }

    /**
     * Only screens whose metadata is WDCollectionScreenMetadata with analytics are tracked; other
     * screens pass without an event.
     */
    override fun onCurrentScreenChanged(newScreen: Screen<*>) {
        (newScreen.metadata as? WDCollectionScreenMetadata)
            ?.analytics
            ?.toAnalyticsEntity()
            ?.let {
                baseActivityViewModel.trackAnalytics(it)
            }
    }

    override fun onDestroy() {
        super.onDestroy()

        baseActivityUiModel = null
        compositeDisposable.dispose()
    }

    /**
     * Subscribes again on every resume, so the base state is refreshed each time the activity
     * returns.
     */
    override fun onResume() {
        super.onResume()

        baseActivityViewModel.subscribeBaseViewUiModel()

        // Push notification extras are read from the launching intent on every resume; the ids are
        // null when absent, and delivery tracking defaults to "on".
        val dId = intent.getStringExtra("_dId")
        val mId = intent.getStringExtra("_mId")
        val acsDeliveryTracking = intent.getStringExtra("_acsDeliveryTracking")
            ?: "on"

        pushNotificationRepository.onNotificationOpened(dId, mId, acsDeliveryTracking)
        setFragmentManagerResultListeners()
    }

    /**
     * Clears any earlier listener first so each resume leaves exactly one listener for the player
     * tag.
     */
    private fun setFragmentManagerResultListeners(): FragmentManager {
        return supportFragmentManager.apply {
            clearFragmentResultListener(FullscreenPlayerFragment.TAG)
            // A result without the key reads as false and keeps the views hidden; only true
            // restores them.
            setFragmentResultListener(FullscreenPlayerFragment.TAG, this@WDBaseTheaterActivity) { _, result ->
                changeScreenAccessibilityImportance(result.getBoolean("FullscreenPlayerFragmentOnDestroyView"))
            }
        }
    }

    override fun reCheckConnection() {
        baseActivityViewModel.subscribeBaseViewUiModel()
    }

    /**
     * A theater whose metadata is not TheaterMetaDataDto passes null to the entity mapper.
     */
    @CallSuper
    override fun onTheaterLoaded(app: App<*>, theater: Theater<*, *>, startWithNetwork: Boolean) {
        super.onTheaterLoaded(app, theater, startWithNetwork)
        val theaterMetaData = theater.metadata as? TheaterMetaDataDto
        this.theaterMetaData = theaterMetaData.toTheaterMetaDataEntity()

        // waits for the first available last played media before showing the minibar
        lifecycleScope.launch {
            // Failures are caught, including NoSuchElementException when the flow ends without an
            // Available item; the media is then left unchanged and updateMinibar is not called
            // here.
            runCatching {
                getLastPlayedMediaUseCase.flow().first {
                    it is LastPlayedMedia.Available
                }
            }.onSuccess {
                // The predicate already guarantees Available; the check only narrows the type for
                // the assignment.
                if (it is LastPlayedMedia.Available) {
                    lastPlayedMedia = it
                }
            }.onSuccess {
                // Runs after the first success handler, so updateMinibar sees the new media.
                updateMinibar()
            }
        }

        baseActivityViewModel.subscribeBaseViewUiModel()
    }

    override val layoutId: Int get() = R.layout.activity_content_collection

    /**
     * Without a navigation model the method returns before setting the separator colour and
     * navigation bar colour as well.
     */
    private fun setUpBottomNavigation(uiModel: BaseActivityUiModel) {
        val navigationModel = uiModel.bottomNavigation ?: return
        bottomNavigation?.let {
            bottomNavigationHelper.setup(
                activity = this,
                bottomNavigation = it,
                router = router,
                theaterId = theaterId ?: "",
                interceptedDeepLink = uiModel.externalDeepLink,
                navigationModel = navigationModel,
            )
        }

        bottomBarSeparator?.setBackgroundColor(navigationModel.colors.border)
        // Color.parseColor throws IllegalArgumentException for an unparseable colour string.
        barStyleManager?.default?.let {
            it.primaryColorDark?.let { primaryColorDark ->
                window.navigationBarColor = Color.parseColor(primaryColorDark)
            }
        }

        // Marks the bar as a heading for accessibility navigation.
        bottomNavigation?.let { ViewCompat.setAccessibilityHeading(it, true) }
    }

    /**
     * Both guards must pass; a call from either start-up path before the other has run does
     * nothing.
     */
    internal fun updateMinibar() {
        if (lastPlayedMedia == null) return
        if (theaterMetaData == null) return

        // Posted so the change runs on the view's message queue; if the container is null, nothing
        // is posted.
        minibarContainer?.post {
            minibarContainer?.visibility = if (theaterMetaData?.isMinibarVisible == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Content gets bottom padding equal to the minibar height only when media is available
            // and the minibar is visible and not overlaying; for example a 56.4px dimension rounds
            // to 56. In all other cases the padding is 0.
            if (lastPlayedMedia is LastPlayedMedia.Available && theaterMetaData?.isMinibarVisible == true) {
                if (theaterMetaData?.isMinibarOverlaying != true) {
                    content?.setPaddings(
                        bottom = resources.getDimension(R.dimen.mini_bar_height).roundToInt()
                    )
                } else {
                    content?.setPaddings(
                        bottom = 0
                    )
                }
            } else {
                content?.setPaddings(bottom = 0)
            }

            // With no last-played media, the minibar waits for now-playing emissions and is added
            // only if no MinibarFragment is in the fragment manager yet, so repeated emissions
            // never add a second one.
            when (lastPlayedMedia) {
                is LastPlayedMedia.None -> {
                    minibarContainer?.flowWithLifecycle(
                        flow = nowPlayedMediaUseCase.observeNowPlaying()
                    ) {
                        val minibarInTheStack = supportFragmentManager.fragments.filterIsInstance<MinibarFragment>()

                        if (minibarInTheStack.isEmpty()) {
                            addMinibarFragment()

                            if (theaterMetaData?.isMinibarVisible == true) {
                                if (theaterMetaData?.isMinibarOverlaying != true) {
                                    content?.setPaddings(
                                        bottom = resources.getDimension(R.dimen.mini_bar_height).roundToInt()
                                    )
                                } else {
                                    content?.setPaddings(bottom = 0)
                                }
                            } else {
                                content?.setPaddings(bottom = 0)
                            }
                        }
                    }
                }

                is LastPlayedMedia.Available -> {
                    // Replaced on every call, so the container holds one fresh minibar fragment.
                    addMinibarFragment()
                }

                null -> Unit
            }

        }
    }

    /**
     * Replace keeps at most one fragment in the container; commitAllowingStateLoss lets this run
     * after state is saved without throwing, and the commit may then be lost.
     */
    internal fun addMinibarFragment() {
        supportFragmentManager.beginTransaction().replace(
            R.id.minibar_container,
            MinibarFragment().apply {
                withArguments(
                    TheaterFragmentParams.Simple(
                        theaterId = "minibar-player",
                        screenIds = arrayListOf("minibar-player"),
                        targetScreenId = "minibar-player"
                    )
                )
            }
        ).commitAllowingStateLoss()
    }

    /** Nothing in this host loads the app metadata, so the frames that read it get none. */
    override val appMetadataResult: AppMetaDataEntity? = null

    /**
     * Uses the player fragment's THEATER_ID both as the theater id and as the screen id.
     */
    override fun expandFullscreenPlayer() =
        expandFullscreenPlayer(FullscreenPlayerFragment.THEATER_ID, FullscreenPlayerFragment.THEATER_ID)

    /**
     * Hands the player a BrightCoveVideo under the "video" extra, with the row number converted to
     * a string.
     */
    override fun openVideo(video: VideoDto) = startActivity(
        Intent(this, PlayerBrightcoveActivity::class.java)
            .putExtra("video", BrightCoveVideo(video.title, video.rowNumber.toString(), video.videoPageSection, video.videoId, ""))
    )

    /**
     * Starts the same player with only the station id under the "stationId" extra.
     */
    override fun openTvPlayer(videoId: String, analytics: List<AnalyticsDto>) =
        startActivity(Intent(this, PlayerBrightcoveActivity::class.java).putExtra("stationId", videoId))

    /**
     * Recently played and sleep timer both open the given theater on the given screen.
     */
    override fun openRecentlyPlayed(theaterId: String, screenId: String) = openTheater(theaterId, screenId)

    override fun openSleepTimer(theaterId: String, screenId: String) = openTheater(theaterId, screenId)

    /**
     * Settings and live games open fixed theater ids with no screen, so the router picks the
     * theater's own start.
     */
    override fun openSettingsScreen() = openTheater("settings")

    override fun openLiveGamesScreen() = openTheater("live-games")

    override fun closeScreen() = finish()

    /** Opens a theater (on one screen, when given) with the type the app gives it, through the router. */
    private fun openTheater(theaterId: String, screenId: String? = null) {
        // Returns silently when the app is not loaded or has no theater with this id.
        val type = app?.getTheater(theaterId)?.type ?: return
        if (screenId == null) {
            router.goToTheater(this, theaterId, colorStyles, type)
        } else {
            router.goToScreen(this, listOf(screenId), colorStyles, screenId, theaterId, type)
        }
    }

    override fun handleError(throwable: Throwable) {
        // errors are intentionally ignored
    }

    /**
     * Read on each access, so callers always get the same MainScope context.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
