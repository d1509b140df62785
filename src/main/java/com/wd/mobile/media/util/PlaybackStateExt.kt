package com.wd.mobile.media.util

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

/** For logs: the state code, position and speed. */
fun PlaybackStateCompat.format(): String = "state=$state position=$position speed=$playbackSpeed"

object PlaybackPositionUtils {
    /**
     * The position of the session in ms, run on from its last update while playing; before the
     * session has played anything, the saved position (0 without one).
     */
    fun positionOf(state: PlaybackStateCompat, savedPosition: Long?): Long = when (state.state) {
        PlaybackStateCompat.STATE_PLAYING ->
            state.position + ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
        PlaybackStateCompat.STATE_NONE -> savedPosition ?: 0L
        else -> state.position
    }
}
