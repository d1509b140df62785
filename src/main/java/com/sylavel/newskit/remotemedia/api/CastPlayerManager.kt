package com.sylavel.newskit.remotemedia.api

import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManager

/**
 * An [ExoPlayerManager] that hands playback to a Cast device while a Cast session is up.
 */
interface CastPlayerManager : ExoPlayerManager {
    val castPlayer: CastPlayer?

    fun connectPlayer()

    fun cleanup()
}
