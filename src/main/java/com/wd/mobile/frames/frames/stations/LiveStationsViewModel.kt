/*
 * Drives the listen-live screen. On creation it fetches app metadata and the listen-live theater
 * metadata in two parallel coroutines and merges both into one StateFlow of view state, with
 * stations ordered by the app's availableStations list. Playback goes through
 * MediaServiceConnection. When both the consent and the ads feature flags are true, it uses an
 * ad-decorated URL played by AdStreamManager; otherwise it plays directly. Those flags stay null
 * until app metadata arrives, so earlier play or stop calls take the non-ad path. mediaState turns
 * playback state into a transport control for each station, and the tracking methods send player,
 * action and page events to analytics.
 */
package com.wd.mobile.frames.frames.stations

import androidx.annotation.OptIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import com.obleno.core.privacy.GDPRConsent
import com.obleno.sdk.OblenoSDK
import com.zensario.login.domain.AuthenticationUseCase
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.theatermetadata.model.CarouselItem
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetMediaAnalyticsUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.analytics.model.Action
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.theatermetadata.repository.TheaterMetadataRepository
import com.wd.mobile.core.ext.getEndTimeShow
import com.wd.mobile.core.ext.getStationTitle
import com.wd.mobile.core.ext.getWdMediaType
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.ext.logError
import com.wd.mobile.core.ext.setIsFromMinibar
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.core.model.WDMediaType
import com.wd.mobile.frames.frames.stations.model.ListenLiveViewState
import com.wd.mobile.player.adwizz.AdStreamManager
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.common.MediaServiceConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

private const val TAG = "LiveStationsViewModel"

@OptIn(UnstableApi::class)
class LiveStationsViewModel
@Inject
constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val theaterMetadataRepository: TheaterMetadataRepository,
    private val authenticationUseCase: AuthenticationUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val getAppMetaDataUseCase: GetAppMetaDataUseCase,
    private val mediaServiceConnection: MediaServiceConnection,
    private val adStreamManager: AdStreamManager,
    private val obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase,
    private val getMediaAnalyticsUseCase: GetMediaAnalyticsUseCase
) : ViewModel() {

    // Each writer copies the current value and replaces only its own fields, so the metadata
    // update and the stations update keep each other's values.
    private val _listenLiveViewState = MutableStateFlow(ListenLiveViewState())
    // Set by initAdsFlags from app metadata; play and stop treat null the same as false, because
    // they compare with == true.
    private var adsEnabled: Boolean? = null
    private var consent: Boolean? = null
    // Cached by getAppMetadata; sortStations reads it and fetches app metadata again while it is
    // still null.
    private var metadata: AppMetaDataEntity? = null

    // Reads preferences on every access, so it reflects the latest saveLastViewedStationFilter
    // call.
    val lastStationId: String
        get() = userPreferencesRepository.liveStationId

    val listenLiveViewState: StateFlow<ListenLiveViewState>
        get() = _listenLiveViewState.asStateFlow()

    init {
        init()
    }

    // Public, so both fetches can be run again; each call launches two new coroutines and does not
    // cancel the earlier ones.
    fun init() {
        getAppMetadata()
        getTheaterMetadata()
    }

    private fun getAppMetadata() {
        viewModelScope.launch {
            // If obtain throws, runCatching drops the failure, leaving the default view state and
            // null ad flags.
            runCatching {
                getAppMetaDataUseCase.obtain().also {
                    // The cache and flags are set inside the caught block, before the view state
                    // update, so sortStations and play can use them as soon as obtain returns.
                    metadata = it
                    initAdsFlags(it)
                }
            }.onSuccess { metadata ->
                _listenLiveViewState.value =
                    _listenLiveViewState.value.copy(
                        isStationCarouselVisible = metadata.featureFlags.showStationCarousel,
                        isInfiniteScrollEnabled = metadata.featureFlags.infiniteScrollEnabled,
                        isSettingsIconVisible = metadata.featureFlags.showSettingsIconOnListenLive
                    )
            }
        }
    }

    private fun getTheaterMetadata() {
        viewModelScope.launch {
            runCatching {
                // A failed theater metadata fetch is caught and dropped, leaving stations,
                // settings icon and accessibility config at their defaults.
                theaterMetadataRepository.getTheaterMetadata(
                    METADATA_LISTEN_LIVE
                )
            }.onSuccess { metadata ->
                val sortedStations = sortStations(metadata.carouselItems)

                // The feature-flag fields written by getAppMetadata are carried over by copy, so
                // the order in which the two coroutines finish does not matter for them.
                _listenLiveViewState.value =
                    _listenLiveViewState.value.copy(
                        stations = sortedStations,
                        settingsIcon = metadata.settingsButton,
                        accessibilityConfig = metadata.accessibilityConfig
                    )
            }
        }
    }

    private fun initAdsFlags(appMetaDataEntity: AppMetaDataEntity) {
        consent = appMetaDataEntity.featureFlags.consentManagement
        adsEnabled = appMetaDataEntity.featureFlags.adsProvider
    }

    // True only when all of these hold: there was a last played item; both items are live with the
    // same media id and station title; they are not equal; the new show is still running and the
    // last one has ended. For example, with now at 1000, a new end of 2000 and a last end of 900
    // pass the time checks, but a last end of exactly 1000 fails because that check is strictly
    // less-than.
    private fun isNewMediaInCurrentLiveShow(
        newMedia: MediaItem,
        lastPlayedMedia: MediaItem?
    ): Boolean {
        if (lastPlayedMedia == null) return false
        val isNewShowActive = newMedia.getEndTimeShow() > System.currentTimeMillis()
        val isLastShowEnded = lastPlayedMedia.getEndTimeShow() < System.currentTimeMillis()
        return newMedia.mediaId == lastPlayedMedia.mediaId &&
            lastPlayedMedia != newMedia &&
            newMedia.getWdMediaType() == WDMediaType.Live &&
            lastPlayedMedia.getWdMediaType() == WDMediaType.Live &&
            isNewShowActive &&
            isLastShowEnded &&
            newMedia.getStationTitle() == lastPlayedMedia.getStationTitle()
    }

    // Orders the carousel by availableStations. For each entry it takes the first carousel item
    // whose stationFilter matches, so unlisted items are dropped and a filter listed twice yields
    // its item twice. For example, available [b, a] with items filtered [a, b, c] gives [b, a].
    private suspend fun sortStations(stations: List<CarouselItem>): List<CarouselItem> {
        val sortedStations = mutableListOf<CarouselItem>()
        // This runs in parallel with getAppMetadata, so metadata may still be null here; the
        // fallback fetches it again.
        val availableStations =
            metadata?.availableStations ?: getAppMetaDataUseCase.obtain().availableStations

        availableStations.forEach { availableStation ->
            val carouselStation = stations.find { it.stationFilter == availableStation }
            if (carouselStation != null) {
                sortedStations.add(carouselStation)
            }
        }
        return sortedStations
    }

    // Returns a flow that recomputes on every emission of either playback state or now playing.
    // Only the station whose media id is now playing can show Buffering or Stop, and every other
    // station shows Play. Buffering is checked before isPlaying, so a buffering stream shows
    // Buffering rather than Stop.
    fun mediaState(media: WDMedia) =
        combine(
            mediaServiceConnection.playbackState,
            mediaServiceConnection.nowPlaying
        ) { state, nowPlaying ->
            logDebug(
                "LiveStationsViewModel",
                "state: $state, nowPlaying: ${nowPlaying.mediaId}"
            )
            // Converted on each emission only to compare its media id with the now-playing item.
            val playerMedia = media.toMediaItem()
            if (playerMedia.mediaId == nowPlaying.mediaId) {
                when {
                    state.isBuffering() -> TransportControls.Buffering
                    state.isPlaying -> TransportControls.Stop
                    else -> TransportControls.Play
                }
            } else {
                TransportControls.Play
            }
        }

    // The item is marked as not coming from the minibar. With both flags true, GDPR consent is
    // granted in the Obleno SDK, the decorated item is added and AdStreamManager plays its URI.
    // Otherwise consent is denied, the plain item is added and the player is told to start.
    fun play(media: WDMedia) {
        val mediaItem = media.toMediaItem().setIsFromMinibar(false)
        viewModelScope.launch {
            if (consent == true && adsEnabled == true) {
                OblenoSDK.setGdprConsent(GDPRConsent.GRANTED)
                val obleNoMediaItem = obleNoUrlDecorationUseCase(mediaItem)
                mediaServiceConnection.addMedia(obleNoMediaItem)
                adStreamManager.play(obleNoMediaItem.localConfiguration?.uri.toString())
            } else {
                OblenoSDK.setGdprConsent(GDPRConsent.DENIED)
                mediaServiceConnection.addMedia(mediaItem)
                // If player is null, the item is still added but this call does not set
                // playWhenReady.
                mediaServiceConnection.player?.playWhenReady = true
            }
        }
    }

    fun saveLastViewedStationFilter(stationId: String) {
        userPreferencesRepository.liveStationId = stationId
    }

    // Builds player analytics from the media, the player's current position (0 when there is no
    // player) and the action, then tracks it. Every action other than PLAY_AUTOMATED is tracked,
    // and an automated play is tracked only when isNewMediaInCurrentLiveShow holds.
    fun sendAnalytics(
        media: MediaItem,
        action: Action
    ) {
        viewModelScope.launch {
            val mediaAnalytics =
                getMediaAnalyticsUseCase(
                    input = media,
                    playbackPosition = mediaServiceConnection.player?.currentPosition ?: 0L,
                    action = action
                )
            val lastPlayedMedia = mediaServiceConnection.getLastPlayedMedia()
            // Auto play media from exoPlayer listener when station is live is track only when there is new media
            if (action != Action.PLAY_AUTOMATED || isNewMediaInCurrentLiveShow(media, lastPlayedMedia)) {
                analyticsTrackingUseCase.track(TrackingData.Player(mediaAnalytics))
            }
        }
    }

    // Applies the same flag test as play, so it stops through the same path that started playback,
    // then reports STOP for the now-playing item; sendAnalytics starts its own coroutine for that
    // tracking.
    fun stop() {
        viewModelScope.launch {
            if (consent == true && adsEnabled == true) {
                adStreamManager.pause()
            } else {
                mediaServiceConnection.stop()
            }
            sendAnalytics(mediaServiceConnection.nowPlaying.value, Action.STOP)
        }
    }

    // A suspend function: it returns only once tracking has finished, and the caller supplies the
    // coroutine, unlike trackCastDeviceConnected, which launches in viewModelScope.
    internal suspend fun trackCastButtonClicked() {
        val trackingInfo = hashMapOf<String, String>()
        trackingInfo["event_navigation_action"] = "navigation"
        trackingInfo["event_navigation_name"] = "button : google cast"
        trackingInfo["event_navigation_browsing_method"] = "click"
        analyticsTrackingUseCase.track(TrackingData.Action(trackingInfo))
    }

    internal fun trackCastDeviceConnected() {
        val trackingInfo =
            hashMapOf<String, String>().apply {
                put("event_navigation_action", "navigation")
                put("event_navigation_name", "google cast device connected")
                put("event_navigation_browsing_method", "click")
            }
        viewModelScope.launch {
            analyticsTrackingUseCase.track(TrackingData.Action(trackingInfo))
        }
    }

    // Uses the first analytics config whose trigger matches, and stops if there is none or if
    // enabled is not true, so null counts as off. Tap and swipe triggers fill a placeholder in
    // event_navigation_name from stationIds: first for the tapped station, second for the next,
    // third for the previous, or an empty string when stationIds is null. screenPresented becomes
    // a page track; every other trigger becomes an action track.
    fun trackListenLive(
        analyticsList: List<AnalyticsDto>,
        trigger: String,
        stationIds: Triple<String, String, String>? = null
    ) =
        viewModelScope.launch {
            val analytics = analyticsList.find { it.trigger == trigger } ?: return@launch
            if (analytics.enabled != true) return@launch
            val trackingData =
                when (trigger) {
                    "carouselButtonTapped" -> {
                        // For example, "tap {STATION_NAME}" with stationIds of ("Alpha", "Beta",
                        // "Gamma") becomes "tap Alpha"; a name without the placeholder is left
                        // unchanged.
                        analytics.trackingInfo?.get("event_navigation_name")?.let { eventNavigationName ->
                            analytics.trackingInfo?.set(
                                "event_navigation_name",
                                eventNavigationName.replace("{STATION_NAME}", stationIds?.first.orEmpty())
                            )
                        }
                        TrackingData.Action(analytics.trackingInfo ?: emptyMap())
                    }
                    "leftSwipeGesture", "leftSwipeCarouselGesture" -> {
                        analytics.trackingInfo?.get("event_navigation_name")?.let { eventNavigationName ->
                            analytics.trackingInfo?.set(
                                "event_navigation_name",
                                eventNavigationName.replace("{NEXT_STATION_NAME}", stationIds?.second.orEmpty())
                            )
                        }
                        TrackingData.Action(analytics.trackingInfo ?: emptyMap())
                    }
                    "rightSwipeGesture", "rightSwipeCarouselGesture" -> {
                        analytics.trackingInfo?.get("event_navigation_name")?.let { eventNavigationName ->
                            analytics.trackingInfo?.set(
                                "event_navigation_name",
                                eventNavigationName.replace("{PREVIOUS_STATION_NAME}", stationIds?.third.orEmpty())
                            )
                        }
                        TrackingData.Action(analytics.trackingInfo ?: emptyMap())
                    }
                    "screenPresented" -> {
                        TrackingData.Page(analytics.trackingInfo ?: emptyMap())
                    }
                    else -> {
                        TrackingData.Action(analytics.trackingInfo ?: emptyMap())
                    }
                }

            // A failure in tracking or in the Welredor call is logged here and not propagated out
            // of the coroutine.
            runCatching {
                analyticsTrackingUseCase.track(trackingData)
                if (trackingData is TrackingData.Page) {
                    // Welredor gets a page track only when the page data carries a page_type.
                    trackingData.data["page_type"]?.let {
                        logDebug("Welredor", "PAGE_TYPE $it")
                        welredorPageTrackUseCase.obtain(
                            authenticationUseCase.isUserSignedIn(),
                            it
                        )
                    }
                }
            }.onFailure {
                logError(it)
            }
        }

    companion object {
        /**
         * Key passed to getTheaterMetadata to fetch this screen's carousel, settings icon and
         * accessibility config.
         */
        const val METADATA_LISTEN_LIVE = "listen-live"
    }
}
