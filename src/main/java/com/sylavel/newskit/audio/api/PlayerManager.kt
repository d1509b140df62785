package com.sylavel.newskit.audio.api

import android.support.v4.media.session.MediaSessionCompat

/**
 * Plays the media of a session.
 */
interface PlayerManager {
    fun attachPlayer(mediaSession: MediaSessionCompat)
}
