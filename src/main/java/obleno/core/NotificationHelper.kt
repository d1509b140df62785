/*
 * Posts a local notification built from a title, text, optional image, auto-dismiss flag and tap
 * intent. showNotification picks the path: with a non-blank image URL it launches
 * showNotificationBlock, and the exception handler falls back to an image-less post; otherwise it
 * posts directly. postNotification first makes sure the channel exists, then builds and posts only
 * when POST_NOTIFICATIONS is granted. All posts from one helper use the same notification id, so a
 * later post replaces the earlier one.
 */
package obleno.core

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import sdk.ApplicationContextHolder
import com.obleno.common.log.LogType
import com.obleno.core.coroutine.showNotificationBlock
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import permissions.PermissionChecker

class NotificationHelper(
        private val notificationId: Int = Random.nextInt(),
        private val playSound: Boolean = false
) {
    private val channelId = "obleno-interactive-notification-channel"
    /**
     * Once set, createNotificationChannel skips all further work for this instance, so a later
     * appName does not change the channel.
     */
    internal var channel: NotificationChannel? = null

    private fun postNotification(context: Context, title: String, text: String, bitmap: Bitmap?, autoDismiss: Boolean?, pendingIntent: PendingIntent?) {
        createNotificationChannel(context, ApplicationContextHolder.applicationName)
        // Only an empty title falls back to the app name; a title made only of spaces is shown as
        // it is.
        val displayTitle =if(title.isEmpty()){
            ApplicationContextHolder.applicationName
        } else {
            title
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(displayTitle)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(displayTitle))
        try {
            // If setting the icon throws, the error is logged and the notification is still built
            // and posted.
            builder.setSmallIcon(context.applicationInfo.icon)
        } catch (e:Exception) {
            AppLogger.log(LogType.e,"Notification", "Notification retrieval did not succeed. Notification will not show")
        }
        autoDismiss?.let {
            builder.setAutoCancel(it)
        }
        bitmap?.let {
            builder.setLargeIcon(it)
        }
        pendingIntent?.let {
            builder.setContentIntent(it)
        }

        val information = Pair(notificationId,builder.build())
        val notification = information.second
        val id = information.first
        val manager = NotificationManagerCompat.from(context)

        // Without the permission the notification is built but never posted, and nothing reports
        // this.
        if (PermissionChecker.isGranted(PermissionChecker.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS))) {
            manager.notify(id, notification)
        }
    }

    internal fun createNotificationChannel(context: Context, appName: String) {
        // Below Android O there are no channels, so the builder's channel id is simply ignored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            val mChannel = NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = ""
            if (!playSound) {
                // Clearing the sound makes the channel silent; Android keeps a channel's sound
                // fixed once it has been created.
                mChannel.setSound(null, null)
            }
            ContextCompat.getSystemService(context, NotificationManager::class.java)?.createNotificationChannel(mChannel)
            channel = mChannel
        }
    }

    fun showNotification(title: String, text: String, imageURL: String?, autoDismiss: Boolean?, pendingIntent: PendingIntent?){
        ApplicationContextHolder.applicationContext?.let { context ->
            if (!imageURL.isNullOrEmpty() && imageURL.trim().isNotEmpty()) {
                // On failure the notification is posted without an image
                CoroutineScope(CoroutineExceptionHandler { _, _ ->
                    postNotification(context, title, text, null, autoDismiss, pendingIntent)
                }).launch {
                    showNotificationBlock(context, title, text, autoDismiss, pendingIntent, imageURL)
                }
            }
            else {
                postNotification(context, title, text,null, autoDismiss, pendingIntent)
            }
        }
    }
}
