/*
 * Builds the pending intents for media notifications: one that opens the app's launch activity and
 * others that send media button actions.
 */
package com.sylavel.newskit.audio.api

import android.app.PendingIntent
import android.content.Context
import androidx.media.session.MediaButtonReceiver

open class AudioIntentHelperImpl(val context: Context) : AudioIntentHelper {

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and update one pending
     * intent.
     */
    override fun notificationIntent() = PendingIntent.getActivity(
        context,
        0,
        context.packageManager.getLaunchIntentForPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    override fun playbackActionIntent(action: Long) =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, action)
}
