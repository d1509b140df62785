/*
 * Reacts to scrubber events from the progress bar: while dragging it halts the countdown and
 * previews the formatted position, and on selection it asks the media to seek.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import com.wd.mobile.frames.view.ScrubberListener
import kotlinx.coroutines.launch

/**
 * Handles seek interactions from the progress bar.
 */
class SeekEventListener(
    private val holder: WDFullscreenPlayerViewHolder,
    private val params: WDFullscreenPlayerFrameParams,
    private val frame: WDFullscreenPlayerFrame
) : ScrubberListener {

    override fun onSeekSelected(position: Int) {
        // The seek runs in a coroutine launched on the holder.
        holder.launch {
            holder.seekMediaUseCase.seekTo(position)
        }
    }

    override fun onSeeking(position: Int) {
        // Stops the countdown first so its ticks do not overwrite the previewed position.
        holder.stopCountdown()
        holder.updateCurrentProgress(holder.formatPlaybackTimeUseCase.format(position), params, frame)
    }
}
