package com.wd.mobile.player.common

import androidx.media3.common.C
import androidx.media3.common.Player

/**
 * Represents the current playback state.
 *
 * @param playbackState The [Player.State] of the playback.
 * @param playWhenReady If playback will start as soon as the player is ready.
 * @param position The current playback position.
 */
class PlaybackState(
    val playbackState: @Player.State Int = Player.STATE_IDLE,
    val playWhenReady: Boolean = false,
    val position: Long = C.TIME_UNSET
    ) {

    /**
     * Returns if the player is playing.
     */
    val isPlaying: Boolean
        get() = (playbackState == Player.STATE_READY) && playWhenReady

    /**
     * Returns if the player is buffering.
     */
    fun isBuffering(): Boolean {
        // True whatever playWhenReady is, so a buffering player is never reported as playing.
        return playbackState == Player.STATE_BUFFERING
    }

    /**
     * Returns true if playback has ended.
     */
    val isEnded: Boolean
        get() = playbackState == Player.STATE_ENDED

    /**
     * Returns if the player is stopped.
     */
    val isStopped: Boolean
        get() = (playbackState == Player.STATE_READY && !playWhenReady) || playbackState == Player.STATE_IDLE

    /**
     * An unset position is shown as the text "TIME_UNSET" instead of its raw numeric value.
     */
    override fun toString(): String {
        // The first matching branch wins, so a paused READY state or any IDLE state is labelled
        // "isStopped".
        return if (isPlaying) {
            "isPlaying, ${if (position != C.TIME_UNSET) position else "TIME_UNSET"}, playbackState: $playbackState, $playWhenReady"
        } else if (isBuffering()) {
            "isBuffering, ${if (position != C.TIME_UNSET) position else "TIME_UNSET"}, playbackState: $playbackState, $playWhenReady"
        } else if (isEnded) {
            "isEnded, ${if (position != C.TIME_UNSET) position else "TIME_UNSET"}, playbackState: $playbackState, $playWhenReady"
        } else if (isStopped) {
            "isStopped, ${if (position != C.TIME_UNSET) position else "TIME_UNSET"}, playbackState: $playbackState, $playWhenReady"
        } else if (playbackState == Player.STATE_IDLE) {
            "idle, ${if (position != C.TIME_UNSET) position else "TIME_UNSET"}"
        } else if (playbackState == Player.STATE_READY) {
            "ready,  ${if (position != C.TIME_UNSET) position else "TIME_UNSET"}"
        } else {
            "unknown, $playbackState"
        }
    }
}
