package com.sylavel.newskit.frame

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

/**
 * Snapshot of a YouTube player: its state, the video, the duration and position in seconds and
 * the loaded fraction, as reported to [NKYouTubeListener].
 */
data class YouTubeState(
    val state: PlayerConstants.PlayerState,
    val duration: Float,
    val position: Float,
    val buffered: Float,
    val videoId: String?
) {
    val isPlaying: Boolean
        get() = state == PlayerConstants.PlayerState.PLAYING

    /** A video is known and its duration has been reported. */
    val isLoaded: Boolean
        get() = videoId != null && duration > 0f

    class Builder {
        private var _state = PlayerConstants.PlayerState.UNKNOWN
        private var _duration = 0f
        private var _position = 0f
        private var _buffered = 0f
        private var _videoId: String? = null

        val state: PlayerConstants.PlayerState get() = _state
        val duration: Float get() = _duration
        val position: Float get() = _position
        val buffered: Float get() = _buffered
        val videoId: String? get() = _videoId

        fun setState(state: PlayerConstants.PlayerState) = apply { _state = state }
        fun setDuration(duration: Float) = apply { _duration = duration }
        fun setPosition(position: Float) = apply { _position = position }
        fun setBuffered(buffered: Float) = apply { _buffered = buffered }
        fun setVideoId(videoId: String?) = apply { _videoId = videoId }

        fun build() = YouTubeState(_state, _duration, _position, _buffered, _videoId)
    }
}
