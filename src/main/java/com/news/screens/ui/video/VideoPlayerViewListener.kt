package com.news.screens.ui.video

import com.google.android.exoplayer2.PlaybackException

/**
 * Playback callbacks from VideoPlayerView. The activity's default implementation acts only on
 * onEnded.
 */
interface VideoPlayerViewListener {
    /** Called when video renders its first frame */
    fun onRenderedFirstFrame()

    /** Called when video finishes playback */
    fun onEnded()

    /** Called when video dimensions changed */
    fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    )

    /** Called when video playback fails */
    fun onError(e: PlaybackException)
}
