package com.wd.mobile.frames.frames.fullscreenplayer

import com.wd.mobile.core.ext.oneShotFlow
import com.wd.mobile.media.presentation.view.a_2
import kotlinx.coroutines.launch

/**
 * Handles seek interactions from the progress bar.
 */
class SeekEventListener(
    private val holder: WDFullscreenPlayerViewHolder,
    private val params: WDFullscreenPlayerFrameParams,
    private val frame: WDFullscreenPlayerFrame
) : a_2 {

    override fun onSeekSelected(position: Int) {
        // The seek call runs in the holder's coroutine scope, so the listener callback returns
        // without waiting.
        holder.launch {
            holder.seekMediaUseCase.f(position, params.analytics)
        }
    }

    override fun onSeeking(position: Int) {
        // Stopping the countdown first keeps its ticks from overwriting the scrubbed time shown
        // while dragging.
        holder.stopCountdown()
        holder.itemView.oneShotFlow(holder.formatPlaybackTimeUseCase.h(position)) { playbackTime ->
            holder.updateCurrentProgress(playbackTime, params, frame)
        }
    }
}
