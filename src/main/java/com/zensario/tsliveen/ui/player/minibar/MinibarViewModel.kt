/*
 * Builds the minibar's display state by combining the media service's playback state and
 * now-playing item, falling back to the last played media when nothing is loaded, and keeps that
 * state while the UI is subscribed. Each combined emission also updates a progress percentage
 * flow. The value is a one-off snapshot when playback is stopped or ended, and a once-a-second
 * polling job while playing. play and stop route live media through the ad stream controller when
 * the ads flag is true; otherwise they use the media service connection directly.
 */
package com.zensario.tsliveen.ui.player.minibar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.utils.whileUiSubscribed
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.ext.getStationId
import com.wd.mobile.core.ext.isFromMinibar
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.core.ext.lastPlayedPosition
import com.wd.mobile.core.ext.percentageProgress
import com.wd.mobile.core.ext.setIsFromMinibar
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.adwizz.AdStreamController
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.common.PlaybackState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MinibarViewModel @Inject constructor(
    private val mediaServiceConnection: MediaServiceConnection,
    private val adStreamManager: AdStreamController,
    private val obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase,
    featureConfig: FeatureConfig,
    private val configRepository: ConfigRepository,
    private val placeholderManager: PlaceholderManager,
    private val liveStationRepository: LiveStationRepository,
) : ViewModel() {

    /**
     * Holds the current polling coroutine; updateProgress cancels it before starting another, so
     * at most one loop writes progress at a time.
     */
    private var progressJob: Job? = null
    /**
     * Null means no progress has been computed yet, which tells initialProgress to use the media's
     * saved last played position rather than the player's position.
     */
    private val _progress = MutableStateFlow<Int?>(null)
    val progress: StateFlow<Int?> = _progress

    /**
     * combine re-runs the block whenever either source flow emits, so progress handling in
     * updateProgress runs on every playback or media change while this flow is collected.
     */
    val minibarState: Flow<MiniBarState>
        = combine(
            mediaServiceConnection.playbackState,
            mediaServiceConnection.nowPlaying,
        ) { playbackState, nowPlaying ->
            // Fall back to the last played media when nothing is currently loaded
            val mediaItem = (if (nowPlaying == MediaItem.EMPTY) null else nowPlaying)
                ?: mediaServiceConnection.getLastPlayedMedia()

            // Reached only when nowPlaying is MediaItem.EMPTY and there is no last played media
            // either.
            if (mediaItem == null) {
                MiniBarState.Empty
            } else {
                updateProgress(mediaItem, playbackState)

                // Branches are checked in order, so a state that is both stopped and buffering
                // shows Play, not Buffering.
                val transportControls = when {
                    playbackState.isStopped || playbackState.isEnded -> TransportControls.Play
                    playbackState.isBuffering() -> TransportControls.Buffering
                    playbackState.isPlaying -> TransportControls.Stop
                    else -> TransportControls.Play
                }
                mapMediaAndControls(mediaItem, transportControls)
            }
        }.stateIn(
            viewModelScope,
            whileUiSubscribed,
            MiniBarState.Empty
        )

    /**
     * Only an explicit true enables the live-ads path in play and stop; null and false both fall
     * back to plain playback.
     */
    private var adsEnabled: Boolean? = featureConfig.getFlag(FeatureFlag.ADS_PROVIDER)

    fun play() {
        viewModelScope.launch {
            // Does nothing when there is no player or no last played media.
            val player = mediaServiceConnection.player ?: return@launch
            val lastPlayedMedia = mediaServiceConnection.getLastPlayedMedia() ?: return@launch
            val mediaToAdd = lastPlayedMedia.setIsFromMinibar(true)

            // Same non-live media already loaded from the minibar: just resume it
            val canResume = player.currentMediaItem?.mediaId == lastPlayedMedia.mediaId
                    && !lastPlayedMedia.isLive
                    && player.currentMediaItem?.isFromMinibar == true
            // Live media never takes the resume branch, so it is always added again.
            if (canResume) {
                player.play()
            } else {
                // With ads on, the live station is found by station id. An empty station list or
                // no matching station leads to nothing being added or played.
                if (lastPlayedMedia.isLive && adsEnabled == true) {
                    val liveStationConfigs = liveStationRepository.stations.first()
                    if (liveStationConfigs.isNotEmpty()) {
                        val liveStationConfig = liveStationConfigs.find { it.stationId == lastPlayedMedia.getStationId() }

                        changeMediaItem(liveStationConfig)
                    }
                } else {
                    // Non-live media, and live media with ads off, is added at its saved position,
                    // if any, and set to start as soon as the player is ready.
                    val lastSavedProgress = mediaServiceConnection.getMediaProgress(lastPlayedMedia.mediaId)
                    mediaServiceConnection.addMedia(mediaToAdd, lastSavedProgress?.position)
                    player.playWhenReady = true
                }
            }
        }
    }

    /**
     * A null station returns early. Otherwise the decorated live item is added to the service and
     * the URI string from its local configuration is passed to the ad stream controller.
     */
    private suspend fun changeMediaItem(liveStation: LiveStation?) {
        val station = liveStation ?: return
        val placeholder = placeholderManager.get(station.stationId).minibarPlaceholderUri
        val liveMediaItem = station.toMediaItem(placeholder)
        val decoratedMediaItem = obleNoUrlDecorationUseCase.invoke(liveMediaItem)
        mediaServiceConnection.addMedia(decoratedMediaItem)
        adStreamManager.play(decoratedMediaItem.localConfiguration?.uri.toString())
    }

    fun stop() {
        // A live current item with ads on pauses the ad stream instead of stopping the media
        // service.
        val isLiveAds = mediaServiceConnection.player?.currentMediaItem?.isLive == true && adsEnabled == true
        if (isLiveAds) {
            adStreamManager.pause()
        } else {
            mediaServiceConnection.stop()
        }
    }

    /**
     * Returns an empty title when no enabled live station matches the item's station id.
     */
    private suspend fun getMinibarStationText(mediaItem: MediaItem): String {
        // Allow for Null Station Objects if station is not found
        val specificTvStation = configRepository.enabledLiveStations.first().find { it.stationId == mediaItem.getStationId() }
        return specificTvStation?.minibarStationTitle ?: ""
    }

    /**
     * Live items get no progress. The first stopped or ended emission uses the saved position;
     * later ones use the player's current position, or 0 when there is no player.
     */
    private fun initialProgress(mediaItem: MediaItem, playbackState: PlaybackState) {
        if (mediaItem.isLive) return
        if (playbackState.isStopped || playbackState.isEnded) {
            val lastPosition = when (_progress.value) {
                null -> mediaItem.lastPlayedPosition
                else -> mediaServiceConnection.player?.currentPosition ?: 0L
            }
            _progress.value = mediaItem.percentageProgress(lastPosition)
        }
    }

    private suspend fun mapMediaAndControls(
        media: MediaItem,
        transportControls: TransportControls,
    ): MiniBarState {
        // Live media shows only the station title unless the control is Stop, meaning it is
        // playing, in which case full content is shown with isLive set.
        return if (media.isLive && transportControls != TransportControls.Stop) {
            val stationText = getMinibarStationText(media)
            MiniBarState.ShowPartialContent(
                stationTitle = stationText,
                state = transportControls,
            )
        } else {
            // Podcasts use their own corner radius dimension; every other media type uses the
            // presenter one.
            val cornerRadiusResId = when (media.getMediaType()) {
                MediaType.Podcast -> R.dimen.mini_bar_podcast_image_corner_radius
                else -> R.dimen.mini_bar_presenter_image_corner_radius
            }

            MiniBarState.ShowCompleteContent(
                showTitle = media.mediaMetadata.title.toString(),
                showTime = media.mediaMetadata.artist.toString(),
                thumbnailUri = media.mediaMetadata.artworkUri ?: placeholderManager.get(media.getStationId()).minibarPlaceholderUri,
                placeholderColor = placeholderManager.get(media.getStationId()).minibarBackgroundColor,
                isLive = media.isLive,
                state = transportControls,
                cornerRadius = cornerRadiusResId,
            )
        }
    }

    /**
     * Each call cancels any running poll and starts a new one only while playing. The new poll
     * writes the percentage every 1000 ms until the next emission cancels it or the view model
     * scope ends.
     */
    private fun updateProgress(media: MediaItem, playbackState: PlaybackState) {
        initialProgress(media, playbackState)
        progressJob?.cancel()
        if (playbackState.isPlaying) {
            progressJob = viewModelScope.launch {
                while (isActive) {
                    _progress.value = media.percentageProgress(mediaServiceConnection.player?.currentPosition)
                    delay(1000)
                }
                progressJob?.cancel()
            }
        }
    }

}
