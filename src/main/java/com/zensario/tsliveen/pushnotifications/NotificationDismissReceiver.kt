/*
 * Broadcast receiver fired when a posted notification is swiped away. It injects itself, reads
 * tracking IDs from the intent extras and reports the dismissal to the push repository. newIntent
 * builds that intent by copying every entry of the message's data payload into extras, so
 * onReceive reads the same keys the payload carried.
 */
package com.zensario.tsliveen.pushnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.zensario.tsliveen.application.WDApp
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository

import javax.inject.Inject

class NotificationDismissReceiver : BroadcastReceiver() {

    @Inject
    lateinit var push: PushNotificationRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        (context?.applicationContext as WDApp).appComponent
                .pushServiceSubcomponentBuilder()
                .inject(this)
        val dnaid = intent?.getStringExtra("_dId")
        val mid = intent?.getStringExtra("_mId")
        // A missing tracking flag defaults to "on"; a null intent gives null IDs and the default
        // flag.
        val acsDeliveryTracking = intent?.getStringExtra("_acsDeliveryTracking") ?: "on"
        push.onNotificationDismissed(dnaid, mid, acsDeliveryTracking)
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?, message: RemoteMessage) : Intent {
            val intent = Intent(context,NotificationDismissReceiver::class.java)
            message.data.keys.forEach { intent.putExtra(it,message.data[it]) }
            return intent
        }
    }
}
