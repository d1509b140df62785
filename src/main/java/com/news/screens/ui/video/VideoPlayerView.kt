package com.news.screens.ui.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.video.VideoSize

/** Plays one video with ExoPlayer in a player view with controls, reporting to a [VideoPlayerViewListener]. */
open class VideoPlayerView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    val playerView: StyledPlayerView = StyledPlayerView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var player: ExoPlayer? = null
        private set

    /**
     * Starts [videoUri]; [mediaSourceFactory] builds the media source when given, [controllerVisibilityListener]
     * hears the controls appear and hide.
     */
    open fun setVideoUri(
        videoUri: Uri,
        listener: VideoPlayerViewListener?,
        mediaSourceFactory: MediaSource.Factory?,
        errorMessageProvider: ErrorMessageProvider<PlaybackException>?,
        controllerVisibilityListener: StyledPlayerView.ControllerVisibilityListener?,
        useController: Boolean,
        playWhenReady: Boolean
    ) {
        release()
        val builder = ExoPlayer.Builder(context)
        mediaSourceFactory?.let { builder.setMediaSourceFactory(it) }
        val exoPlayer = builder.build()
        player = exoPlayer
        listener?.let { exoPlayer.addListener(Events(it)) }
        playerView.useController = useController
        playerView.setErrorMessageProvider(errorMessageProvider)
        playerView.setControllerVisibilityListener(controllerVisibilityListener)
        playerView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUri))
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
    }

    /** 0 (muted) to 1. */
    open fun setVolume(volume: Float) {
        player?.volume = volume
    }

    open fun release() {
        playerView.player = null
        player?.release()
        player = null
    }

    private class Events(private val listener: VideoPlayerViewListener) : Player.Listener {
        override fun onRenderedFirstFrame() = listener.onRenderedFirstFrame()

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED) listener.onEnded()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) = listener.onVideoSizeChanged(
            videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio
        )

        override fun onPlayerError(error: PlaybackException) = listener.onError(error)
    }
}
