package com.wd.mobile.media.domain.model

sealed class PlaybackPosition {
    /** progress in percent (live: update intervals elapsed), position in ms. */
    data class PlaybackPositionValue(val progress: Int, val position: Long) : PlaybackPosition()
    object PlaybackPositionUnavailable : PlaybackPosition()
}
