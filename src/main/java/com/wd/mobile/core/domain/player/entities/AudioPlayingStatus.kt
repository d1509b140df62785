/*
 * Models a playback command for one frame: Play carries decorated and original media details with
 * a start position defaulting to zero, and Stop carries only the frame id.
 */
package com.wd.mobile.core.domain.player.entities

sealed class AudioPlayingStatus {
    data class Play(
        val decoratedPlayMediaInfo: String,
        val decoratedPlayMediaUrl: String,
        val mediaType: String,
        val originalMedia: String,
        val frameId: String,
        val initPosition: Long = 0L
    ) : AudioPlayingStatus()

    data class Stop(
        val frameId: String
    ) : AudioPlayingStatus()
}
