/*
 * Seeks backward through the holder's seek use case, passing the frame's analytics parameters.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

internal suspend fun WDFullscreenPlayerViewHolder.seekBackward(
    frame: WDFullscreenPlayerFrame,
) {
    seekMediaUseCase.seekBackward(
        analytics = frame.params.analytics,
    )
}
