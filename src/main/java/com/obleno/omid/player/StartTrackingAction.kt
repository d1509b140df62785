package com.obleno.omid.player

import kotlinx.coroutines.CoroutineScope
import video.VideoPlayerTracker

/**
 * Registers the video view, if any, and starts tracking with the [VideoPlayerTracker].
 */
class StartTrackingAction(
    private val tracker: VideoPlayerTracker,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // With no video view, only an error is logged; tracking still starts below.
        tracker.videoView?.let {
            tracker.videoViewRegistration = tracker.registerVideoView(it)
        } ?: tracker.logSessionStartError()
        tracker.startTracking()
    }
}
