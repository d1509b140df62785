package com.wd.mobile.media.domain.model

/** Which full screen player controls show for the media now playing. */
data class FspControlsVisibility(
    val isLiveVisible: Boolean,
    val isDurationVisible: Boolean,
    val isProgressVisible: Boolean,
    val isElapsedVisible: Boolean,
    val isRewindVisible: Boolean,
    val isForwardVisible: Boolean,
)
