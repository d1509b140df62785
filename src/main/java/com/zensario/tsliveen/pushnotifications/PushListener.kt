/*
 * Plays a bundled notification sound when an Airship push asks for one and the device allows
 * audible notifications. Every check runs inside onPushReceived, and a null context makes the
 * listener do nothing.
 */
package com.zensario.tsliveen.pushnotifications

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.urbanairship.push.PushMessage
import com.urbanairship.push.PushListener as AirshipPushListener

class PushListener(private val context: Context?) : AirshipPushListener {

    companion object {
        private const val SOUND_KEY = "playSound"
        private const val SOUND_DEFAULT_VALUE = "false"
    }

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        if (context != null) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audioManager.getStreamVolume(
                AudioManager.STREAM_NOTIFICATION
            )
            val currentMode = audioManager.getRingerMode()

            // A missing playSound extra reads as "false"; toBoolean accepts "true" in any letter
            // case, so "TRUE" also plays.
            val sound = message.getExtra(SOUND_KEY, SOUND_DEFAULT_VALUE).toBoolean()

            // Beyond the flag, sound needs a posted notification, a nonzero notification volume
            // and a ringer that is neither silent nor vibrate.
            if (sound &&
                notificationPosted &&
                currentVolume > 0 &&
                currentMode != AudioManager.RINGER_MODE_SILENT &&
                currentMode != AudioManager.RINGER_MODE_VIBRATE
            ) {
                val res = context.resources
                val notificationSound =
                    res.getIdentifier("notification_sound", "raw", context.packageName)
                MediaPlayer.create(context, notificationSound).apply {
                    // Releases the player once playback ends, since nothing else keeps a reference
                    // to it.
                    setOnCompletionListener { it.release() }
                    start()
                }
            }
        }
    }
}
