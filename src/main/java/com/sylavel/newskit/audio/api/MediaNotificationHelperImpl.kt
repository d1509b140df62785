/*
 * Builds and updates a media-style playback notification driven by a media session's controller.
 * notifyFor registers a controller Callback; a PLAYING or PAUSED state change rebuilds the
 * notification from the session's metadata, actions and style, posts it under the same id and
 * tells the listener, while NONE or STOPPED cancels it. With the default action methods, play and
 * pause exclude each other, so the list has three entries with the toggle second, where the
 * compact view index expects it. Large icons are cached in the shared lastIcon entry, which is
 * filled asynchronously and used on a later rebuild.
 */
package com.sylavel.newskit.audio.api

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.R

/**
 * Base implementation of [MediaNotificationHelper]. All the things that are likely to be
 * customised have been made non-private and open for overriding. A notification channel is
 * not created here.
 */
@Suppress("LongParameterList")
open class MediaNotificationHelperImpl(
    context: Context,
    audioConfig: AudioConfig,
    versionChecker: VersionChecker,
    audioIntentHelper: AudioIntentHelper,
    val imageLoader: ImageLoader
) : BaseMediaNotificationHelper(context, audioConfig, versionChecker, audioIntentHelper) {

    /**
     * The session is unused here, but it is passed so overrides can decide based on session state.
     */
    open fun actionRewind(mediaSession: MediaSessionCompat): NotificationCompat.Action? =
        NotificationCompat.Action(
            R.drawable.nk_audio_rewind,
            context.getString(R.string.nk_audio_rewind),
            audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_REWIND)
        )

    open fun actionPlay(mediaSession: MediaSessionCompat): NotificationCompat.Action? =
        if (mediaSession.controller.playbackState.state != PlaybackStateCompat.STATE_PLAYING) {
            NotificationCompat.Action(
                R.drawable.nk_audio_play,
                context.getString(R.string.nk_audio_play),
                audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_PLAY)
            )
        } else {
            null
        }

    open fun actionPause(mediaSession: MediaSessionCompat): NotificationCompat.Action? =
        if (mediaSession.controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            NotificationCompat.Action(
                R.drawable.nk_audio_pause,
                context.getString(R.string.nk_audio_pause),
                audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_PAUSE)
            )
        } else {
            null
        }

    open fun actionFastForward(mediaSession: MediaSessionCompat): NotificationCompat.Action? =
        NotificationCompat.Action(
            R.drawable.nk_audio_fast_forward,
            context.getString(R.string.nk_audio_fast_forward),
            audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_FAST_FORWARD)
        )

    /**
     * Order matters here. Nulls are dropped, so entries shift position, and compact view index 1
     * points at whichever action comes second.
     */
    open fun actions(mediaSession: MediaSessionCompat): List<NotificationCompat.Action> =
        listOfNotNull(
            actionRewind(mediaSession),
            actionPlay(mediaSession),
            actionPause(mediaSession),
            actionFastForward(mediaSession)
        )

    /**
     * Returns null by default, so createNotification applies no extender unless this is
     * overridden.
     */
    open fun extender(mediaSession: MediaSessionCompat): NotificationCompat.Extender? = null

    override fun notifyFor(
        notificationId: Int,
        mediaSession: MediaSessionCompat,
        playerManager: PlayerManager,
        listener: MediaNotificationHelper.NotificationListener?
    ) {
        // Registering posts nothing; the notification first appears on the next playback state
        // change. Each call adds another callback, and playerManager is not used.
        mediaSession.controller.registerCallback(
            Callback(notificationId, mediaSession, listener)
        )
    }

    open fun createNotification(mediaSession: MediaSessionCompat): Notification {
        val builder = createNotificationBuilder()

        // Without metadata, the notification has no title, text or large icon.
        mediaSession.controller.metadata?.let {
            withMetadata(builder, it)
            withIcon(builder, it.description)
        }

        // The same intent serves as the delete intent and as the style's cancel button, so swiping
        // away and cancelling fire the same action.
        cancelIntent?.let { builder.setDeleteIntent(it) }
        builder.setVisibility(notificationVisibility)

        builder.setSmallIcon(iconRes)

        // colorRes is converted with toInt before the color lookup.
        colorRes?.let {
            builder.setColor(ContextCompat.getColor(context, it.toInt()))
        }

        val token = mediaSession.sessionToken
        val style = createNotificationStyle(token)
        builder.setStyle(style)

        // Actions are added in list order, which fixes which one compact view index 1 shows.
        actions(mediaSession).forEach(builder::addAction)

        extender(mediaSession)?.let(builder::extend)

        return builder.build()
    }

    open fun createNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
    }

    /**
     * Compact view shows only action index 1, which is play or pause with the default actions().
     */
    open fun createNotificationStyle(token: MediaSessionCompat.Token): NotificationCompat.Style =
        MediaStyle()
            .setMediaSession(token)
            .setShowActionsInCompactView(1)
            .also { style ->
                cancelIntent?.let {
                    // The cancel button is shown only when a cancelIntent exists.
                    style.setShowCancelButton(true)
                    style.setCancelButtonIntent(it)
                }
            }

    /**
     * Include the important information in builder that we want
     */
    open fun withMetadata(
        builder: NotificationCompat.Builder,
        metadata: MediaMetadataCompat
    ) {
        val description = metadata.description
        builder.setContentTitle(description.title)
        builder.setContentText(description.subtitle)
        builder.setSubText(description.description)
    }

    /**
     * Uses the description's bitmap, else the cached icon for the same uri, else loads the icon
     * asynchronously into the cache.
     */
    open fun withIcon(builder: NotificationCompat.Builder, description: MediaDescriptionCompat) {
        if (description.iconBitmap != null) {
            builder.setLargeIcon(description.iconBitmap)
        } else {
            description.iconUri?.toString()?.let { uri ->
                if (lastIcon?.icon != null && lastIcon?.uri == uri) {
                    // This is a cache hit for the same uri from an earlier load.
                    builder.setLargeIcon(lastIcon?.icon)
                } else {
                    // The loaded bitmap is not set on the current builder; it only fills lastIcon.
                    // The icon appears when the notification is next rebuilt for that uri, for
                    // example on the next play or pause.
                    imageLoader.loadBitmapAsync(
                        context,
                        uri,
                        object : ImageLoader.BitmapCallback {
                            override fun onSuccess(bitmap: Bitmap) {
                                // This replaces the single cached entry, so only one uri's bitmap
                                // is held at a time.
                                lastIcon = BaseMediaNotificationHelper.IconEntry(uri, bitmap)
                            }

                            // A failure leaves lastIcon unchanged, so the next rebuild tries the
                            // load again.
                            override fun onError() {
                            }
                        }
                    )
                }
            }
        }
    }

    open inner class Callback(
        val notificationId: Int,
        val mediaSession: MediaSessionCompat,
        val listener: MediaNotificationHelper.NotificationListener?
    ) :
        MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            super.onPlaybackStateChanged(state)
            // Other states, such as buffering, match no branch and leave the posted notification
            // as it is.
            when (state.state) {
                PlaybackStateCompat.STATE_NONE,
                PlaybackStateCompat.STATE_STOPPED ->
                    notificationManager.cancel(notificationId)
                PlaybackStateCompat.STATE_PAUSED,
                PlaybackStateCompat.STATE_PLAYING -> {
                    // The notification is rebuilt from scratch so the play or pause action matches
                    // the new state.
                    val notification = createNotification(mediaSession)
                    notificationManager.notify(notificationId, notification)
                    listener?.onNotifyOrUpdate(notification)
                }
            }
        }
    }
}
