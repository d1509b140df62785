/*
 * Streams and computes playback progress for one media item from the repository's latest metadata
 * and playback state. observePlaybackPosition polls both sources in a loop. On each pass it
 * extrapolates the current position while playing, turns it into progress through the calculator,
 * then emits either a value or an unavailable marker and sleeps. getPlaybackPosition runs the same
 * calculation once for a given media and state. The lastPosition field is written by every
 * emitting loop, so flows collected at the same time share it.
 */
package com.wd.mobile.media.domain.usecase

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import com.wd.mobile.core.ext.duration
import com.wd.mobile.core.ext.getMediaType
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.media.data.repo.MediaRepository
import com.wd.mobile.core.util.PlaybackProgressCalculator
import com.wd.mobile.media.domain.model.PlaybackPosition
import com.wd.mobile.media.util.PlaybackPositionUtils
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class GetPlaybackPositionUseCase @Inject constructor(
    private val mediaRepository: MediaRepository,
    private val playbackProgressCalculator: PlaybackProgressCalculator
) {
    /**
     * Holds the most recent progress computed by the polling loop. It is overwritten on each
     * playing pass and then read back for the emit that follows.
     */
    private var lastPosition: Int = 0

    fun observePlaybackPosition(mediaId: String): Flow<PlaybackPosition> = flow {

        // Runs until the collecting coroutine is cancelled. Each pass takes a fresh snapshot with
        // first() instead of collecting, so the delays below set the polling cadence.
        while (currentCoroutineContext().isActive) {
            val metaData = mediaRepository.mediaMetadata.first()
            val playbackState = mediaRepository.playbackState.first()

            // A value is emitted only while playing and only when the current metadata matches
            // mediaId. A paused or stopped player, or a different item, yields
            // PlaybackPositionUnavailable.
            if (playbackState.state == PlaybackStateCompat.STATE_PLAYING && metaData.id == mediaId) {
                // Extrapolate the position from the last update while playing
                val currentTimeInMilliseconds = if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    // Example: a position of 10,000 ms reported 2,000 ms ago at speed 1.5 gives
                    // 10,000 + 2,000 × 1.5 = 13,000 ms.
                    val timeDiff = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                    playbackState.position + (timeDiff * playbackState.playbackSpeed)
                }
                else playbackState.position

                val duration = metaData.duration()

                // The calculator's result serves two purposes: it is the wait before the next poll
                // and the interval passed to live progress.
                val sanitizedCurrentTimeInMilliseconds = playbackProgressCalculator.calculateUpdateInterval(duration, currentTimeInMilliseconds.toLong())

                // Calculate progress
                val newProgress = if (metaData.getMediaType() == MediaType.Live) {
                    // A missing start time falls back to 0.
                    val startTime = metaData.startDateTimeUTC ?: 0L
                    calculateLiveProgress(startTime, sanitizedCurrentTimeInMilliseconds)
                } else {
                    // Non-live progress takes the extrapolated position directly, based on
                    // duration.
                    calculateProgress(duration, currentTimeInMilliseconds.toLong())

                }
                lastPosition = newProgress

                emit(
                    PlaybackPosition.PlaybackPositionValue(
                        lastPosition, currentTimeInMilliseconds.toLong()
                    )
                )

                delay(sanitizedCurrentTimeInMilliseconds)
            } else {
                emit(
                    PlaybackPosition.PlaybackPositionUnavailable
                )
                // While nothing matching is playing, the loop rechecks once per second.
                delay(1000L)
            }

        }
    }

    private fun calculateProgress(duration: Long, currentPosition: Long): Int {
        return playbackProgressCalculator.calculateCatchupShowProgress(duration, currentPosition)
    }

    // Function to calculate live progress
    private fun calculateLiveProgress(startTime: Long, interval: Long): Int {
        return playbackProgressCalculator.calculateLiveShowProgress(startTime, System.currentTimeMillis(), interval)
    }

    // Builds the playback position from the media's last played position and the given state
    fun getPlaybackPosition(media: WDMedia, state: PlaybackStateCompat): PlaybackPosition {
        val position = media.extras?.get("lastPlayedPosition")?.toLong()
        // positionOf receives the state together with the extras position, which is null when the
        // key or the extras are absent.
        val playbackStatePosition = PlaybackPositionUtils.positionOf(state, position)

        val duration = media.duration()

        val sanitizedCurrentTimeInMilliseconds = playbackProgressCalculator.calculateUpdateInterval(duration, playbackStatePosition)

        // Calculate progress
        val newProgress = if (media.getMediaType() == MediaType.Live) {
            val startTime = media.startDateTimeUTC ?: 0L
            calculateLiveProgress(startTime, sanitizedCurrentTimeInMilliseconds)
        } else {
            calculateProgress(duration, playbackStatePosition)

        }
        // Unlike the flow, this always returns a value and has no unavailable case.
        return PlaybackPosition.PlaybackPositionValue(
            newProgress,
            playbackStatePosition
        )

    }
}
