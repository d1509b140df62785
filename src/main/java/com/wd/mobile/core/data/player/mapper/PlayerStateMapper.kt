/*
 * Maps ExoPlayer state callbacks to a domain Playing status. It keeps playWhenReady only for the
 * ready or ended states and forces it to false otherwise. For example, buffering with
 * playWhenReady true maps to Playing(false, STATE_BUFFERING, progress).
 */
package com.wd.mobile.core.data.player.mapper

import com.google.android.exoplayer2.Player
import com.wd.mobile.core.domain.player.entities.PlayerActiveStatus
import javax.inject.Inject

class PlayerStateMapper @Inject constructor() {

    fun mapToDomain(
        playWhenReady: Boolean,
        playbackState: Int,
        playbackProgress: Long
    ) = when (playbackState) {
        Player.STATE_READY, Player.STATE_ENDED -> {
            PlayerActiveStatus.Playing(playWhenReady, playbackState, playbackProgress)
        }
        else -> PlayerActiveStatus.Playing(false, playbackState, playbackProgress)
    }
}
