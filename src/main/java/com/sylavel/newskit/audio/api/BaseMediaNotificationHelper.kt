/*
 * Shared base for media notification helpers. It supplies the channel settings, icon, color and
 * the tap and cancel intents, and it cancels notifications by id. On Oreo or newer, the
 * notification channel is created during construction from channelId in the audio config, together
 * with channelName, channelDescription and channelImportance. Subclasses change behavior by
 * overriding the open properties.
 */
package com.sylavel.newskit.audio.api

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.R
import java.lang.ref.Reference
import java.lang.ref.WeakReference

abstract class BaseMediaNotificationHelper(
    val context: Context,
    val audioConfig: AudioConfig,
    val versionChecker: VersionChecker,
    val audioIntentHelper: AudioIntentHelper
) : MediaNotificationHelper {

    override val channelId: String get() = audioConfig.notificationChannelId

    open val channelName: String =
        context.getString(R.string.nk_audio_notification_channel_name)

    open val channelDescription: String =
        context.getString(R.string.nk_audio_notification_channel_description)

    @get:DrawableRes
    open val iconRes: Int
        get() = R.drawable.nk_audio_notification_icon

    @get:ColorRes
    open val colorRes: Int? = null

    open val channelImportance = NotificationManagerCompat.IMPORTANCE_LOW
    open val notificationVisibility = NotificationCompat.VISIBILITY_PUBLIC

    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Channels only exist from API 26, and createNotificationChannel targets O, so it must not run
     * on older versions.
     */
    init {
        // if we're on Oreo or higher, we have to create a notification channel
        if (versionChecker.isOreoOrNewer()) {
            createNotificationChannel()
        }
    }

    override fun cancel(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun createNotificationChannel() {
        val channel = NotificationChannel(
            channelId,
            channelName,
            channelImportance
        )
        // An empty description is skipped, which leaves the channel without one.
        if (channelDescription.isNotEmpty()) channel.description = channelDescription
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Each read builds a media button intent that carries ACTION_STOP, so firing it asks the media
     * session to stop playback.
     */
    open val cancelIntent: PendingIntent get() =
        audioIntentHelper.playbackActionIntent(PlaybackStateCompat.ACTION_STOP)

    open val contentIntent: PendingIntent?
        get() = audioIntentHelper.notificationIntent()

    /**
     * Pairs an icon URI with a bitmap that is only weakly held, so icon returns null after the
     * bitmap is garbage collected while uri remains.
     */
    class IconEntry(val uri: String, bitmap: Bitmap) {

        private val reference: Reference<Bitmap> = WeakReference(bitmap)

        val icon: Bitmap? get() = reference.get()
    }
    var lastIcon: IconEntry? = null
}
