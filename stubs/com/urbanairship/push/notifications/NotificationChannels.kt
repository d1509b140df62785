// Stand-in for the Airship SDK's notification channel types (not served), called members only: a
// channel is created in the system's NotificationManager.
package com.urbanairship.push.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

class NotificationChannelCompat(val id: String, val name: CharSequence, val importance: Int)

class NotificationChannelRegistry(private val context: Context) {
    fun createNotificationChannel(channel: NotificationChannelCompat) {
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(channel.id, channel.name, channel.importance))
    }
}
