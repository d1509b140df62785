/*
 * Serves as a String callback that passes each elapsed-time string, with the params and frame
 * given at construction, to the holder's progress update.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

/**
 * Updates the displayed progress text as playback elapses.
 */
internal class ElapsedTimeProgressUpdater(
    private val holder: WDFullscreenPlayerViewHolder,
    private val params: WDFullscreenPlayerFrameParams,
    private val frame: WDFullscreenPlayerFrame
) : (String) -> Unit {

    override fun invoke(elapsedTime: String) {
        holder.updateCurrentProgress(elapsedTime, params, frame)
    }
}
