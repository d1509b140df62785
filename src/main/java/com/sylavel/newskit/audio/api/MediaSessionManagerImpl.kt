package com.sylavel.newskit.audio.api

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.VisibleForTesting

/**
 * Creates a [MediaSessionCompat] and calls [PlayerManager.attachPlayer]
 */
open class MediaSessionManagerImpl(
    val context: Context,
    val playerManager: PlayerManager
) : MediaSessionManager {

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var _mediaSession: MediaSessionCompat? = null

    open val mediaSessionTag = "com.sylavel.newskit.audio"

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createMediaSession(): MediaSessionCompat = MediaSessionCompat(context, mediaSessionTag)

    /**
     * The session is created once, activated, stored and then attached to the player. Later calls
     * return the stored session.
     */
    override val mediaSession: MediaSessionCompat
        get() = _mediaSession ?: createMediaSession().also {
            it.isActive = true
            _mediaSession = it
            playerManager.attachPlayer(it)
        }

    /**
     * mediaSession creates a session on demand, so calling cleanup with none existing first
     * builds and attaches one before releasing it.
     */
    override fun cleanup() {
        mediaSession.isActive = false
        mediaSession.release()
        // Clearing the field makes the next mediaSession read create a fresh session.
        _mediaSession = null
    }
}
