/*
 * Tells whether a player is attached and, only when attached, whether it is playing.
 */
package com.wd.mobile.core.domain.player.entities

sealed class PlayerStatus {
    object NotAttached : PlayerStatus()
    data class Attached(val isPlaying: Boolean) : PlayerStatus()
}
