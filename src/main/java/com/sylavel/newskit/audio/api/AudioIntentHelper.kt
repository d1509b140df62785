package com.sylavel.newskit.audio.api

import android.app.PendingIntent

/**
 * Pending intents of the audio notification: opening the app and the playback actions.
 */
interface AudioIntentHelper {
    fun notificationIntent(): PendingIntent

    fun playbackActionIntent(action: Long): PendingIntent
}
