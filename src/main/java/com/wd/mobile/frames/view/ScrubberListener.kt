package com.wd.mobile.frames.view

/**
 * Allows for the callback to be notified when a progress bar scrubber state changes
 */
interface ScrubberListener {

    /**
     * Called when a user is dragging the scrubber to adjust the progress.
     *
     * @param progress percentage at which the scrubber is currently positioned.
     */
    fun onSeeking(progress: Int)

    /**
     * Called when a listener finishes seeking the progress scrubber.
     *
     * @param progress percentage the user selected by dragging the scrubber.
     */
    fun onSeekSelected(progress: Int)
}
