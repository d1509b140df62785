/*
 * Turns the media service connection's playback state and current item into screen state for a
 * full-screen player. It also drives a separate progress stream with bar percentage, time text,
 * duration and transport button. Each time the screen state is rebuilt, it restarts a
 * once-a-second coroutine that writes the time text into a shared flow. The progress stream emits
 * nothing until that text first exists. Seek actions set a flag that the progress debounce reads
 * to hold back buffering briefly. Play and stop use the ad stream controller for live items when
 * the ads flag is on, and call the player or connection directly otherwise; the tracking methods
 * send analytics events.
 */
package com.zensario.tsliveen.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.ui.utils.whileUiSubscribed
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.Action
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.common.TimestampFormatter
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.domain.now_playing.NowPlayingRepository
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository
import com.wd.mobile.core.ext.getDurationShow
import com.wd.mobile.core.ext.getEndTimeShow
import com.wd.mobile.core.ext.getFullscreenImage
import com.wd.mobile.core.ext.getLastPlayedPosition
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.ext.getStationId
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.core.ext.percentageProgress
import com.wd.mobile.core.ext.percentageProgressLive
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.ext.toUri
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.adwizz.AdStreamController
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.common.PlaybackState
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

class NativeFullscreenPlayerViewModel @Inject constructor(
    internal val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    internal val mediaServiceConnection: MediaServiceConnection,
    internal val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    sleepTimerRepository: SleepTimerRepository,
    private val nowPlayingRepository: NowPlayingRepository,
    internal val getPageTrackingMap: GetPageTrackingMapUseCase,
    internal val authenticationUseCase: AuthenticationUseCase,
    internal val brandMapper: BrandMapper,
    private val configRepository: ConfigRepository,
    private val adStreamManager: AdStreamController,
    private val obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase,
    featureConfig: FeatureConfig,
    private val placeholderManager: PlaceholderManager,
    internal val formatter: TimestampFormatter,
    private val liveStationRepository: LiveStationRepository,
) : ViewModel() {

    /**
     * Set by every seek action, and read and cleared inside the progressFlow debounce. It is
     * cleared only when an emission is not a buffering state that follows a seek.
     */
    private var didSeek = false

    /**
     * Holds the ticker started by updateProgress. It is cancelled by initialProgress and by every
     * seek action, so at most one referenced ticker writes the progress text.
     */
    private var progressJob: Job? = null
    /**
     * Stays null until initialProgress first runs, so progressFlow waits until then.
     * initialProgress also treats null as the first call and shows the saved position instead of
     * the player's.
     */
    private val _progressText = MutableStateFlow<String?>(null)

    /**
     * Read once at construction. Because it is nullable, checks use == true, so a missing flag
     * behaves as ads disabled.
     */
    private var adsEnabled: Boolean? =
        featureConfig.getFlag(FeatureFlag.ADS_PROVIDER)

    // region UI State
    val state = combine(
        mediaServiceConnection.playbackState, mediaServiceConnection.nowPlaying
    ) { playbackState, playingItem ->

        val playing = if (playingItem == MediaItem.EMPTY) null else playingItem
        // MediaItem.EMPTY counts as nothing playing, so the last played media is used instead. The
        // state stays Loading only when neither exists.
        val item = playing ?: mediaServiceConnection.getLastPlayedMedia()
            // TODO Does this happen? We always have a last played media item?
            ?: return@combine FullScreenPlayerUiState.Loading

        // Side effect of every playback-state or item emission: the progress ticker is reset and
        // maybe relaunched. Because stateIn uses whileUiSubscribed, this runs only while the UI
        // collects state.
        this@NativeFullscreenPlayerViewModel.updateProgress(item, playbackState)

        // This is a suspending call; for live items it may read config and the now-playing
        // repository before the state is emitted.
        mapMediaToState(item)

    }.stateIn(
        scope = viewModelScope,
        started = whileUiSubscribed,
        initialValue = FullScreenPlayerUiState.Loading
    )
    // endregion

    // region Reactive UI State
    @OptIn(FlowPreview::class)
    val progressFlow = combine(
        mediaServiceConnection.playbackState,
        mediaServiceConnection.nowPlaying,
        _progressText.filterNotNull()
    ) { playbackState, playingItem, progressText ->
        val item = playingItem.takeUnless { it == MediaItem.EMPTY }
            ?: mediaServiceConnection.getLastPlayedMedia()
            ?: return@combine null

        // Stopped or ended always shows Play. Otherwise buffering wins over playing, so a playing
        // stream that is rebuffering shows Buffering, not Stop.
        val buttonState: TransportControls =
            if (!playbackState.isStopped && !playbackState.isEnded) {
                if (playbackState.isBuffering()) {
                    TransportControls.Buffering
                } else if (playbackState.isPlaying) {
                    TransportControls.Stop
                } else {
                    TransportControls.Play
                }
            } else {
                TransportControls.Play
            }

        // Live bars come from the item's own show timing. On-demand bars use the player position,
        // except when the player still reports 0 while a saved position exists. For example, a
        // saved 120000 ms with the player at 0 draws the bar at 120000 ms.
        val progress = if (item.isLive) {
            item.percentageProgressLive()
        } else {
            item.percentageProgress(
                if (mediaServiceConnection.player?.currentPosition == 0L && item.getLastPlayedPosition() > 0L) {
                    item.getLastPlayedPosition()
                } else {
                    mediaServiceConnection.player?.currentPosition
                }
            )
        }

        // The condition reduces to "live or not playing", which uses the duration from the item.
        // Only an on-demand item that is playing reads the player's duration.
        val duration = if (!item.isLive && !playbackState.isPlaying || item.isLive) {
            item.getDurationShow()
        } else {
            mediaServiceConnection.player?.duration
        }

        // Emits only after _progressText holds a value, because of the filterNotNull above.
        FullScreenProgress(
            barProgress = progress,
            time = progressText,
            duration = formatter.duration(duration),
            buttonState = buttonState
        )
    }
        .debounce {
            // After a seek, a Buffering emission is held for 100 ms and dropped if a newer value
            // arrives first, so a short rebuffer never reaches the UI. Any other emission passes
            // at once and ends the seek window.
            if (didSeek && it?.buttonState == TransportControls.Buffering) {
                100 // Arbitrary number that suppresses buffering after seeking
            } else {
                didSeek = false
                0
            }
        }

    /**
     * Passed straight through from the sleep timer repository, with no mapping.
     */
    val remainingTime = sleepTimerRepository.remainingTime
    // endregion

    // region Logic
    private suspend fun changeMediaItem(liveStation: LiveStation?) {
        // A null station means no match was found, and nothing is added or played.
        if (liveStation != null) {
            val liveItem =
                liveStation.toMediaItem(placeholderManager.get(liveStation.stationId).minibarPlaceholderUri)
            // The live item passes through the decoration use case before it is queued. The ad
            // stream controller then plays the URI of the decorated item, not of the raw one.
            val newItem = obleNoUrlDecorationUseCase(liveItem)
            mediaServiceConnection.addMedia(newItem)
            adStreamManager.play(newItem.localConfiguration?.uri.toString())
        }
    }

    private fun initialProgress(
        item: MediaItem
    ) {
        // Cancelled first so an old ticker cannot overwrite the fresh text set below.
        progressJob?.cancel()

        // Live shows remaining time to the show end. On-demand shows elapsed time: the saved
        // position on the very first call, the player position afterwards.
        _progressText.value = if (item.isLive) {
            formatter.remainingTime(item.getEndTimeShow())
        } else {
            formatter.elapsedTime(
                if (_progressText.value == null) {
                    item.getLastPlayedPosition()
                } else {
                    mediaServiceConnection.player?.currentPosition
                }
            )
        }
    }

    private suspend fun isNowPlayingEnabled(
        stationId: String,
    ): Boolean {
        // Uses only the first emission of enabled stations. A missing station or a null
        // hasRecentlyPlayed yields false.
        return configRepository.enabledLiveStations.first().firstOrNull { it.stationId == stationId }?.hasRecentlyPlayed
            ?: false
    }

    private suspend fun mapMediaToState(media: MediaItem): FullScreenPlayerUiState {
        // The when covers Live, CatchUp and Podcast. Each branch reads placeholder assets keyed by
        // the item's station id.
        return when (media.getMediaType()) {
            MediaType.Live -> {

                val rootBackgroundAsset =
                    placeholderManager.get(media.getStationId()).fullScreenRootBackground
                val boxBackgroundAsset =
                    placeholderManager.get(media.getStationId()).fullScreenDrawableBackground

                FullScreenPlayerUiState.Live(
                    presenterImageUrl = if (media.getFullscreenImage().isNotEmpty()) {
                        media.getFullscreenImage().toUri()
                    } else {
                        null
                    },
                    presenterPlaceholder = placeholderManager.get(media.getStationId()).presenterPlaceholder,
                    nowPlayingList = if (isNowPlayingEnabled(media.getStationId())) {
                        nowPlayingRepository.getNowPlayingList(media.getStationId()).toList()
                    } else {
                        null
                    },
                    backgroundGradient = rootBackgroundAsset,
                    backgroundImage = boxBackgroundAsset,
                    showInterval = media.mediaMetadata.artist.toString(),
                    title = media.mediaMetadata.title.toString()
                )
            }

            MediaType.CatchUp -> {
                val rootBackgroundAsset =
                    placeholderManager.get(media.getStationId()).fullScreenRootBackground
                val boxBackgroundAsset =
                    placeholderManager.get(media.getStationId()).fullScreenDrawableBackground

                FullScreenPlayerUiState.Catchup(
                    presenterImageUrl = if (media.getFullscreenImage().isNotEmpty()) {
                        media.getFullscreenImage().toUri()
                    } else {
                        null
                    },
                    presenterPlaceholder = placeholderManager.get(media.getStationId()).presenterPlaceholder,
                    backgroundGradient = rootBackgroundAsset,
                    backgroundImage = boxBackgroundAsset,
                    podcastTitle = media.mediaMetadata.artist.toString(),
                    episodeTitle = media.mediaMetadata.title.toString()
                )
            }

            MediaType.Podcast -> {
                // Podcasts use only the root background asset; no drawable background or presenter
                // placeholder is passed.
                val backgroundAsset =
                    placeholderManager.get(media.getStationId()).fullScreenRootBackground

                FullScreenPlayerUiState.Podcast(
                    imageUrl = media.mediaMetadata.artworkUri.toString(),
                    backgroundGradient = backgroundAsset,
                    date = media.mediaMetadata.artist.toString(),
                    title = media.mediaMetadata.title.toString()
                )
            }
        }
    }

    /**
     * Always resets the text first. The ticker relaunches only while playing, so a paused or
     * buffering state leaves the text fixed at the value initialProgress wrote.
     */
    private fun updateProgress(media: MediaItem, playbackState: PlaybackState) {
        initialProgress(media)
        // Trigger regular progress updates while playing
        if (playbackState.isPlaying) {
            progressJob = viewModelScope.launch {
                while (isActive) {
                    // The media captured at launch is used for every tick until the next state
                    // emission cancels this job.
                    val text = if (media.isLive) {
                        formatter.remainingTime(media.getEndTimeShow())
                    } else {
                        formatter.elapsedTime(mediaServiceConnection.player?.currentPosition)
                    }

                    _progressText.value = text

                    // The delay is also where cancellation from initialProgress or a seek takes
                    // effect.
                    delay(ONE_SECOND)
                }
                progressJob?.cancel()
            }
        }
    }
    // endregion

    // region Actions
    fun play() {
        viewModelScope.launch {
            val player = mediaServiceConnection.player ?: return@launch
            val currentItem = mediaServiceConnection.getLastPlayedMedia() ?: return@launch
            // A non-live item already loaded in the player is simply resumed. Live items always
            // take the else branch and are added to the queue again.
            if (player.currentMediaItem?.mediaId == currentItem.mediaId && !currentItem.isLive) {
                player.play()
            } else {
                // If ads are disabled for this user, then use normal media content. Or, if this is not a live asset.
                // We always want to add Ad wrapper to live streams
                if (!currentItem.isLive || adsEnabled != true) {
                    // Resumes from the saved progress for this media id; the position is null when
                    // no progress is saved.
                    val lastPosition =
                        mediaServiceConnection.getMediaProgress(currentItem.mediaId)?.position
                    mediaServiceConnection.addMedia(currentItem, lastPosition)
                    player.playWhenReady = true
                } else {
                    // Live with ads enabled: the station is looked up from the first emission of
                    // the repository. An empty list or no matching id plays nothing.
                    val liveStations = liveStationRepository.stations.first()
                    if (liveStations.isNotEmpty()) {
                        val liveStation =
                            liveStations.firstOrNull { it.stationId == currentItem.getStationId() }
                        changeMediaItem(liveStation)
                    }
                }
            }
        }
    }

    /**
     * The ticker stays stopped until the next playback-state emission rebuilds state and
     * relaunches it.
     */
    fun seekBack() {
        // Hack to disable tracking seeker progress and allow the buffering to occur after seeking
        didSeek = true
        progressJob?.cancel()
        mediaServiceConnection.player?.seekBack()
        // Passes true so the current title is sent as media_name.
        trackAction(AnalyticsAction.BACKWARD_10, true)
    }

    fun seekForward() {
        // Hack to disable tracking seeker progress and allow the buffering to occur after seeking
        didSeek = true
        progressJob?.cancel()
        mediaServiceConnection.player?.seekForward()
        trackAction(AnalyticsAction.FORWARD_10, true)
    }

    fun seekToPosition(progress: Int) {
        progressJob?.cancel()
        val duration = mediaServiceConnection.player?.duration
        // With no player or an unknown duration, no seek happens and didSeek is left alone, but
        // the slider action is still tracked.
        if (duration != null && duration != C.TIME_UNSET) {
            // Hack to disable tracking seeker progress and allow the buffering to occur after seeking
            didSeek = true
            // progress is a percentage; the duration is divided by 100 first with integer
            // division. For example, 3605000 ms at 50 gives 36050 * 50 = 1802500 ms.
            val ms = progress * (duration / 100)
            mediaServiceConnection.player?.seekTo(ms)
        }
        trackAction(AnalyticsAction.SLIDER, true)
    }

    fun stop() {
        val media = mediaServiceConnection.player?.currentMediaItem

        // A live item with ads enabled is paused through the ad stream controller, matching how
        // play starts it. A null item or any other case stops the connection.
        if (media != null && media.isLive && adsEnabled == true) {
            adStreamManager.pause()
        } else {
            mediaServiceConnection.stop()
        }
    }

    fun trackAction(action: Action, sendMediaName: Boolean) {
        // The label comes from the full-screen brand mapping's actions for this action, falling
        // back to an empty string when it is missing.
        val navigationName = brandMapper.get(AppScreen.FULL_SCREEN).actions?.get(action) ?: ""

        viewModelScope.launch {
            with(HashMap<String, String>()) {
                put("event_navigation_action", "navigation")
                put("event_navigation_name", navigationName)
                put("event_navigation_browsing_method", "click")

                // For user actions on the full screen player, include the current playing media in analytics
                if (sendMediaName) {
                    // media_name is added only when requested and the player has a current item
                    // with a title.
                    mediaServiceConnection.player?.currentMediaItem?.mediaMetadata?.title?.let {
                        put("media_name", it.toString())
                    }
                }

                analyticsTrackingUseCase.track(TrackingData.Action(this))
            }
        }
    }

    fun trackPage(screen: AppScreen) {
        viewModelScope.launch {
            // NOW_PLAYING uses its mapping as it is. Any other screen takes the FULL_SCREEN
            // mapping and formats the media type string into its page name, section and type.
            val pageAnalyticsData = if (screen == AppScreen.NOW_PLAYING) {
                brandMapper.get(AppScreen.NOW_PLAYING)
            } else {
                // Uses the same EMPTY-means-nothing fallback to the last played media as the state
                // flow.
                val current = mediaServiceConnection.nowPlaying.value
                val media = (if (current == MediaItem.EMPTY) null else current)
                    ?: mediaServiceConnection.getLastPlayedMedia()

                brandMapper.get(AppScreen.FULL_SCREEN).run {
                    val parentIdType = media?.getMediaType().toString()
                    copy(
                        pageName = pageName.format(parentIdType),
                        pageSection = pageSection.format(parentIdType),
                        pageType = pageType.format(parentIdType)
                    )
                }
            }

            // The page map is built from the chosen mapping, including its site name and
            // restriction values.
            val trackingData = TrackingData.Page(
                getPageTrackingMap(
                    pageName = pageAnalyticsData.pageName,
                    pageSection = pageAnalyticsData.pageSection,
                    pageType = pageAnalyticsData.pageType,
                    pageSiteName = pageAnalyticsData.pageSiteName,
                    restricted = pageAnalyticsData.pageRestrictions
                )
            )

            analyticsTrackingUseCase.track(trackingData)
            // Runs after the analytics call in the same coroutine, with the current sign-in status
            // and the same page name.
            welredorPageTrackUseCase.obtain(
                authenticationUseCase.isUserSignedIn(),
                pageAnalyticsData.pageName
            )
        }
    }
    // endregion

    companion object {
        /**
         * The progress text refresh interval in milliseconds, used by the ticker in
         * updateProgress.
         */
        const val ONE_SECOND = 1_000L
    }
}
