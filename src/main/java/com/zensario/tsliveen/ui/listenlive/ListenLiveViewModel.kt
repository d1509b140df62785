/*
 * Drives the live-listening pager screen. It merges playback state, the now-playing item and the
 * station list into a per-station Play, Stop or Buffering control, then combines these with the
 * carousel stations and a pager position into one screen state. The pager position starts at -1
 * and is set by positionChanged from the UI. getSavedPagerPosition then searches from it for the
 * saved live station id. Station changes write that id to preferences and send page and action
 * tracking. Playback goes through the media connection, or through the ad stream controller when
 * the ads flag read at start-up is true.
 */
package com.zensario.tsliveen.ui.listenlive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.onesignal.OneSignal
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.ui.utils.whileUiSubscribed
import com.zensario.tsliveen.utils.findNextIndexOf
import com.zensario.tsliveen.utils.findPreviousIndexOf
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.Action
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.adwizz.AdStreamController
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.common.MediaServiceConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

class ListenLiveViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val alexaRepository: AlexaRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val adStreamManager: AdStreamController,
    private val obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase,
    private val liveStationRepository: LiveStationRepository,
    brandMapper: BrandMapper,
    private val placeholderManager: PlaceholderManager,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val featureConfig: FeatureConfig,
) : ViewModel() {

    /**
     * Holds the last position update so that a newer positionChanged call cancels a pending one
     * before it reads the station list.
     */
    private var positionUpdateJob: Job? = null
    /**
     * -1 means nothing is selected yet. _currentPosition then falls back to the middle station,
     * positionChanged treats the next call as the first, and trackAction sends nothing.
     */
    private val _selectedPosition = MutableStateFlow(-1)
    /**
     * Set by positionChanged from the index comparison, or directly by setCurrentScrollDirection.
     * It picks the search helper in getSavedPagerPosition and supplies the direction id in swipe
     * tracking.
     */
    private var currentScrollDirection = ScrollDirection.RIGHT
    /**
     * Starts as an empty list, which keeps uiState at Loading until carousel stations arrive.
     */
    private val carouselState = liveStationRepository.carouselStations
        .stateIn(
            viewModelScope,
            whileUiSubscribed,
            emptyList()
        )
    private val analytics: PageAnalyticsData = brandMapper.get(
        AppScreen.LISTEN_LIVE,
    )
    /**
     * Yields one state per station in list order. Only the station whose streamUrl equals the
     * now-playing mediaId can get Buffering or Stop; every other station gets Play. For example,
     * with stations A and B, B now playing and isPlaying true, the result is A Play, B Stop.
     */
    private val liveStationsState =
        combine(
            mediaServiceConnection.playbackState,
            mediaServiceConnection.nowPlaying,
            liveStationRepository.stations,
        ) { playbackState, nowPlaying, liveStations ->
            sequence {
                // An empty station list gives an empty result, which uiState shows as Loading.
                if (liveStations.isNotEmpty()) {
                    liveStations.forEach {
                        if (it.streamUrl == nowPlaying.mediaId) {
                            // Buffering is tested before isPlaying, so a buffering station shows
                            // Buffering rather than Stop.
                            if (playbackState.isBuffering()) {
                                yield(LivePagerUiState(it, TransportControls.Buffering))
                            } else if (playbackState.isPlaying) {
                                yield(LivePagerUiState(it, TransportControls.Stop))
                            } else {
                                yield(LivePagerUiState(it, TransportControls.Play))
                            }
                        } else {
                            yield(LivePagerUiState(it, TransportControls.Play))
                        }
                    }
                }
            }.toList()
        }
    /**
     * Null until the init coroutine reads the flag. play and stop compare it with true, so calls
     * made before that read take the non-ad path.
     */
    private var adsEnabled: Boolean? = null

    init {
        // The flag read, the onboarding trigger and the Alexa trigger run in this order in one
        // coroutine. The Alexa step suspends on the linking status fetch.
        viewModelScope.launch {
            adsEnabled = featureConfig.getFlag(FeatureFlag.ADS_PROVIDER)
            triggerOnboarding()
            triggerAlexaLinked()
        }
    }

    // With nothing selected yet, start from the middle station
    private val _currentPosition = combineTransform(
        _selectedPosition,
        liveStationRepository.stations
    ) { position, radioStations ->
        val selectedPosition = if (position == -1 && radioStations.isNotEmpty()) {
            // With 5 stations this gives index 2; with 4 stations it also gives index 2.
            radioStations.size / 2
        } else {
            // With no stations and nothing selected, this stays -1, and uiState filters it out.
            position
        }
        // Re-runs when either the selected position or the station list changes, so a new list
        // re-resolves the saved station.
        emit(getSavedPagerPosition(radioStations, selectedPosition))
    }

    /**
     * Stays Loading until all three sources have emitted and a non-negative position exists. After
     * that it is Loaded only while both station lists are non-empty.
     */
    val uiState: StateFlow<ListenLiveState> =
        combine(liveStationsState, _currentPosition.filter { it >= 0 }, carouselState) { liveStations, position, carouselStations ->
            if (liveStations.isNotEmpty() && carouselStations.isNotEmpty()) {
                ListenLiveState.Loaded(liveStations, carouselStations, position)
            } else ListenLiveState.Loading
        }.stateIn(
            viewModelScope,
            whileUiSubscribed,
            ListenLiveState.Loading
        )

    /**
     * The saved id is read from preferences on each comparison. positionChanged writes it in
     * updateStation before setting _selectedPosition, so the emission that follows searches for
     * the newly chosen station.
     */
    private fun getSavedPagerPosition(liveStations: List<LiveStation>, initialPosition: Int): Int {
        val stationIndex = when (currentScrollDirection) {
            ScrollDirection.LEFT -> liveStations.findNextIndexOf(initialPosition) { it.stationId == userPreferencesRepository.liveStationId }
            ScrollDirection.RIGHT -> liveStations.findPreviousIndexOf(initialPosition) { it.stationId == userPreferencesRepository.liveStationId }
        }
        // When no station matches the saved id, this falls back to the initial position, which
        // may be -1 when there are no stations; uiState drops negative positions.
        return stationIndex.takeIf { it >= 0 } ?: initialPosition
    }

    /**
     * Does nothing when the id matches no Station entry. The page name, section and type templates
     * are each formatted with the station's analytics value, and the same formatted page name goes
     * to the welredor use case together with the signed-in status.
     */
    private fun trackPage(stationId: String) {
        val station = Station.entries.find { it.id == stationId }
        station?.let {
            viewModelScope.launch {
                val page = getPageTrackingMap(
                    String.format(analytics.pageName, station.analytics),
                    String.format(analytics.pageSection, station.analytics),
                    String.format(analytics.pageType, station.analytics),
                    analytics.pageSiteName,
                    analytics.pageRestrictions
                )
                analyticsTrackingUseCase.track(TrackingData.Page(page))
                welredorPageTrackUseCase.obtain(
                    authenticationUseCase.isUserSignedIn(),
                    String.format(analytics.pageName, station.analytics)
                )
            }
        }
    }

    private suspend fun triggerAlexaLinked() {
        // When the flag is off, no trigger is set. A failed status fetch gives null, so the
        // trigger is set to false.
        if (featureConfig.getFlag(FeatureFlag.IS_ALEXA_LINKING_ENABLED)) {
            val status = alexaRepository.getLinkingStatus().getOrNull()
            OneSignal.addTrigger("alexaLinked", status?.linkStatus == "LINKED")
        }
    }

    private fun triggerOnboarding() {
        // For example, the trigger is set from the third recorded launch onward.
        if (userPreferencesRepository.appLaunchesCounter >= 3) {
            OneSignal.addTrigger("onboarding", "enabled")
        }
    }

    val shouldShowIdfa: Boolean
        get() = !userPreferencesRepository.isIdfaPopUpShown

    /**
     * True only when the IDFA popup has already been shown, this popup has not, there has been
     * more than one launch and the push flag is on. So it is never true before the IDFA popup.
     */
    val shouldShowNotificationPopup: Boolean
        get() = !userPreferencesRepository.isNotificationPopUpShown &&
            userPreferencesRepository.appLaunchesCounter > 1 &&
            userPreferencesRepository.isIdfaPopUpShown && featureConfig.getFlag(
        FeatureFlag.IS_PUSH_NOTIFICATIONS_ENABLED
    )

    val userCpn: String
        get() = userPreferencesRepository.userCpn

    fun play(liveStation: LiveStation) {
        viewModelScope.launch {
            // When there is no player, nothing is added or played.
            mediaServiceConnection.player?.let {
                val mediaItem = liveStation.toMediaItem(
                    placeholderManager.get(liveStation.stationId).minibarPlaceholderUri
                )
                // On the ad path, the decorated item is added and its URI is passed to the ad
                // stream controller, and playWhenReady is not set here. On the other path, the
                // plain item is added and playback is started directly.
                if (adsEnabled == true) {
                    val decoratedItem = obleNoUrlDecorationUseCase(mediaItem)
                    mediaServiceConnection.addMedia(decoratedItem)
                    adStreamManager.play(decoratedItem.localConfiguration?.uri.toString())
                } else {
                    mediaServiceConnection.addMedia(mediaItem)
                    it.playWhenReady = true
                }
            }
        }
    }

    /**
     * The first call after a reset only tracks the page and stores the position, with no
     * preference write or action tracking. Later calls with a different index save the station and
     * track it. The same index does nothing. The position must be a valid index into the first
     * emitted station list.
     */
    fun positionChanged(position: Int, action: Action) {
        positionUpdateJob?.cancel()
        positionUpdateJob = viewModelScope.launch {
            if (_selectedPosition.value == -1) {
                val stationId = liveStationRepository.stations.first()[position].stationId
                trackPage(stationId)
                _selectedPosition.value = position
            } else if (position != _selectedPosition.value) {
                currentScrollDirection = when {
                    // For example, moving from 2 to 3 gives LEFT, and moving from 3 to 2 gives
                    // RIGHT.
                    _selectedPosition.value < position -> ScrollDirection.LEFT
                    _selectedPosition.value > position -> ScrollDirection.RIGHT
                    else -> currentScrollDirection
                }
                val stationId = liveStationRepository.stations.first()[position].stationId
                updateStation(stationId, action)
                // Set after updateStation so that _currentPosition sees the new saved id when it
                // re-runs.
                _selectedPosition.value = position
            }
        }
    }

    fun resetPosition() {
        // The next uiState emission falls back to the middle station and then the saved one, and
        // the next positionChanged call is treated as the first.
        _selectedPosition.value = -1
    }

    fun setCurrentScrollDirection(direction: ScrollDirection) {
        currentScrollDirection = direction
    }

    private fun updateStation(stationId: String, action: Action) {
        userPreferencesRepository.liveStationId = stationId
        trackAction(action, stationId)
        trackPage(stationId)
    }

    fun stop() {
        val player = mediaServiceConnection.player
        val currentMediaItem = player?.currentMediaItem
        // Only a live item with ads enabled is paused through the ad stream controller; everything
        // else stops the media connection.
        if (player != null && currentMediaItem != null && currentMediaItem.isLive && adsEnabled == true) {
            adStreamManager.pause()
        } else {
            mediaServiceConnection.stop()
        }
    }

    /**
     * SETTINGS, LIVE_GAMES and WATCH_LIVE send the unformatted template. Swipes format it with the
     * direction id and the station analytics value, and clicks with the station analytics value
     * only. Other actions, unknown stations and missing templates give an empty string.
     */
    fun trackAction(action: Action, stationId: String?) {
        viewModelScope.launch {
            val actionTracked = when (action) {
                AnalyticsAction.SETTINGS -> analytics.actions?.get(action)
                else -> {
                    val station = Station.entries.find { it.id == stationId }
                    station?.let {
                        when (action) {
                            AnalyticsAction.CAROUSEL_SWIPE, AnalyticsAction.PAGER_SWIPE -> {
                                String.format(
                                    analytics.actions?.get(action) ?: "",
                                    currentScrollDirection.id,
                                    station.analytics
                                )
                            }

                            AnalyticsAction.CAROUSEL_CLICK -> {
                                String.format(
                                    analytics.actions?.get(action) ?: "",
                                    station.analytics
                                )
                            }

                            AnalyticsAction.LIVE_GAMES, AnalyticsAction.WATCH_LIVE -> {
                                analytics.actions?.get(action)
                            }

                            else -> ""
                        }
                    }
                }
            } ?: ""
            // Action events are sent only after a position has been selected.
            if (_selectedPosition.value != -1) {
                analyticsTrackingUseCase.track(
                    TrackingData.Action(
                        hashMapOf(
                            "event_navigation_action" to "navigation",
                            "event_navigation_name" to actionTracked,
                            "event_navigation_browsing_method" to "click",
                        )
                    )
                )
            }
        }
    }
}
