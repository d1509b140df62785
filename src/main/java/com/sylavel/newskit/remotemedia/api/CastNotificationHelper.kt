/*
 * Picks the media controller callback for the playback notification. A CastPlayerManager gets a
 * callback that detaches the notification from the player while a cast session is available; any
 * other manager gets the parent helper's callback. The nested callback steps in only for playing
 * and paused states. Every other state, and playing or paused with no cast player or no available
 * session, goes to the parent's handling.
 */
package com.sylavel.newskit.remotemedia.api

import android.content.Context
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING

import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerNotificationHelper

open class CastNotificationHelper(
    context: Context,
    audioConfig: AudioConfig,
    versionChecker: VersionChecker,
    audioIntentHelper: AudioIntentHelper,
    imageLoader: ImageLoader) : ExoPlayerNotificationHelper(context, audioConfig, versionChecker, audioIntentHelper, imageLoader) {

    override fun createCallback(
        exoPlayerManager: ExoPlayerManager,
        notificationManager: PlayerNotificationManager
    ): MediaControllerCompat.Callback {
        // A safe cast picks the cast-aware callback. A manager of any other type makes the cast
        // yield null, so the elvis falls back to the parent's default.
        return (exoPlayerManager as? CastPlayerManager)?.let {
            Callback(it, notificationManager)
        } ?: super.createCallback(exoPlayerManager, notificationManager)
    }

    open class Callback(
        val castPlayerManager: CastPlayerManager,
        notificationManager: PlayerNotificationManager
    ) : ExoPlayerNotificationHelper.Callback(castPlayerManager, notificationManager) {
        /**
         * For playing or paused with a live cast session, the early return skips the parent's
         * handling of that state entirely.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            when (state.state) {
                STATE_PLAYING, STATE_PAUSED -> {
                    val castPlayer = castPlayerManager.castPlayer
                    if (castPlayer != null && castPlayer.isCastSessionAvailable) {
                        //  while a cast session is available the notification is detached from the player
                        notificationManager.setPlayer(null)
                        return
                    }
                }
            }
            super.onPlaybackStateChanged(state)
        }

    }
}
