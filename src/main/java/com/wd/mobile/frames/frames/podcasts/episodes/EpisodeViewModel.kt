/*
 * Drives an episode's play control from the shared media service connection. play starts or
 * resumes an episode, and subscribeForUpdates merges the playback state with the now-playing item
 * into a Play, Stop or Buffering control. While that flow is collected, a single background job
 * keeps the position flow filled with the current or saved position and the duration, so position
 * only updates while the flow is being collected.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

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

class EpisodeViewModel @Inject constructor(private val mediaServiceConnection: MediaServiceConnection) : ViewModel() {

    private var positionJob: Job? = null
    /**
     * Holds position then duration; both stay null until the first update.
     */
    private val _position = MutableStateFlow<Pair<Long?, Long?>>(Pair(null, null))
    val position: StateFlow<Pair<Long?, Long?>> get() = _position

    fun play(media: WDMedia) {
        viewModelScope.launch {
            val player = mediaServiceConnection.player ?: return@launch
            val currentMediaItem = player.currentMediaItem
            // Resumes only when the player already holds this episode; otherwise the saved
            // progress is loaded and the item is added to start from that position.
            if (currentMediaItem?.mediaId == media.toMediaItem().mediaId) {
                player.play()
            } else {
                val progress = mediaServiceConnection.getMediaProgress(media.id)
                mediaServiceConnection.addMedia(media.toMediaItem(), progress?.position)
                player.playWhenReady = true
            }
        }
    }

    fun stop() {
        mediaServiceConnection.stop()
    }

    fun subscribeForUpdates(currentMedia: WDMedia): Flow<TransportControls> {
        return combine(
            mediaServiceConnection.playbackState,
            mediaServiceConnection.nowPlaying
        ) { playbackState, mediaItem ->

            // When the player's duration for this media is known, derive the end time from the start
            // time plus that duration
            val player = mediaServiceConnection.player
            val currentDuration = player?.duration?.takeIf {
                player.currentMediaItem?.mediaId == currentMedia.toMediaItem().mediaId
            }
            // For example, a start of 1000 and a player duration of 60000 gives an end of 61000;
            // an unset duration, or one from another item, leaves the media unchanged.
            val media = if (currentDuration != null && currentDuration != C.TIME_UNSET) {
                currentMedia.copy(
                    endDateTimeUTC = currentMedia.startDateTimeUTC?.plus(currentDuration)
                )
            } else {
                currentMedia
            }

            val isSame = media.toMediaItem().mediaId == mediaItem.mediaId
            if (isSame) {
                updatePosition(playbackState, media)
                when {
                    // Buffering is checked before isPlaying, so an item that is buffering shows
                    // Buffering even while it is playing.
                    playbackState.isBuffering() -> TransportControls.Buffering
                    playbackState.isPlaying -> TransportControls.Stop
                    else -> TransportControls.Play
                }
            } else {
                // Another item is playing, so any polling stops and the saved position, or 0 if
                // none is saved, is written once.
                positionJob?.cancel()
                positionJob = viewModelScope.launch {
                    val progress = mediaServiceConnection.getMediaProgress(currentMedia.id)
                    _position.value = Pair(progress?.position ?: 0L, media.duration())
                    positionJob?.cancel()
                }
                TransportControls.Play
            }
        }
    }


    private fun updatePosition(playbackState: PlaybackState, media: WDMedia) {
        positionJob?.cancel()
        positionJob = viewModelScope.launch {
            // The do-while writes at least once; the captured playbackState never changes, so the
            // next combined emission cancels this job and replaces it.
            do {
                val currentPosition = mediaServiceConnection.player?.currentPosition ?: 0L
                _position.value = Pair(currentPosition, media.duration())
                delay(1000)
            } while (playbackState.isPlaying && isActive)
            positionJob?.cancel()
        }
    }
}
