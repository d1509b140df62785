/*
 * Firebase messaging service that turns incoming data messages into a local notification and
 * reports delivery tracking to the push repository. onCreate injects the fields, so they are set
 * before any message callback runs. onMessageReceived first offers the payload to serendipity, and
 * only if that returns false does sendNotification build a notification. The notification's tap
 * intent comes from validateUri, and its delete intent reaches NotificationDismissReceiver. New
 * tokens are passed to serendipity.
 */
package com.zensario.tsliveen.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norrilor.serendipity.api.Serendipity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.service.sdkprovider.SdkProvider
import com.zensario.tsliveen.ui.MainActivity
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository

import timber.log.Timber

import javax.inject.Inject

class PushService : FirebaseMessagingService() {

    @Inject
    lateinit var push: PushNotificationRepository

    @Inject
    lateinit var sdkProvider: SdkProvider

    @Inject
    lateinit var pushManager: PushRepository

    @Inject
    lateinit var serendipity: Serendipity

    /**
     * Builds and posts the notification from the payload's title and body; auto-cancel removes it
     * once tapped.
     */
    private fun sendNotification(message: RemoteMessage) {

        val pendingIntent = validateUri(message)
        // Request code 0 with FLAG_UPDATE_CURRENT means each new message overwrites the extras of
        // the existing dismiss PendingIntent instead of adding another.
        val dismissPendingIntent = PendingIntent.getBroadcast(this,0,
                NotificationDismissReceiver.newIntent(this,message),PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(message.data["title"])
                .setContentText(message.data["body"])
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissPendingIntent)

        // Sound handling is handed to pushManager with the raw payload.
        pushManager.setNotificationSound(message.data)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; calling this with an existing ID does not add a second
        // channel, so it runs on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW))
        }

        // Every notification uses id 0, so a new message replaces the one already shown.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Copies each payload entry into the intent's extras, so the opened target receives the full
     * data.
     */
    private fun storeDataToExtras(data: Map<String, String>, intent: Intent) {
        for (key in data.keys) {
            intent.putExtra(key, data[key])
        }
    }

    /**
     * Chooses the tap target. A non-empty uri that URLUtil.isValidUrl accepts opens ACTION_VIEW on
     * it. Anything else, for example a missing uri or "abc", opens MainActivity.
     */
    private fun validateUri(message: RemoteMessage): PendingIntent {
        //If the push notification has a URL then lead to the default browser,
        // otherwise lead to this app
        val browserIntent: Intent
        val pendingIntent: PendingIntent

        return if (message.data["uri"]?.isNotEmpty() == true && URLUtil.isValidUrl(message.data["uri"])) {
            browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(message.data["uri"])

            storeDataToExtras(message.data, browserIntent)
            pendingIntent = PendingIntent.getActivity(this, 0, browserIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            pendingIntent
        } else {
            browserIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing MainActivity (listen live) in the task.
            browserIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            storeDataToExtras(message.data, browserIntent)
            // Unlike the browser branch, FLAG_ONE_SHOT lets this PendingIntent be sent only once.
            pendingIntent = PendingIntent.getActivity(this, 0, browserIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            pendingIntent
        }
    }

    override fun onCreate() {
        (applicationContext as WDApp).appComponent
                .pushServiceSubcomponentBuilder()
                .inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Timber.d("data payload: $data")
        // A Serendipity payload is handled and shown by Serendipity itself.
        if (serendipity.onMessageReceived(data, "")) return
        // When serendipity declines the payload, the notification is posted before the SDK setup
        // and the tracking call.
        sendNotification(remoteMessage)
        sdkProvider.initAdobeSdk()
        // Tracking is reported only for a non-empty payload. Missing IDs pass as null, and the
        // tracking flag defaults to "on", the same as in NotificationDismissReceiver.
        if (data.isNotEmpty()) {
            val dnaid = data["_dId"]
            val mid = data["_mId"]
            val acsDeliveryTracking = data["_acsDeliveryTracking"] ?: "on"
            push.onMessageReceived(dnaid,mid,acsDeliveryTracking)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only the event is logged, not the token.
        Timber.i("New token generated")
        serendipity.onNewToken(token)
    }

    companion object {
        /**
         * The single channel used for every notification this service posts.
         */
        private const val CHANNEL_ID = "com.zensario.tsliveen.CHANNEL_ID"
        private const val CHANNEL_NAME = "com.zensario.tsliveen.CHANNEL_NAME"
    }
}
