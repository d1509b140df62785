/*
 * Drives a media bar for one WDMedia: subscribeForUpdates merges the connection's playback state
 * and now-playing item into a transport control, and as a side effect starts a job that publishes
 * (position, duration) pairs into position. play and stop send commands to the shared player
 * through the connection. positionJob holds at most one running job, and each new update cancels
 * the previous one before starting its own.
 */
package com.wd.mobile.frames.frames.mediabar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import com.wd.mobile.core.ext.duration
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.common.PlaybackState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MediaBarViewModel @Inject constructor(
    internal val mediaServiceConnection: MediaServiceConnection,

) : ViewModel() {

    internal var positionJob: Job? = null
    internal val _position = MutableStateFlow<Pair<Long?, Long?>>(Pair(null, null))
    val position: StateFlow<Pair<Long?, Long?>>
        get() = _position

    /**
     * Emits once even when paused (do-while), then every second while the captured state reports
     * playing; because state is a snapshot, a playback change only takes effect when
     * subscribeForUpdates calls this again and cancels the old job. A missing player reports
     * position 0.
     */
    private fun updatePosition(state: PlaybackState, media: WDMedia) {
        positionJob?.cancel()
        positionJob = viewModelScope.launch {
            do {
                val position = mediaServiceConnection.player?.currentPosition ?: 0L
                _position.value = Pair(
                    position,
                    media.duration()
                )
                delay(1000)
            } while (state.isPlaying && isActive)
            positionJob?.cancel()
        }
    }

    fun play(media: WDMedia) {
        viewModelScope.launch {
            val player = mediaServiceConnection.player ?: return@launch
            val currentItem = player.currentMediaItem

            // Matching media ids mean this media is already loaded, so it resumes in place;
            // otherwise it is added at its saved progress position, or null when none is stored.
            if (currentItem?.mediaId == media.toMediaItem().mediaId) {
                player.play()
            } else {
                val startPosition: Long? = mediaServiceConnection.getMediaProgress(media.id)?.position
                mediaServiceConnection.addMedia(
                    media.toMediaItem(),
                    startPosition
                )
                player.playWhenReady = true
            }
        }
    }


    fun stop() = mediaServiceConnection.stop()

    fun subscribeForUpdates(currentMedia: WDMedia): Flow<TransportControls> {
        return mediaServiceConnection.playbackState
            .combine(mediaServiceConnection.nowPlaying) { playbackState, nowPlayingEntity ->
                // Force endDateTimeUTC from the player's duration so the seekbar is synchronized
                // with the actual media, when the player holds this media.
                val duration = mediaServiceConnection.player?.takeIf { it.currentMediaItem?.mediaId == currentMedia.toMediaItem().mediaId }?.duration
                // TIME_UNSET marks an unknown duration, so the media keeps its own end time; with
                // a known duration, a start of 1000 and a duration of 5000 give an end of 6000.
                val media = if (duration != null && duration != C.TIME_UNSET) {
                    currentMedia.copy(endDateTimeUTC = currentMedia.startDateTimeUTC?.let { it + duration })
                } else {
                    currentMedia
                }

                when (nowPlayingEntity.mediaId) {
                    media.toMediaItem().mediaId -> {
                        updatePosition(playbackState, media)
                        when {
                            playbackState.isBuffering() -> TransportControls.Buffering
                            playbackState.isPlaying -> TransportControls.Stop
                            else -> TransportControls.Play
                        }
                    }
                    else -> {
                        // Another item owns the player, so this bar shows the saved progress for
                        // its media (0 when none is stored) and offers Play.
                        positionJob?.cancel()
                        positionJob = viewModelScope.launch {
                            val startPosition =
                                mediaServiceConnection.getMediaProgress(currentMedia.id)
                            _position.value = Pair(
                                startPosition?.position ?: 0L,
                                media.duration()
                            )
                            positionJob?.cancel()
                        }
                        TransportControls.Play
                    }
                }
            }
    }
}
