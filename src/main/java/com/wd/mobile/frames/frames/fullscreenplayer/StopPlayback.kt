/*
 * Stops playback through the holder's play control use case, suspending until that call returns.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

internal suspend fun WDFullscreenPlayerViewHolder.stopPlayback() {
    playControlUseCase.stop()
}
