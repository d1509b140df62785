package com.obleno.omid.player

import com.obleno.omid.model.PlayerState
import video.VideoPlayerTracker

/**
 * Passes a [PlayerState] to the [VideoPlayerTracker] for processing.
 */
class ProcessPlayerStateAction(
    private val tracker: VideoPlayerTracker,
    private val state: PlayerState,
) {
    /**
     * The state is fixed at construction, so every call forwards that same state.
     */
    suspend operator fun invoke() {
        tracker.processPlayerState(state)
    }
}
