package com.wd.mobile.frames.frames.fullscreenplayer

/**
 * Updates the displayed progress text as the countdown ticks.
 */
internal class CountdownTickProgressUpdater(
    private val holder: WDFullscreenPlayerViewHolder,
    private val params: WDFullscreenPlayerFrameParams,
    private val frame: WDFullscreenPlayerFrame
) : (String) -> Unit {

    /**
     * Countdown ticks and elapsed-time updates both write the same progress text, so whichever
     * runs last is what shows.
     */
    override fun invoke(currentProgress: String) {
        holder.updateCurrentProgress(currentProgress, params, frame)
    }
}
