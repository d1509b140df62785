package com.wd.mobile.player.common

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/**
 * State when nothing is playing.
 */
val EMPTY_PLAYBACK_STATE = PlaybackState(
    playbackState = Player.STATE_IDLE,
    playWhenReady = false,
    position = C.TIME_UNSET
)

/**
 * Represents a [MediaItem.EMPTY] when there is nothing playing.
 */
val NOTHING_PLAYING: MediaItem = MediaItem.EMPTY
