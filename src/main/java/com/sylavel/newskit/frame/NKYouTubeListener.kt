/*
 * Gathers YouTube player callbacks into one YouTubeState. The player state, duration, current
 * second, loaded fraction and video id are each recorded on a shared builder as they arrive.
 * Reading state builds from whatever was last recorded. Errors are only logged and leave the
 * builder unchanged.
 */
package com.sylavel.newskit.frame

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import timber.log.Timber

open class NKYouTubeListener : AbstractYouTubePlayerListener() {
    val stateBuilder = YouTubeState.Builder()

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState
    ) {
        stateBuilder.setState(state)
    }

    override fun onVideoDuration(
        youTubePlayer: YouTubePlayer,
        duration: Float
    ) {
        stateBuilder.setDuration(duration)
    }

    override fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        second: Float
    ) {
        stateBuilder.setPosition(second)
    }

    override fun onVideoLoadedFraction(
        youTubePlayer: YouTubePlayer,
        loadedFraction: Float
    ) {
        stateBuilder.setBuffered(loadedFraction)
    }

    override fun onVideoId(
        youTubePlayer: YouTubePlayer,
        videoId: String
    ) {
        stateBuilder.setVideoId(videoId)
    }

    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerConstants.PlayerError
    ) {
        Timber.e("Youtube player $youTubePlayer failed: $error")
    }

    /**
     * Calls build on every read, so callers get the latest values the player has reported so far.
     */
    open val state: YouTubeState
        get() = stateBuilder.build()
}
