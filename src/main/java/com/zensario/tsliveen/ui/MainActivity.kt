/*
 * Hosts the app's single navigation graph and runs the start-up sequence around it. The splash
 * screen stays up until the view model emits a loaded start destination; only then are navigation,
 * bottom-bar and minibar visibility, and tab analytics attached. Consent goes through a lazily
 * built consent library: its ready callback enables Branch through SdkProvider and runs the
 * version check. Branch results, intent data and web-activity results are turned into navigation
 * directions. Network and review-prompt flows from BaseActivityViewModel are collected while the
 * activity is at least started. MinibarListener reads binding and the companion's destination
 * list.
 */
package com.zensario.tsliveen.ui

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.model.exposed.SpConfig
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.ActivityMainBinding
import com.zensario.tsliveen.databinding.DialogCustomLayoutBinding
import com.zensario.tsliveen.service.sdkprovider.SdkProvider
import com.zensario.tsliveen.ui.baseactivity.BaseActivityViewModel
import com.zensario.tsliveen.ui.baseactivity.NetworkConnectionUiState
import com.zensario.tsliveen.ui.errorscreen.OverlayType
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragmentDirections
import com.zensario.tsliveen.ui.player.minibar.MinibarFragment
import com.zensario.tsliveen.ui.splashscreen.SplashUiState
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.zensario.tsliveen.utils.ConsentClient
import com.zensario.tsliveen.utils.VersionCheckState
import com.wd.mobile.core.domain.casting.safeGetCastContext
import com.wd.mobile.core.domain.video_section.BrightCoveVideo
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.ext.logError
import com.wd.mobile.player.media.MediaService
import dagger.android.AndroidInjection
import io.branch.referral.Branch
import io.branch.referral.Defines
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONObject

private const val TAG = "MainActivity"

/**
 * The class is also a CoroutineScope delegated to MainScope(). Inside the lifecycleScope
 * coroutines below, an unqualified cancel() binds to the nearer launch receiver and stops only
 * that coroutine, not this scope.
 */
class MainActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Resolved on first access with the injected factory, so it must not be touched before
     * AndroidInjection.inject runs in onCreate.
     */
    private val viewModel: BaseActivityViewModel by viewModels { viewModelFactory }
    private lateinit var navController: NavController
    /**
     * Set in onStop and consumed in onResume, so the forced media update runs again after the
     * activity returns from the background.
     */
    private var shouldUpdateData = false
    /**
     * Id of the last destination seen by the analytics listener, used to skip repeat tracking. It
     * starts at 0 before any destination has been seen.
     */
    private var currentTabSelectedId = 0

    /**
     * Internal so MinibarListener can reach the minibar container. The lazy has no
     * synchronization, so it must only be read on the main thread.
     */
    internal val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Field-injected in onCreate before super.onCreate. The same applies to the other injected
     * fields, and none may be read before then.
     */
    @Inject
    lateinit var consentClient: ConsentClient

    @Inject
    lateinit var sdkProvider: SdkProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var spConfig: SpConfig

    /**
     * Built on first access and reconfigures the injected consentClient's callbacks. Ready consent
     * enables Branch and checks the version. An error shows the generic dialog and is logged. The
     * library's own views are shown and removed through this same instance.
     */
    val spConsentLib: SpConsentLib by spConsentLibLazy {
        activity = this@MainActivity
        spClient = consentClient.apply {
            onConsentReadyCallback = {
                initBranchSdk()
                checkVersion()
            }
            onErrorCallback = {
                showGenericError()
                logError(it)
            }
            onUIFinishedCallback = { spConsentLib.removeView(it) }
            onUIReadyCallback = { spConsentLib.showView(it) }
        }
        // The qualifier is required because spConfig inside this block names the builder's own
        // property.
        spConfig = this@MainActivity.spConfig
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. A
     * missing result intent or extra counts as false, so only an explicit true opens the error
     * overlay.
     */
    private val webActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val hasErrored = it.data?.getBooleanExtra("alexaError", false) ?: false
        if (hasErrored) {
            showErrorScreen()
        }
    }

    // * ************************************************************************ *
    // *                               LIFECYCLE                                  *
    // * ************************************************************************ *

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed and injection done before super.onCreate, so
        // restored fragments and the view model factory find their dependencies.
        val splashScreen = installSplashScreen()
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // This wraps any previously installed default handler. It logs, then passes the exception
        // on to that handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            logDebug("UncaughtException - MAIN - ${e.message}")
            previousHandler?.uncaughtException(thread, e)
        }

        // Re-evaluated while the splash is drawn. The condition turns false only after splashState
        // emits Loaded and navigation has been built.
        splashScreen.setKeepOnScreenCondition { !readyToDismissSplash }
        setContentView(binding.root)
        // The default station first: the navigation set up below may apply a deep link's station at once.
        viewModel.setStationId()
        setStartDestination()

        safeGetCastContext(this)
        viewModel.setNorrilorUserData()

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // Snapshot of the active network at creation, written to the Crashlytics and debug logs.
        // Caps and link properties may be null when no network is active.
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        val activeNetwork = connectivityManager.activeNetwork
        val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
        val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
        FirebaseCrashlytics.getInstance()
            .log("NetworkStatus | caps: $caps")
        FirebaseCrashlytics.getInstance()
            .log("NetworkStatus | linkProperties: $linkProperties")
        logDebug("NetworkStatus:", "caps: $caps.")
        logDebug("NetworkStatus:", "linkProperties: $linkProperties.")
        FirebaseCrashlytics.getInstance()
            .log("NetworkStatus : $request")
        logDebug("NetworkStatus:", "$request.")
        subscribeForNetworkState()
        subscribeForReview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the consent library together with the activity.
        spConsentLib.dispose()
        // Ends the cast session only when the callback reports it should. The true argument also
        // asks the receiver to stop casting.
        safeGetCastContext(this) { castContext, shouldEndSession ->
            if (shouldEndSession) {
                castContext.sessionManager.endCurrentSession(true)
            }
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Branch needs this flag on the new intent before reInit to open a fresh session.
        // setIntent makes later reads of intent, in branchListener and handleDeeplink, see the new
        // link data.
        intent?.putExtra(Defines.IntentKeys.ForceNewBranchSession.key, true)
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchListener)
            .reInit()
    }

    public override fun onResume() {
        super.onResume()
        // Starts MediaService with forceUpdate after a return from onStop, or on every resume when
        // authentication is disabled. Example: with authentication on, the first resume starts
        // nothing, and a resume after the background sends only forceUpdate. With authentication
        // off, skipRegistration is added each time.
        if (shouldUpdateData || !viewModel.isAuthenticationEnabled()) {
            Intent(this, MediaService::class.java).apply {
                putExtra("forceUpdate", true)
                if (!viewModel.isAuthenticationEnabled()) {
                    putExtra("skipRegistration", true)
                }
            }.also {
                startService(it)
            }
            shouldUpdateData = false
        }
    }

    public override fun onStop() {
        super.onStop()
        shouldUpdateData = true
    }

    // * ************************************************************************ *
    // *                               METHODS                                  *
    // * ************************************************************************ *

    private fun initDestinationListeners() {
        // Needs navController, so it is only called after initNavigation has assigned it.
        minibarVisibility(navController)
        bottomNavigationVisibility(navController)
        setAnalytics()
    }

    /**
     * Inflates the graph with the start destination from the view model and binds the bottom bar
     * with saveState false. It applies the launch intent's link at once; that is why setStationId
     * runs first in onCreate. The empty reselection listener makes tapping the current tab do
     * nothing.
     */
    private fun initNavigation(startDest: Int) {
        val nav = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navGraph = nav.navController.navInflater.inflate(R.navigation.main_graph).apply {
            setStartDestination(startDest)
        }

        nav.navController.graph = navGraph
        navController = nav.navController

        NavigationUI.setupWithNavController(binding.bottomNavigation, navController, false)

        handleDeeplink(intent.data)

        binding.bottomNavigation.setOnItemReselectedListener { }
    }

    private fun minibarVisibility(navController: NavController) {
        // One fragment instance per call. The contains check keeps later emissions from replacing
        // it again.
        val minibarFragment = MinibarFragment()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.minibarVisibility.collect { visibility ->
                        navController.removeOnDestinationChangedListener(minibarListener)
                        if (visibility &&
                            !supportFragmentManager.fragments.contains(minibarFragment)
                        ) {
                            supportFragmentManager.beginTransaction().replace(
                                binding.minibarFragment.id, minibarFragment
                            ).commit()
                        }
                        minibarListener.visibility = visibility
                        navController.addOnDestinationChangedListener(minibarListener)
                    }
                }
            }
        }
    }

    /**
     * Collects splashState and ignores Loading, which keeps the splash visible. The first Loaded
     * builds navigation and listeners, releases the splash, then cancels this coroutine so later
     * emissions cannot rebuild the graph.
     */
    private fun setStartDestination() = viewModel.setStartingDestination().also {
        lifecycleScope.launch {
            viewModel.splashState.collect { state ->
                when (state) {
                    is SplashUiState.Loaded -> {
                        initNavigation(state.destinationId)
                        initDestinationListeners()
                        readyToDismissSplash = true
                        cancel()
                    }
                    is SplashUiState.Loading -> Unit
                }
            }
        }
    }

    private fun initBranchSdk() {
        sdkProvider.enableBranchSdk(this)
    }

    /**
     * Passed does nothing. UpdateNeeded shows the non-cancellable update dialog.
     */
    private fun checkVersion() {
        when (val state = viewModel.versionState) {
            is VersionCheckState.Passed -> return
            is VersionCheckState.UpdateNeeded -> {
                showForceUpdateDialog(state)
            }
        }
    }

    /**
     * Collection restarts each time the activity reaches STARTED. Connected is silent, while
     * Disconnected and Reconnected each show a snackbar.
     */
    private fun subscribeForNetworkState() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.networkState.collect { state ->
                when (state) {
                    NetworkConnectionUiState.Disconnected -> {
                        showSnackBar(getString(R.string.no_internet_connection))
                    }

                    NetworkConnectionUiState.Connected -> Unit
                    NetworkConnectionUiState.Reconnected -> {
                        showSnackBar(getString(R.string.connected_to_internet))
                    }
                }
            }
        }
    }

    /**
     * Runs only when the view model asks to wait for a review. If fetching review info throws
     * ReviewException, the error is logged and no prompt is collected. Each true emission waits
     * IDLE_WAIT (2000 ms), launches the flow, records the date, then cancels the coroutine, so the
     * prompt is launched once per collection. False emissions are skipped.
     */
    private fun subscribeForReview() {
        if (viewModel.shouldWaitForReview) {
            viewModel.startReviewTimer()
            lifecycleScope.launch {
                try {
                    val manager = ReviewManagerFactory.create(this@MainActivity)
                    val reviewInfo = manager.requestReviewFlow().await()
                    viewModel.reviewPrompt.flowWithLifecycle(
                        this@MainActivity.lifecycle,
                        Lifecycle.State.STARTED
                    ).collect { shouldPrompt ->
                        logDebug("MainActivity", "shouldPrompt: $shouldPrompt")
                        if (!shouldPrompt) {
                            return@collect
                        }
                        delay(IDLE_WAIT)
                        manager.launchReviewFlow(this@MainActivity, reviewInfo).await()
                        logDebug("MainActivity", "Review Prompt was called")
                        viewModel.updateReviewDate()
                        cancel()
                    }
                } catch (e: ReviewException) {
                    viewModel.logReviewError(e)
                }
            }
        }
    }

    /**
     * A destination equal to the last seen id is not tracked again. Untracked destinations still
     * update the id, so listen_live → settings → listen_live tracks listen_live twice, while a
     * repeat callback for the same destination tracks nothing.
     */
    private fun setAnalytics() = navController.addOnDestinationChangedListener { _, dest, _ ->
        if (currentTabSelectedId == dest.id) return@addOnDestinationChangedListener
        when (dest.id) {
            R.id.listen_live_id -> viewModel.trackAction(getString(R.string.live_btm_nav_a11y))
            R.id.schedules_id -> viewModel.trackAction(getString(R.string.schedules_btm_nav_a11y))
            R.id.podcasts_discovery_id -> viewModel.trackAction(getString(R.string.podcasts_btm_nav_a11y))
            R.id.video_id -> viewModel.trackAction(getString(R.string.video_btm_nav_a11y))
            R.id.news_section_id -> viewModel.trackAction(getString(R.string.news_section_btm_nav_a11y))
            R.id.external_id -> viewModel.trackAction(getString(R.string.news_btm_nav_a11y))
        }
        currentTabSelectedId = dest.id
    }

    /**
     * navController is lateinit, so calling this before the splash state has loaded throws.
     */
    fun expandFullscreenPlayer() {
        navController.navigate(MainGraphDirections.nativeActionGlobalFullscreenPlayerId())
    }

    private fun showSnackBar(text: String) {
        // Anchored to the bottom bar so the snackbar appears above it.
        Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).apply {
            anchorView = binding.bottomNavigation
        }.show()
    }

    // * ************************************************************************ *
    // *                                DEEP_LINK                                 *
    // * ************************************************************************ *

    private var readyToDismissSplash = false

    /**
     * Acts only on a successful callback with params. Logged-out users get a marker extra on the
     * intent. A canonical URL wins over a deep-link path, and with neither, the intent's own data
     * is handled.
     */
    val branchListener = Branch.BranchReferralInitListener { branchUniversalObject, error ->
        if (branchUniversalObject != null && error == null) {
            if (!viewModel.isLoggedIn()) {
                intent.putExtra("deeplinkExtraUriNotLoggedIn", "true")
            }
            when {
                branchUniversalObject.has(Defines.Jsonkey.CanonicalUrl.key) ->
                    handleCanonicalLink(
                        branchUniversalObject
                    )
                branchUniversalObject.has(Defines.Jsonkey.DeepLinkPath.key) ->
                    handleBranchDeepLink(branchUniversalObject)
                else -> handleDeeplink(intent.data)
            }
        }
    }

    /**
     * Only %2F is decoded, e.g. listen-live%2Fabc becomes listen-live/abc. Writing the result into
     * the intent's data lets handleDeeplink and any later reader see the same link.
     */
    private fun handleBranchDeepLink(branchParams: JSONObject) {
        val uri = branchParams.getString(Defines.Jsonkey.DeepLinkPath.key)
            .replace("%2F", "/")
        intent?.let { safeIntent ->
            safeIntent.data = Uri.parse(uri)
            if (!viewModel.isLoggedIn()) {
                safeIntent.putExtra("deeplinkExtraUriNotLoggedIn", "true")
            }
        }
        handleDeeplink(intent?.data)
    }

    /**
     * Clears the intent data so the link is not handled again. It then sends the URL to whatever
     * activity resolves ACTION_VIEW for it.
     */
    private fun handleCanonicalLink(branchParams: JSONObject) {
        val uri = branchParams[Defines.Jsonkey.CanonicalUrl.key].toString()
            .replace("%2F", "/")
        intent?.data = null
        val universalLinkIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(uri)
        )
        startActivity(universalLinkIntent)
    }

    /**
     * Requires the view-model gate and a non-null URI. A code query parameter goes to linking.
     * Otherwise the first matching path substring wins, and no match means no navigation. Links
     * with fewer than two segments clear the intent data at once. Example: /schedule is cleared
     * and opens schedules. /listen-live/abc keeps its data until the live branch sets station abc
     * and clears it.
     */
    private fun handleDeeplink(deepLinkPath: Uri?) {
        if (viewModel.shouldHandleDeepLink && deepLinkPath != null) {
            if (deepLinkPath.queryParameterNames.contains(DEEPLINK_CODE)) {
                handleAlexaLinking(deepLinkPath)
            } else {
                if (deepLinkPath.pathSegments.size < DEEPLINK_MULTI_LEVEL) {
                    intent?.data = null
                }
                val direction: NavDirections? = when {
                    deepLinkPath.path?.contains(DEEPLINK_SCHEDULE_PATH) == true ->
                        MainGraphDirections.actionGlobalSchedulesId()

                    deepLinkPath.path?.contains(DEEPLINK_LIVE_GAMES_PATH) == true ->
                        ListenLiveFragmentDirections.actionListenLiveIdToLiveGamesId(
                            DEFAULT_LIVE_GAMES_STATION_ID
                        )

                    deepLinkPath.path?.contains(DEEPLINK_PODCASTS_PATH) == true ->
                        MainGraphDirections.actionGlobalPodcastsDiscoveryId()

                    deepLinkPath.path?.contains(DEEPLINK_LIVE_PATH) == true -> {
                        // Updates station from the deeplink
                        viewModel.setStationId(deepLinkPath.lastPathSegment).also {
                            intent?.data = null
                        }
                        MainGraphDirections.actionGlobalListenLiveId()
                    }

                    deepLinkPath.path?.contains(DEEPLINK_SETTINGS_PATH) == true ->
                        MainGraphDirections.actionGlobalSettingsId()

                    deepLinkPath.path?.contains(DEEPLINK_VIDEO_PATH) == true ->
                        MainGraphDirections.actionGlobalVideoId().also {
                            it.playableVideoId = deepLinkPath.lastPathSegment
                        }

                    else -> null
                }
                // Navigates only when a branch produced a direction.
                direction?.let(navController::navigate)
            }
        }
    }

    /**
     * Passes the view model's link URL and the code parameter to the web activity. The code is
     * null when the URI or the parameter is missing. Its result is handled by webActivityResult.
     */
    fun handleAlexaLinking(uri: Uri?) {
        val alexaLinkUrl = viewModel.alexaLinkUrl
        val alexaLinkCode = uri?.getQueryParameter(DEEPLINK_CODE)
        Intent(applicationContext, WDWebActivity::class.java).apply {
            putExtra("web_url", alexaLinkUrl)
            putExtra("code", alexaLinkCode)
        }.let {
            webActivityResult.launch(it)
        }
    }

    /**
     * Hides the bottom bar and its separator on the listed full-screen and overlay destinations,
     * and shows both everywhere else.
     */
    private fun bottomNavigationVisibility(navController: NavController) = navController.addOnDestinationChangedListener { _, dest, _ ->
        if (dest.id == R.id.landing_id ||
            dest.id == R.id.native_fullscreen_player_id ||
            dest.id == R.id.sleep_timer_id ||
            dest.id == R.id.now_playing_id ||
            dest.id == R.id.message_overlay_id ||
            dest.id == R.id.push_notifications_popup_id ||
            dest.id == R.id.sponsorFragment
        ) {
            binding.bottomNavigation.visibility = View.GONE
            binding.bottomBarSeparator.visibility = View.GONE
        } else {
            binding.bottomNavigation.visibility = View.VISIBLE
            binding.bottomBarSeparator.visibility = View.VISIBLE
        }
    }

    fun openVideo(video: BrightCoveVideo) {
        // Playback is stopped before the video screen opens.
        viewModel.stop()
        MainGraphDirections.actionGlobalBrightcoveId(video, null, null).let {
            navController.navigate(it)
        }
    }

    fun sendBranchNewsTracking() {
        viewModel.branchNewsTapEventTrack()
    }

    // * ************************************************************************ *
    // *                                SHOW_DIALOG                               *
    // * ************************************************************************ *

    private fun showForceUpdateDialog(state: VersionCheckState.UpdateNeeded) = Dialog(
        this,
        androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert
    ).also { dialog: Dialog ->
        val popupBinding = DialogCustomLayoutBinding.inflate(dialog.layoutInflater)
        // Not cancellable: tapping update opens the store link but leaves the dialog up. The only
        // other way out is the close button, which removes the task.
        dialog.setContentView(popupBinding.root)
        dialog.setCancelable(false)
        with(popupBinding) {
            labelPopupTitle.text = state.title
            labelPopupText.text = state.description
            buttonPopup02.text = buttonPopup02.context.getString(R.string.update_button)
            buttonPopup02.setTextColor(
                ContextCompat.getColor(
                    buttonPopup02.context,
                    R.color.colorPrimaryDark
                )
            )
            buttonPopup02.setOnClickListener {
                val universalLinkIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(state.appStoreLink))
                startActivity(universalLinkIntent)
            }
            buttonPopup01.text = buttonPopup01.context.getString(R.string.close_app_button)
            buttonPopup01.setTextColor(
                ContextCompat.getColor(
                    buttonPopup01.context,
                    R.color.colorPrimaryDark
                )
            )
            buttonPopup01.visibility = View.VISIBLE
            buttonPopup01.setOnClickListener {
                finishAndRemoveTask()
            }
        }
    }.show()

    /**
     * Same layout as the update dialog, but with one OK button that dismisses it; the second
     * button is hidden.
     */
    private fun showGenericError() = Dialog(
        this,
        androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert
    ).also { dialog: Dialog ->
        val popupBinding = dialog.layoutInflater.let(DialogCustomLayoutBinding::inflate)
        dialog.setContentView(popupBinding.root)
        dialog.setCancelable(false)
        with(popupBinding) {
            labelPopupTitle.text = dialog.context.getString(R.string.default_error_title)
            labelPopupText.text = dialog.context.getString(R.string.default_error_text)
            buttonPopup02.text = buttonPopup02.context.getString(R.string.ok_button)
            buttonPopup02.setTextColor(
                ContextCompat.getColor(
                    buttonPopup02.context,
                    R.color.colorPrimaryDark
                )
            )
            buttonPopup02.setOnClickListener { dialog.dismiss() }
            buttonPopup01.visibility = View.GONE
        }
    }.show()

    private fun showErrorScreen() {
        // Shown when the web activity reports an error result.
        val direction = MainGraphDirections.actionGlobalMessageOverlayId().apply {
            overlayType = OverlayType.ALEXA_ERROR
        }
        navController.navigate(direction)
    }

    /**
     * Initialized during construction, before onCreate, so it exists when minibarVisibility first
     * adds it. Being one instance, it can be removed and re-added without piling up duplicates.
     */
    private val minibarListener = MinibarListener(this)

    /** Whether the minibar shows over the current destination. */
    fun isMinibarVisible() = binding.minibarFragment.visibility == View.VISIBLE

    // * ************************************************************************ *
    // *                             COMPANION_OBJECT                             *
    // * ************************************************************************ *

    companion object {
        /**
         * Milliseconds to wait before launching the review flow.
         */
        const val IDLE_WAIT = 2000L

        // Deeplink
        const val DEEPLINK_CODE = "code"
        const val DEEPLINK_SCHEDULE_PATH = "schedule"
        const val DEEPLINK_LIVE_GAMES_PATH = "live-games"
        const val DEEPLINK_PODCASTS_PATH = "podcasts"
        const val DEEPLINK_SETTINGS_PATH = "settings"
        const val DEEPLINK_VIDEO_PATH = "video"
        const val DEEPLINK_LIVE_PATH = "listen-live"
        /**
         * Links with fewer path segments than this have their intent data cleared as soon as they
         * are handled.
         */
        const val DEEPLINK_MULTI_LEVEL = 2
        const val DEFAULT_LIVE_GAMES_STATION_ID = "zensario"

        // Minibar
        val allowedMinibarDestinations = listOf(
            R.id.listen_live_id,
            R.id.schedules_id,
            R.id.podcasts_discovery_id,
            R.id.podcasts_id,
            R.id.podcast_episodes_id,
            R.id.podcast_episode_details_id,
            R.id.live_games_id,
            R.id.video_id,
            R.id.news_section_id,
            R.id.settings_id,
            R.id.push_notifications_settings_id,
            R.id.alexa_linking_id,
            R.id.stream_quality_id
        )
    }
}
