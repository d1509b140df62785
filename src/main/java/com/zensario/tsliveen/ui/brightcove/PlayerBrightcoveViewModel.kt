package com.zensario.tsliveen.ui.brightcove

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.ima.GoogleIMAEventType
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.BuildConfig
import com.zensario.tsliveen.ui.brightcove.model.BcovData
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.Result
import com.wd.mobile.core.domain.common.errors.DataError
import com.wd.mobile.core.domain.network.GetMobileNetworkStatusUseCase
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.domain.simplestream.SimpleStreamRepository
import com.wd.mobile.core.domain.simplestream.SimpleStreamRequestBundle
import com.wd.mobile.core.domain.simplestream.SimpleStreamResponse
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Serves the video players (Brightcove live TV and on-demand video, and the YouTube player): the live stream request,
 * the Brightcove account, the pre-roll ad request, the network state that the mobile-data alert follows, and the
 * page, action and media tracking.
 */
class PlayerBrightcoveViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    mobileNetworkStatus: GetMobileNetworkStatusUseCase,
    private val simpleStreamRepository: SimpleStreamRepository,
    private val consentInfoProvider: ConsentInfoProvider,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val googleAdvertisementIdUseCase: GoogleAdvertisementIdUseCase,
    private val mediaAnalyticsMapper: MediaAnalyticsMapper,
    brandMapper: BrandMapper,
) : ViewModel() {

    private val analytics: PageAnalyticsData = brandMapper.get(AppScreen.BRIGHTCOVE_PLAYER)
    private val liveAnalytics: PageAnalyticsData = brandMapper.get(AppScreen.LIVE_PLAYER)
    private val sessionId = UUID.randomUUID().toString()

    private val _networkStatusFlow = MutableStateFlow<NetworkStatus>(NetworkStatus.Unknown)
    val networkStatusFlow: StateFlow<NetworkStatus> get() = _networkStatusFlow.asStateFlow()

    /** True once the pre-roll ad has played or failed, or at once when there is none. */
    private val _prerollAdCompleted = MutableStateFlow(false)
    val prerollAdCompleted: StateFlow<Boolean> get() = _prerollAdCompleted.asStateFlow()

    /** The Brightcove account that the on-demand catalogue is read from. */
    val identifiers = BcovData(BuildConfig.BRIGHTCOVE_ACCOUNT_ID, BuildConfig.BRIGHTCOVE_POLICY_ID)

    init {
        viewModelScope.launch {
            mobileNetworkStatus().collect { _networkStatusFlow.value = it }
        }
    }

    suspend fun getLiveVideoURL(
        stationId: String?,
        appName: String,
        appPackageName: String,
        showTitle: String,
    ): Result<SimpleStreamResponse, DataError> = simpleStreamRepository.getLiveVideo(
        SimpleStreamRequestBundle(
            stationId = stationId.orEmpty(),
            buildNumber = BuildConfig.VERSION_CODE.toString(),
            deviceId = googleAdvertisementIdUseCase.getAdId(),
            appName = appName,
            androidVersion = Build.VERSION.RELEASE,
            appBundleId = appPackageName,
            maxDuration = MAX_AD_DURATION,
            minDuration = MIN_AD_DURATION,
            userAgent = System.getProperty("http.agent").orEmpty(),
            gdprFlag = if (consentInfoProvider.isGDPRConsent()) "1" else "0",
            gdprString = consentInfoProvider.getConsentString(),
            sessionIdForLifecycle = sessionId,
            showTitle = showTitle,
            appVersion = BuildConfig.VERSION_NAME,
        )
    )

    /** Hands the pre-roll tag to the IMA plugin when it asks for the video's ads, and notes when the ad is over. */
    fun setEventEmitter(eventEmitter: EventEmitter, preRollAd: String) {
        if (preRollAd.isBlank()) _prerollAdCompleted.value = true
        eventEmitter.on(GoogleIMAEventType.ADS_REQUEST_FOR_VIDEO) { event ->
            event.properties[GoogleIMAComponent.ADS_REQUESTS] = if (preRollAd.isBlank()) {
                arrayListOf<AdsRequest>()
            } else {
                val adsRequest: AdsRequest = ImaSdkFactory.getInstance().createAdsRequest().apply { adTagUrl = preRollAd }
                arrayListOf(adsRequest)
            }
            eventEmitter.respond(event)
        }
        eventEmitter.on(EventType.AD_BREAK_COMPLETED) { _prerollAdCompleted.value = true }
        eventEmitter.on(EventType.AD_ERROR) { _prerollAdCompleted.value = true }
    }

    fun trackPage(title: String?, section: String?) {
        viewModelScope.launch {
            val map = getPageTrackingMap(
                analytics.pageName.format(title.orEmpty()),
                analytics.pageSection.format(section.orEmpty()),
                analytics.pageType,
                analytics.pageSiteName,
                analytics.pageRestrictions,
            )
            analyticsTrackingUseCase.track(TrackingData.Page(map))
            welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), analytics.pageName)
        }
    }

    /** An action of the Brightcove player; play and pause also send the media event with the video's position. */
    fun trackAction(args: PlayerBrightcoveActivityArgs, action: AnalyticsAction, duration: Long? = null, position: Long? = null) {
        viewModelScope.launch {
            val actionName = analytics.actions?.get(action).orEmpty()
            analyticsTrackingUseCase.track(TrackingData.Action(navigation(actionName, false)))
            val video = args.video
            if (video != null && duration != null && position != null && duration > 0) {
                analyticsTrackingUseCase.track(
                    TrackingData.Player(mediaAnalyticsMapper.map(actionName, video.videoId, video.title, duration, position))
                )
            }
        }
    }

    /** An action of the YouTube live player. */
    fun trackAction(action: AnalyticsAction, isAutomated: Boolean = false) {
        viewModelScope.launch {
            val actionName = liveAnalytics.actions?.get(action).orEmpty()
            analyticsTrackingUseCase.track(TrackingData.Action(navigation(actionName, isAutomated)))
        }
    }

    private fun navigation(name: String, isAutomated: Boolean) = hashMapOf(
        "event_navigation_action" to "navigation",
        "event_navigation_name" to name,
        "event_navigation_browsing_method" to if (isAutomated) "automated" else "click",
    )

    companion object {
        const val MIN_AD_DURATION = "0"
        const val MAX_AD_DURATION = "120"
    }
}
