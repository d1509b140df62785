/*
 * Builds the schedule screen state and handles the screen's actions. The station carousel, the
 * repository's schedule result, the selected carousel position and the selected day are merged
 * into ListData. That is then combined with playback state, the current media item and a
 * once-a-second progress ticker to produce ScheduleUiState. The user actions selectStation,
 * selectDate, play and stop either update the two MutableStateFlows or drive the player. Nothing
 * reaches uiState until a station position is set, so setStartingStation (or selectStation) must
 * run first. Until then the screen stays in Loading.
 */
package com.zensario.tsliveen.ui.schedule

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerItem
import com.zensario.tsliveen.ui.utils.whileUiSubscribed
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.data.model.CarouselItem
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.common.OrdinalDate
import com.wd.mobile.core.domain.common.Result
import com.wd.mobile.core.domain.common.errors.DataError
import com.wd.mobile.core.domain.common.errors.ErrorTextMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.schedules.DatesMapper
import com.wd.mobile.core.domain.schedules.ScheduleItem
import com.wd.mobile.core.domain.schedules.SchedulesRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.durationShow
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.adwizz.AdStreamController
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.common.MediaProgress
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.common.PlaybackState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SchedulesViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val schedulesRepository: SchedulesRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
    brandMapper: BrandMapper,
    private val adStreamManager: AdStreamController,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase,
    private val ordinalDate: OrdinalDate,
    featureConfig: FeatureConfig,
    private val datesMapper: DatesMapper,
    private val configRepository: ConfigRepository,
    private val errorText: ErrorTextMapper,
) : ViewModel() {

    /**
     * Nullable flag: only an exact true turns on the ad path in play and stop; null and false both
     * behave as disabled.
     */
    private var adsEnabled: Boolean? = featureConfig.getFlag(FeatureFlag.ADS_PROVIDER)

    /**
     * Holds the format patterns for the page name and section used by trackPage, and the button
     * name used by trackAction.
     */
    private val analytics: PageAnalyticsData =
        brandMapper.get(AppScreen.SCHEDULE)

    /**
     * Holds a day-of-year number, starting at today; schedule items are matched against it by
     * startTime.dayOfYear alone.
     */
    private val _selectedDate: MutableStateFlow<Int> = MutableStateFlow(LocalDateTime.now().dayOfYear)

    // -1 until a station has been selected
    private val _selectedCarouselPosition: MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * One emission of dataFlows. dates is empty unless result is a non-empty Success, and
     * carouselPosition is never -1 here.
     */
    class ListData(
        val carousel: List<CarouselItem>,
        val result: Result<List<ScheduleItem>, DataError.Network>,
        val dates: List<DatePickerItem>,
        val carouselPosition: Int,
        val selectedDayOfYear: Int
    )

    /**
     * combine waits for each source to emit once. Because -1 is filtered out, nothing flows until
     * a station position is set. Every change to any source rebuilds the date list.
     */
    private val dataFlows = combine(
        configRepository.scheduleCarousel(),
        schedulesRepository.schedulesFlow,
        _selectedCarouselPosition.filterNot { it == -1 },
        _selectedDate,
        { carousel, result, stationIndex, dayOfYear ->
            ListData(
                carousel,
                result,
                if (result is Result.Success && result.data.isNotEmpty()) {
                    // Example: items starting on days 120, 120 and 121 with dayOfYear 121 give two
                    // picker items, and only the second is selected.
                    getDatePickerItems(result.data, dayOfYear)
                } else {
                    emptyList()
                },
                stationIndex,
                dayOfYear
            )
        }
    )

    /**
     * transformLatest cancels the previous inner flow whenever the playback state or media item
     * changes. That cancellation is what ends the ticking loop, because the captured playbackState
     * never changes inside it.
     */
    private val _mediaProgress: Flow<MediaProgress> = combine(
        mediaServiceConnection.playbackState,
        mediaServiceConnection.nowPlaying,
        { playbackState, mediaItem ->
            playbackState to mediaItem
        }
    ).transformLatest { (playbackState, mediaItem) ->
        emitAll(
            if (playbackState.isPlaying) {
                flow {
                    // While playing, emits the player's position and duration every second. Both
                    // are null when no player is connected.
                    while (playbackState.isPlaying) {
                        emit(
                            MediaProgress(
                                mediaServiceConnection.player?.currentPosition,
                                mediaServiceConnection.player?.duration,
                                mediaId = mediaItem.mediaId
                            )
                        )
                        delay(1000L)
                    }
                }
            } else {
                // When not playing, emits once: an empty progress when nothing is loaded,
                // otherwise the saved or current position of the paused item.
                flow {
                    if (mediaItem == MediaItem.EMPTY) {
                        emit(MediaProgress())
                    } else {
                        emit(pausedMediaProgress(mediaItem))
                    }
                }
            }
        )
    }

    /**
     * Playback state is debounced by 40 ms before combining. Because _mediaProgress ticks every
     * second during playback, the whole list is rebuilt each second. That rebuild includes the
     * stored-progress lookups for items that are not playing.
     */
    val uiState: Flow<ScheduleUiState> = combine(
        dataFlows,
        mediaServiceConnection.playbackState.debounce(40),
        mediaServiceConnection.nowPlaying,
        _mediaProgress
    ) { data: ListData, playbackState: PlaybackState, nowPlaying: MediaItem, mediaProgress: MediaProgress ->
        when (val result = data.result) {
            is Result.Success -> {
                // Only the items of the selected day are shown and scrolled through; other days
                // stay in result.data for the date picker.
                val stationsForSelectedDay: List<ScheduleItem> = result.data.filter {
                    it.startTime.dayOfYear == data.selectedDayOfYear
                }
                // The scroll index refers to the filtered list, not to result.data.
                val scrollPosition = getScrollPosition(stationsForSelectedDay, nowPlaying, playbackState)
                ScheduleUiState.Loaded(
                    carouselItems = data.carousel,
                    carouselPosition = data.carouselPosition,
                    datesList = data.dates,
                    datesPosition = data.dates.indexOfFirst { it.isSelected },
                    schedulesList = getStationsWithProgress(stationsForSelectedDay, nowPlaying, playbackState, mediaProgress),
                    scrollPosition = scrollPosition,
                )
            }

            is Result.Loading -> ScheduleUiState.Loading
            is Result.Error -> ScheduleUiState.Error(errorText.get(result.error))
        }
    }.stateIn(viewModelScope, whileUiSubscribed, ScheduleUiState.Loading)

    /**
     * Makes one picker item per distinct start day, keeping schedule-list order, because
     * distinctBy keeps the first item of each day. The title mapper gets today's day of month.
     */
    private fun getDatePickerItems(
        schedules: List<ScheduleItem>,
        selectedDayOfYear: Int
    ): List<DatePickerItem> {
        val today = LocalDateTime.now().dayOfMonth
        return schedules.distinctBy { it.startTime.dayOfYear }
            .map { schedule ->
                DatePickerItem(
                    title = datesMapper.getTitleForDate(schedule.startTime, today),
                    dayOfYear = schedule.startTime.dayOfYear,
                    isSelected = selectedDayOfYear == schedule.startTime.dayOfYear
                )
            }
    }

    /**
     * Scroll target, in order of preference: while playing, the item whose stream URL and title
     * both match the current media; otherwise the first live item; otherwise 0. Example: playing
     * item at index 3 gives 3; paused with the first live item at index 5 gives 5; an empty list
     * gives 0.
     */
    private fun getScrollPosition(
        stationsForSelectedDay: List<ScheduleItem>,
        nowPlaying: MediaItem,
        playbackState: PlaybackState
    ): Int {
        return if (playbackState.isPlaying) {
            val index = stationsForSelectedDay.indexOfFirst { schedule ->
                schedule.streamUrl == nowPlaying.mediaId &&
                    schedule.title == nowPlaying.mediaMetadata.title
            }
            if (index != -1) index
            else {
                val lastLiveStation = stationsForSelectedDay.indexOfFirst { schedule ->
                    schedule.isLive
                }
                if (lastLiveStation != -1) lastLiveStation
                else 0
            }
        } else {
            val lastLiveStation = stationsForSelectedDay.indexOfFirst { schedule ->
                schedule.isLive
            }
            if (lastLiveStation != -1) lastLiveStation
            else 0
        }
    }

    /**
     * Pairs each item with a transport control and a progress. Only the item matching nowPlaying
     * can show Buffering or Stop, and only while buffering or playing. Only that item, while
     * playing, uses the live ticker; all others, including a paused current item, read stored
     * progress.
     */
    private suspend fun getStationsWithProgress(
        stationsForSelectedDay: List<ScheduleItem>,
        nowPlaying: MediaItem,
        playbackState: PlaybackState,
        mediaProgress: MediaProgress
    ): List<ScheduleAdapterItem> {
        return stationsForSelectedDay.map { schedule ->
            val transportControl = when {
                schedule.streamUrl != nowPlaying.mediaId -> TransportControls.Play
                playbackState.isBuffering() -> TransportControls.Buffering
                playbackState.isPlaying -> TransportControls.Stop
                else -> TransportControls.Play
            }
            val currentMediaProgress = if (
                schedule.streamUrl == nowPlaying.mediaId &&
                playbackState.isPlaying
            ) {
                mediaProgress
            } else {
                initialProgress(schedule)
            }
            // The item's position is replaced with the progress position, so the adapter item and
            // its progress agree.
            val withPosition = schedule.copy(position = currentMediaProgress.position)
            ScheduleAdapterItem(withPosition, currentMediaProgress, transportControl)
        }
    }

    /**
     * An empty stream URL gives a blank progress without a repository lookup. A stored duration is
     * used only when present and non-zero; otherwise the item's own duration is used. Position
     * defaults to 0. Example: stored position 30000 with duration 0 gives position 30000 and the
     * schedule item's duration.
     */
    private suspend fun initialProgress(scheduleItem: ScheduleItem): MediaProgress {
        return if (scheduleItem.streamUrl.isEmpty()) {
            MediaProgress()
        } else {
            schedulesRepository.getScheduleProgress(scheduleItem.streamUrl)
                .let { progress ->
                    val duration =
                        if (progress != null && progress.duration != 0L)
                            progress.duration
                        else
                            scheduleItem.duration
                    MediaProgress(
                        currentPosition = progress?.position ?: 0,
                        currentDuration = duration
                    )
                }
        }
    }

    // Progress of paused media: the saved playback progress, else the player's current position
    internal suspend fun pausedMediaProgress(nowPlaying: MediaItem): MediaProgress {
        // Looked up by mediaId. Duration falls back to the item's durationShow, and position falls
        // back to the player's current position only when nothing is stored.
        return schedulesRepository.getScheduleProgress(nowPlaying.mediaId)
            .let { progress ->
                val duration = if (progress != null && progress.duration != 0L) {
                    progress.duration
                } else {
                    nowPlaying.durationShow
                }
                MediaProgress(
                    currentPosition = progress?.position ?: mediaServiceConnection.player?.currentPosition,
                    currentDuration = duration,
                    mediaId = nowPlaying.mediaId,
                )
            }
    }

    /**
     * The saved id is what setStartingStation matches when no deeplink is given.
     */
    private fun saveLastViewedStationFilter(stationId: String) {
        userPreferencesRepository.liveStationId = stationId
    }

    /**
     * Skipped for the first change, which setStartingStation marks. stationId must match some
     * Station entry's id, because first throws when none does.
     */
    private fun trackAction(stationId: String, isFirstChange: Boolean) {
        if (!isFirstChange) {
            val station = Station.entries.first { it.id == stationId }.analytics
            // An empty string is sent when no button action is configured.
            val btnName = analytics.actions?.get(AnalyticsAction.BUTTON) ?: ""
            val trackingMap = hashMapOf<String, String>().apply {
                put("event_navigation_action", "navigation")
                put("article_parent_name", station)
                put("event_navigation_browsing_method", "click")
                put("event_navigation_name", btnName)
            }
            viewModelScope.launch {
                analyticsTrackingUseCase.track(TrackingData.Action(trackingMap))
            }
        }
    }

    /**
     * The page name gets the selected day minus today's day of year. Example: today 100 and
     * selected 102 format the name with 2. The section gets the station id. Page tracking runs
     * before the sign-in check, and welredor gets "name : section" as its page view id.
     */
    private fun trackPage(stationId: String) {
        val today = LocalDateTime.now().dayOfYear
        val date = _selectedDate.value
        val dayOffset = date - today
        val name = String.format(analytics.pageName, dayOffset)
        val section = String.format(analytics.pageSection, stationId)
        viewModelScope.launch {
            val map = getPageTrackingMap(
                pageName = name,
                pageSection = section,
                pageType = analytics.pageType,
                pageSiteName = analytics.pageSiteName,
                restricted = analytics.pageRestrictions
            )
            analyticsTrackingUseCase.track(TrackingData.Page(map))
            val isUserSignedIn = authenticationUseCase.isUserSignedIn()
            welredorPageTrackUseCase.obtain(
                isSignedIn = isUserSignedIn,
                pageviewId = "$name : $section"
            )
        }
    }

    override fun onCleared() {
        // Clears the repository cache before the ViewModel is torn down.
        schedulesRepository.clearCache()
        super.onCleared()
    }

    /**
     * Does nothing if no player is connected. If the player already holds this stream, it just
     * resumes.
     */
    fun play(schedule: ScheduleItem) {
        viewModelScope.launch {
            val player = mediaServiceConnection.player ?: return@launch

            val currentMedia = player.currentMediaItem
            if (currentMedia?.mediaId == schedule.streamUrl) {
                player.play()

            } else {
                // A different item is built with its ordinal start date.
                val ordinal = ordinalDate.getOrdinalDate(schedule.startTime.toLocalDate())
                val media = schedule.toMediaItem(ordinal)

                // Live items with ads on are decorated, added, and started through the ad stream
                // controller using the decorated URI. Everything else is added with its stored
                // position and starts as soon as it is ready.
                if (schedule.isLive && adsEnabled == true) {
                    val obleNoMediaItem = obleNoUrlDecorationUseCase(media)
                    mediaServiceConnection.addMedia(obleNoMediaItem)
                    adStreamManager.play(obleNoMediaItem.localConfiguration?.uri.toString())
                } else {
                    val progress = schedulesRepository.getScheduleProgress(media.mediaId)
                    mediaServiceConnection.addMedia(media, progress?.position)
                    player.playWhenReady = true
                }
            }
        }
    }

    /**
     * isRetry bypasses the same-position guard, so the current station is reloaded. While the
     * position is still -1, getOrNull returns null and nothing happens.
     */
    fun retry() {
        selectStation(position = _selectedCarouselPosition.value, isRetry = true)
    }

    /**
     * The date updates at once; tracking happens later. This needs a station already selected,
     * because indexing with position -1 would throw.
     */
    fun selectDate(dayOfYear: Int) {
        _selectedDate.value = dayOfYear
        viewModelScope.launch {
            val stationId = configRepository.enabledScheduleStations
                .first()[_selectedCarouselPosition.value]
                .stationId
            trackPage(stationId = stationId)
        }
    }

    /**
     * The guard skips repeats of the current position unless retrying.
     */
    fun selectStation(
        position: Int,
        isRetry: Boolean = false,
        isFirstChange: Boolean = false
    ) {
        if (_selectedCarouselPosition.value != position || isRetry) {
            viewModelScope.launch {
                val stations = configRepository.enabledScheduleStations.first()
                val stationId = stations.getOrNull(position)?.stationId ?: return@launch
                // Order matters: the date is reset to today before trackPage reads it, so a
                // station change always tracks offset 0. A position outside the enabled stations
                // list stops here before any state changes.
                saveLastViewedStationFilter(stationId = stationId)
                trackAction(stationId = stationId, isFirstChange = isFirstChange)
                _selectedCarouselPosition.value = position
                _selectedDate.value = LocalDateTime.now().dayOfYear
                schedulesRepository.selectStation(stationId = stationId)
                trackPage(stationId = stationId)
            }
        }
    }

    /**
     * Replaces the carousel's accessibility delegate. It removes collection item info, adds a
     * click action with the given label, and sets the given description on each node
     * initialisation.
     */
    fun setAccessibility(stationsCarousel: View, description: String, label: String) {
        ViewCompat.setAccessibilityDelegate(
            stationsCarousel,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setCollectionItemInfo(null)
                    val action = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK, label
                    )
                    info.addAction(action)
                    info.contentDescription = description
                }
            }
        )
    }

    /**
     * A deeplink station id wins over the saved preference, and an unmatched id falls back to
     * position 0. Since the position starts at -1, the guard in selectStation passes on the first
     * call. With an empty station list, getOrNull returns null and nothing is selected.
     */
    fun setStartingStation(deeplinkSegment: String = "") {
        viewModelScope.launch {
            val stations = configRepository.enabledScheduleStations.first()
            val position = if (deeplinkSegment.isNotEmpty()) {
                stations.indexOfFirst { it.stationId == deeplinkSegment }
            } else {
                stations.indexOfFirst { it.stationId == userPreferencesRepository.liveStationId }
            }
            val startingPosition = if (position == -1) 0 else position
            // Marking this as the first change keeps trackAction from sending a click event for
            // the initial selection.
            val isFirstChange = true
            selectStation(
                position = startingPosition,
                isFirstChange = isFirstChange
            )
        }
    }

    fun stop() {
        // Only a live current item with ads enabled goes through the ad stream controller, which
        // is paused rather than stopped. Everything else stops through the media service
        // connection.
        val isLiveAd = mediaServiceConnection.player?.currentMediaItem?.isLive == true && adsEnabled == true
        if (isLiveAd) {
            adStreamManager.pause()
        } else {
            mediaServiceConnection.stop()
        }
    }
}
