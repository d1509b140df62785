/*
 * Backs the base activity: it turns network status updates into one-shot connection events, picks
 * the splash start destination from feature flags and sign-in state, and runs a review-prompt
 * countdown once playback first starts. The network collector in init owns wasConnectionLost and
 * shouldRestorePlayback, and subscribeBaseViewUiModel reads wasConnectionLost as it stands at call
 * time. The review timer runs only after startReviewTimer is called, and onCleared cancels the
 * timer and its collector. The other methods pass analytics, Branch, station and review-date
 * updates to the injected repositories and use cases.
 */
package com.zensario.tsliveen.ui.baseactivity

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.google.android.play.core.review.ReviewException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensario.login.data.CredentialsRepository
import com.zensario.login.data.welredor.WelredorUseCase
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.mapper.AppMetadataToBaseUiModelMapper
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityViewState
import com.zensario.tsliveen.ui.splashscreen.SplashUiState
import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase
import com.zensario.tsliveen.utils.AppUpdateChecker
import com.zensario.tsliveen.utils.VersionCheckState
import com.wd.mobile.core.domain.analytics.AlexaUrlProvider
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.branch.BranchCustomEventParams
import com.wd.mobile.core.domain.branch.BranchRepository
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.review_prompt.ReviewPromptConfiguration
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.player.common.MediaServiceConnection
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BaseActivityViewModel @Inject constructor(
    private val networkStatusUseCase: GetNetworkStatusUseCase,
    internal val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val branchRepository: BranchRepository,
    private val getBranchParamsUseCase: GetBranchParamsUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val credentialsRepository: CredentialsRepository,
    private val userPreferences: UserPreferencesRepository,
    private val welredorUseCase: WelredorUseCase,
    private val crashlyticsTrackingUseCase: CrashlyticsTrackingUseCase,
    internal val promptConfig: ReviewPromptConfiguration,
    private val alexaUrlProvider: AlexaUrlProvider,
    internal val mediaServiceConnection: MediaServiceConnection,
    private val enableNorrilorUseCase: EnableNorrilorUseCase,
    private val brandMapper: BrandMapper,
    private val featureConfig: FeatureConfig,
    appUpdateChecker: AppUpdateChecker,
    private val norrilorRepository: NorrilorRepository,
    private val baseUiModelMapper: AppMetadataToBaseUiModelMapper,
    ) : ViewModel() {

    /**
     * UNLIMITED capacity means trySend never fails for lack of space, so events queue until
     * collected; receiveAsFlow hands each event to one collector only and never replays it.
     */
    private val _networkState = Channel<NetworkConnectionUiState>(Channel.UNLIMITED)
    /**
     * Set by Disconnected or Unknown and cleared by the next connected status, so it decides
     * Reconnected versus Connected and whether the base view shows NoConnection.
     */
    private var wasConnectionLost = false
    /**
     * Set only when a disconnect arrives during playing or buffering, and cleared on the reconnect
     * that resumes playback.
     */
    private var shouldRestorePlayback = false

    val versionState: VersionCheckState = appUpdateChecker.versionCheckState

    private val _reviewPrompt = MutableStateFlow(false)
    val reviewPrompt = _reviewPrompt.asStateFlow()
    internal var reviewJob: Job? = null
    /**
     * Never reset, so the countdown starts at most once per ViewModel, even if startReviewTimer is
     * called again.
     */
    private var isTimerStarted = false

    /**
     * True while an item is playing; when nowPlaying is EMPTY it is true only if a last-played
     * item exists, and repeated equal values are dropped.
     */
    val minibarVisibility = mediaServiceConnection.nowPlaying.map {
        if (it != MediaItem.EMPTY) true else mediaServiceConnection.getLastPlayedMedia() != null
    }.distinctUntilChanged()

    /**
     * Stays Loading until setStartingDestination posts Loaded.
     */
    private val _splashState = MutableStateFlow<SplashUiState>(SplashUiState.Loading)

    init {
        viewModelScope.launch {
            // Collects for the ViewModel's whole life, since viewModelScope is cancelled only when
            // the ViewModel is cleared.
            networkStatusUseCase.buildUseCase().collect { networkStatus ->
                FirebaseCrashlytics.getInstance().log("Network status: $networkStatus")
                when (networkStatus) {
                    NetworkStatus.Connected,
                    NetworkStatus.Mobile,
                    NetworkStatus.Wifi,
                    -> {
                        // Example: Wifi, Disconnected, Mobile, Mobile emits Connected,
                        // Disconnected, Reconnected, then Connected again.
                        if (wasConnectionLost) {
                            _networkState.trySend(NetworkConnectionUiState.Reconnected)
                            wasConnectionLost = false

                            // Resume playback if it was playing before disconnection
                            if (shouldRestorePlayback) {
                                shouldRestorePlayback = false
                                // If player is null the flag is still cleared, so playback is not
                                // resumed on a later reconnect.
                                mediaServiceConnection.player?.playWhenReady = true
                            }
                        } else {
                            _networkState.trySend(NetworkConnectionUiState.Connected)
                        }
                    }

                    // Unknown is handled exactly like a real disconnection.
                    NetworkStatus.Disconnected,
                    NetworkStatus.Unknown,
                    -> {
                        wasConnectionLost = true

                        // Determine if playback was active before the disconnection
                        val playbackState = mediaServiceConnection.playbackState.value
                        // Snapshot taken at the moment of disconnect; a later disconnect with
                        // playback stopped does not clear a flag already set.
                        if (playbackState.isPlaying || playbackState.isBuffering()) {
                            shouldRestorePlayback = true
                        }

                        _networkState.trySend(NetworkConnectionUiState.Disconnected)
                    }
                }
            }
        }
    }

    /**
     * Every access wraps the same channel, so two collectors split the events between them.
     */
    val networkState: Flow<NetworkConnectionUiState>
        get() = _networkState.receiveAsFlow()

    private val _baseScreenViewState = MutableLiveData<BaseActivityViewState>()

    /** The theater screens' base state, set by [subscribeBaseViewUiModel]. */
    val baseScreenViewState: LiveData<BaseActivityViewState>
        get() = _baseScreenViewState

    /** Posts NoConnection while the connection is lost, else the mapped version and feature state. */
    fun subscribeBaseViewUiModel() {
        // Setting value directly must happen on the main thread, as MutableLiveData requires.
        _baseScreenViewState.value = if (wasConnectionLost) {
            BaseActivityViewState.NoConnection
        } else {
            baseUiModelMapper.mapToPresentation(wasConnectionLost)
        }
    }

    /**
     * Read-only view of the state flow, so a new collector gets the current state at once.
     */
    val splashState: Flow<SplashUiState>
        get() = _splashState

    fun branchNewsTapEventTrack() {
        viewModelScope.launch {
            val params = getBranchParamsUseCase()
            // The event is sent only when consent is accepted and the Branch flag is on, with an
            // empty page position.
            if (params.isConsentAccepted && params.isBranchFlagEnabled) {
                val branchCustomEvent = BranchCustomEventParams(
                    eventName = brandMapper.getBrandEventName(),
                    pagePosition = "",
                )
                branchRepository.sendEvent(branchCustomEvent)
            }
        }
    }

    /**
     * Example: with authentication disabled this is true whether or not anyone is signed in; with
     * it enabled, only a signed-in user passes.
     */
    val shouldHandleDeepLink: Boolean
        get() = isLoggedIn() || !(featureConfig.getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED))

    fun isAuthenticationEnabled() =
        featureConfig.getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED)

    /**
     * Counts down promptConfig.playbackTime milliseconds, ticking every promptConfig.interval
     * milliseconds; it is created with the ViewModel but starts only from startReviewTimer.
     */
    private val timer: CountDownTimer = object :
        CountDownTimer(
            promptConfig.playbackTime,
            promptConfig.interval,
        ) {
        override fun onTick(millisUntilFinished: Long) {
            // Keeps the prompt hidden during every tick of the countdown.
            _reviewPrompt.value = false
            // Integer division truncates, so 4500 ms remaining logs 4.
            val remainingTime = (millisUntilFinished / 1000).toInt()
            logDebug(TAG, "remaining time: $remainingTime")
        }

        override fun onFinish() {
            // Only a complete countdown can raise the prompt, and only if the configuration allows
            // it; the playback collector is cancelled because the timer cannot start again.
            _reviewPrompt.value = promptConfig.shouldShowPrompt
            reviewJob?.cancel()
            logDebug(TAG, "onFinish: ${promptConfig.shouldShowPrompt}")
        }
    }

    fun logReviewError(reviewError: ReviewException) {
        // Wraps the review error code and message in an exception so they are recorded as one
        // crash report entry.
        crashlyticsTrackingUseCase.recordException(
            IllegalStateException("Review prompt error. code: ${reviewError.errorCode} msg: ${reviewError.message}"),
        )
    }

    /**
     * Cancelling the timer stops onFinish from firing after the ViewModel is gone.
     */
    override fun onCleared() {
        reviewJob?.cancel()
        reviewJob = null
        timer.cancel()
        super.onCleared()
    }

    fun setNorrilorUserData(){
        norrilorRepository.setNorrilorUserData()
    }

    fun setStartingDestination() {
        viewModelScope.launch {
            // Branches are checked in order, so with sponsor enabled a signed-in user still gets
            // sponsorFragment and Welredor and Norrilor are not started.
            val startDestination = when {
                featureConfig.getFlag(FeatureFlag.IS_SPONSOR_ENABLED) -> {
                    R.id.sponsorFragment
                }

                !featureConfig.getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED) -> {
                    R.id.listen_live_id
                }

                // Only a signed-in user starts Welredor and Norrilor. Both run in their own
                // coroutines, so they do not delay the splash state.
                authenticationUseCase.isUserSignedIn() -> {
                    startWelredor()
                    startNorrilor()
                    R.id.listen_live_id
                }

                else -> {
                    R.id.landing_id
                }
            }
            // Each call posts one Loaded state, replacing Loading or any earlier destination.
            _splashState.value = SplashUiState.Loaded(startDestination)
        }
    }

    private fun startNorrilor(){
        viewModelScope.launch {
            enableNorrilorUseCase.obtain()
        }
    }

    private fun startWelredor() {
        viewModelScope.launch {
            // The identity is set before the user, in order, within the same coroutine.
            welredorUseCase.setWelredorIdentity()
            welredorUseCase.setWelredorUser()
        }
    }

    val shouldWaitForReview: Boolean
        get() = promptConfig.shouldShowPrompt

    fun startReviewTimer() {
        // Each call replaces reviewJob without cancelling the earlier job, so only the latest one
        // is cancelled by onFinish or onCleared.
        reviewJob = viewModelScope.launch {
            mediaServiceConnection.playbackState.collect { state ->
                if (state.isPlaying) {
                    if (!isTimerStarted) {
                        // The countdown starts on the first playing state and keeps running
                        // through later pauses, since non-playing states are ignored.
                        timer.start()
                        isTimerStarted = true
                    }
                }
            }
        }
    }

    /**
     * Recomputed on every read from the current userCpn.
     */
    val alexaLinkUrl get() = alexaUrlProvider.invoke(userPreferences.userCpn)

    fun setStationId(stationId: String? = null) {
        // A null argument falls back to the brand's default station id.
        userPreferences.liveStationId = stationId ?: brandMapper.getDefaultStation().id
    }

    fun isLoggedIn(): Boolean {
        return credentialsRepository.isSignedIn()
    }

    fun stop() {
        mediaServiceConnection.stop(false)
    }

    fun trackAction(name: String) {
        viewModelScope.launch {
            // Fixed navigation action and click method, with only the name varying per call.
            val actionMap = hashMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to name,
                "event_navigation_browsing_method" to "click",
            )

            analyticsTrackingUseCase.track(TrackingData.Action(actionMap))
        }
    }

    fun analyticsPageTrack(theaterId: String, screenId: String) {
        viewModelScope.launch {
            // theaterId is sent as page_type and screenId as page_name.
            analyticsTrackingUseCase.track(TrackingData.Page(hashMapOf("page_type" to theaterId, "page_name" to screenId)))
        }
    }

    /**
     * Disabled analytics are dropped without launching; isAction decides whether the same
     * trackingInfo is sent as an Action or a Page.
     */
    fun trackAnalytics(analytics: com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity) { if (analytics.enabled) viewModelScope.launch { analyticsTrackingUseCase.track(if (analytics.isAction) TrackingData.Action(analytics.trackingInfo) else TrackingData.Page(analytics.trackingInfo)) } }

    fun updateReviewDate() {
        // Stores the current time as epoch milliseconds.
        userPreferences.promptCampaign = Instant.now().toEpochMilli()
    }

    companion object {
        private const val TAG = "BaseActivityViewModel"
    }
}
