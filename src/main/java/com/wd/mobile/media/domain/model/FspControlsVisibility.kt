package com.wd.mobile.media.domain.model

/** Which full screen player controls show for the media now playing. */
data class FspControlsVisibility(
    private val live: Boolean,
    private val duration: Boolean,
    private val progress: Boolean,
    private val elapsed: Boolean,
    private val rewind: Boolean,
    private val forward: Boolean,
) {
    fun isLiveVisible() = live
    fun isDurationVisible() = duration
    fun isProgressVisible() = progress
    fun isElapsedVisible() = elapsed
    fun isRewindVisible() = rewind
    fun isForwardVisible() = forward
}
