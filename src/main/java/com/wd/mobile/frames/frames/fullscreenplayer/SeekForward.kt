/*
 * Seeks forward through the holder's seek use case, passing the frame's analytics parameters.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

internal suspend fun WDFullscreenPlayerViewHolder.seekForward(
    frame: WDFullscreenPlayerFrame,
) {
    seekMediaUseCase.seekForward(
        analytics = frame.params.analytics,
    )
}
