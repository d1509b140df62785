/*
 * Picks the transport control to show for one media item by combining the repository's playback
 * state and metadata, and re-evaluates whenever either emits. Only the item whose id equals the
 * now-playing id can show something other than Play.
 */
package com.wd.mobile.media.domain.usecase

import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.wd.mobile.core.ext.log
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.media.data.repo.MediaRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetMediaTransportControlsUseCase @Inject constructor(
    private val mediaRepository: MediaRepository,
) {
    /**
     * combine emits nothing until both repository flows have produced a value.
     */
    fun get(mediaId: String): Flow<TransportControls> = combine(
        mediaRepository.playbackState,
        mediaRepository.mediaMetadata,
    ) { playback, nowPlaying ->
        log(Log.DEBUG, "WTF mediaId: $mediaId, nowPlaying.id: ${nowPlaying.id}")
        if (mediaId == nowPlaying.id) {
            when {
                // Rewinding is grouped with buffering and connecting, so it also shows Buffering.
                playback.state == PlaybackStateCompat.STATE_BUFFERING ||
                    playback.state == PlaybackStateCompat.STATE_CONNECTING ||
                    playback.state == PlaybackStateCompat.STATE_REWINDING -> TransportControls.Buffering
                playback.state == PlaybackStateCompat.STATE_PLAYING -> TransportControls.Stop
                else -> TransportControls.Play
            }
        } else {
            // Any other item shows Play whatever the playback state, for example item B while A is
            // playing.
            TransportControls.Play
        }
    }
}
