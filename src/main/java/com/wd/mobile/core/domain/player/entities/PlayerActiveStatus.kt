/*
 * Single-case sealed type holding a ready flag, an integer playback state and progress, which
 * defaults to zero.
 */
package com.wd.mobile.core.domain.player.entities

sealed class PlayerActiveStatus {
    data class Playing(
        val playWhenReady: Boolean,
        val playbackState: Int,
        val playbackProgress: Long = 0L
    ) : PlayerActiveStatus()
}
