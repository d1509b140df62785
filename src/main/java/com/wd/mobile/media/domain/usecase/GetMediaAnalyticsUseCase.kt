/*
 * Builds a map of media analytics values for one event. It pairs the caller's input with the
 * current page tracking info and an estimated playback time code, then lets MediaAnalyticsMapper
 * produce the entries.
 */
package com.wd.mobile.media.domain.usecase

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import com.wd.mobile.core.domain.analytics.GetCurrentPageTrackingInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import mediamapper.MediaAnalyticsMapper
import mediamodel.MediaAnalyticsInput
import mediamodel.MediaAnalyticsParams

class GetMediaAnalyticsUseCase @Inject constructor(
    private val playbackUseCase: PlaybackStateUseCase,
    private val getCurrentPageTrackingInfoUseCase: GetCurrentPageTrackingInfoUseCase,
    private val mapper: MediaAnalyticsMapper,
) {
    suspend fun execute(input: MediaAnalyticsInput): Map<String, String> {
        val data = mutableMapOf<String, String>()

        // Only the first playback state is taken, giving a single snapshot at call time.
        val compat = playbackUseCase.observePlaybackState().first()
        // While playing, extrapolate the position from the last update time and speed
        val position = if (compat.state == PlaybackStateCompat.STATE_PLAYING) {
            // For example, position 10000 ms, last update 2000 ms ago and speed 1.5 give 10000 +
            // 3000 = 13000 ms.
            val elapsed = SystemClock.elapsedRealtime() - compat.lastPositionUpdateTime
            (compat.position + elapsed * compat.playbackSpeed).toLong()
        } else {
            // Any state other than playing, such as paused or buffering, reports the stored
            // position as is.
            compat.position
        }
        val trackingInfo = getCurrentPageTrackingInfoUseCase.buildUseCase()

        val params = MediaAnalyticsParams(
            input = input,
            trackingInfo = trackingInfo,
            timeCodeMs = position,
        )

        data.putAll(mapper.map(params))

        return data
    }
}
