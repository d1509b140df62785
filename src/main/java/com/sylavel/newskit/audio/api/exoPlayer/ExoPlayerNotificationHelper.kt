/*
 * Builds and drives a media notification for ExoPlayer playback from a media session. notifyFor
 * checks that the player manager is an ExoPlayerManager. It then builds a
 * PlayerNotificationManager whose Adapter reads the title, text, content intent and artwork from
 * the session controller's metadata, and wraps the caller's listener when one is given. A Callback
 * registered on the session controller attaches the ExoPlayer to the notification manager while
 * playing, paused or buffering, and detaches it on none, stopped or session destruction. Artwork
 * loaded by URI is stored in the shared lastIcon entry, so repeated requests for the same URI
 * return the stored bitmap.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.BaseMediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.PlayerManager

import timber.log.Timber

open class ExoPlayerNotificationHelper(
    context: Context,
    audioConfig: AudioConfig,
    versionChecker: VersionChecker,
    audioIntentHelper: AudioIntentHelper,
    val imageLoader: ImageLoader
) : BaseMediaNotificationHelper(context, audioConfig, versionChecker, audioIntentHelper) {

    override fun notifyFor(
        notificationId: Int,
        mediaSession: MediaSessionCompat,
        playerManager: PlayerManager,
        listener: MediaNotificationHelper.NotificationListener?
    ) {
        // Only ExoPlayerManager exposes the ExoPlayer that the notification manager needs, so any
        // other PlayerManager fails with IllegalArgumentException before anything is built or
        // registered.
        if (playerManager !is ExoPlayerManager) {
            throw IllegalArgumentException("ExoPlayerNotification helper requires ExoPlayer. Please use implementation of ${ExoPlayerManager::class.simpleName} instead of ${playerManager::class.simpleName}")
        }

        // The listener wrapper is created only when a listener is passed; with null, the builder
        // gets no notification listener.
        with(createPlayerNotificationManager(notificationId, Adapter(mediaSession), listener?.let { ExoNotificationListener(it) })) {
            setMediaSessionToken(mediaSession.sessionToken)
            // Update player on the notification manager
            mediaSession.controller.registerCallback(createCallback(playerManager, this))
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun createCallback(
        exoPlayerManager: ExoPlayerManager,
        notificationManager: PlayerNotificationManager
    ): MediaControllerCompat.Callback =
        Callback(exoPlayerManager, notificationManager)

    /**
     * Visibility, small icon and optional colour come from the base helper; the colour is applied
     * only when colorRes is non-null and is resolved through ContextCompat. Chronometer, next and
     * previous actions are always enabled.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun createPlayerNotificationManager(notificationId: Int, adapter: PlayerNotificationManager.MediaDescriptionAdapter, listener: PlayerNotificationManager.NotificationListener?): PlayerNotificationManager =
        PlayerNotificationManager.Builder(context, notificationId, channelId, adapter)
            .apply {
                listener?.let {
                    setNotificationListener(it)
                }
            }
            .build()
            .apply {
                setVisibility(notificationVisibility)
                setSmallIcon(iconRes)
                colorRes?.let {
                    setColor(ContextCompat.getColor(context, it))
                }
                setUseChronometer(true)
                setUseNextAction(true)
                setUsePreviousAction(true)
            }

    open inner class ExoNotificationListener(val listener: MediaNotificationHelper.NotificationListener) : PlayerNotificationManager.NotificationListener {

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Only a user dismissal sends cancelIntent; cancellations reported with
            // dismissedByUser false send nothing.
            if (dismissedByUser) {
                cancelIntent?.send()
            }
        }

        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // Every post, including updates to an already shown notification, is forwarded with
            // the built Notification.
            listener.onNotifyOrUpdate(notification)
        }
    }

    open inner class Adapter(val mediaSession: MediaSessionCompat) : PlayerNotificationManager.MediaDescriptionAdapter {

        @Suppress("DEPRECATION")
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return contentIntent
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return description?.description
        }

        /**
         * The title must be non-null, so it falls back to the exo_track_unknown string when there
         * is no metadata or the description has no title.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence {
            return description?.title
                    ?: context.getString(R.string.exo_track_unknown)
        }

        /**
         * Lookup order: the description's embedded bitmap, then the stored icon if its URI
         * matches, otherwise an async load while null is returned. Example: lastIcon holds URI A
         * and the metadata switches to B, so null is returned now; when B loads, it replaces
         * lastIcon and callback.onBitmap pushes it into the notification, and the next request for
         * B returns the stored bitmap.
         */
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            val description = description ?: return null
            description.iconBitmap?.let { return@getCurrentLargeIcon it }
// if bitmap is null, check if the uri has changed
            description.iconUri?.toString()?.let {
                // A local copy lets the smart cast and the URI check use one entry even if a load
                // callback replaces the field in between.
                val lastIcon = lastIcon
                lastIcon?.icon?.let { icon ->
                    // return image if image is already cached
                    if (lastIcon.uri == it) {
                        return@getCurrentLargeIcon icon
                    }
                }

                // The failure handler is empty, so a failed load keeps the previous lastIcon and
                // leaves the notification without artwork.
                imageLoader.loadBitmapAsync(
                    context, it,
                    { loaded ->
                        this@ExoPlayerNotificationHelper.lastIcon = BaseMediaNotificationHelper.IconEntry(it, loaded)
                        callback.onBitmap(loaded)
                    },
                    {}
                )
            }

            return null
        }

        /**
         * Read on each access rather than stored, so every adapter call sees the session's current
         * metadata.
         */
        open val description: MediaDescriptionCompat? get() = mediaSession.controller.metadata?.description
    }

    /**
     * Keeps the notification manager's player in step with the session's playback state.
     */
    open class Callback(
        val exoPlayerManager: ExoPlayerManager,
        val notificationManager: PlayerNotificationManager
    ) : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            super.onPlaybackStateChanged(state)
            // Any other state leaves the currently attached player unchanged.
            when (state.state) {
                PlaybackStateCompat.STATE_NONE,
                PlaybackStateCompat.STATE_STOPPED -> {
                    notificationManager.setPlayer(null)
                }
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_PAUSED,
                PlaybackStateCompat.STATE_BUFFERING -> {
                    // When the manager has no ExoPlayer, the player is not set and an error is
                    // logged, so no notification is shown for that state.
                    exoPlayerManager.exoPlayer?.let {
                        notificationManager.setPlayer(it)
                    } ?: Timber.e("Can't show remotemedia notification without ExoPlayer for $state")
                }
            }
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // Detaching the player when the session is gone ensures the notification manager no
            // longer drives a notification for it.
            notificationManager.setPlayer(null)
        }
    }
}
