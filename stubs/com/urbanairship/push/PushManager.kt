// Stand-in for the Airship SDK's push manager, listener and message (not served), called members only.
// No Airship push arrives here: the app's Firebase messages go to its own PushService.
package com.urbanairship.push

import android.content.Context
import android.os.Bundle
import com.urbanairship.push.notifications.NotificationChannelRegistry

fun interface PushListener {
    fun onPushReceived(message: PushMessage, notificationPosted: Boolean)
}

class PushMessage(private val pushBundle: Bundle) {
    fun getExtra(key: String, defaultValue: String): String = pushBundle.getString(key) ?: defaultValue
}

class PushManager(context: Context) {
    val notificationChannelRegistry = NotificationChannelRegistry(context)
    val pushListeners = mutableListOf<PushListener>()

    fun addPushListener(listener: PushListener) {
        pushListeners += listener
    }
}
