/*
 * Stores the push opt-in flag in user preferences. It also plays the injected MediaPlayer for a
 * push whose data asks for sound, as long as the device is not muted.
 */
package com.zensario.tsliveen.pushnotifications

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.annotation.VisibleForTesting
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import javax.inject.Inject

class PushRepositoryImpl @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val audioManager: AudioManager,
    private val mediaPlayer: MediaPlayer
) : PushRepository {

    companion object {
        @VisibleForTesting
        const val PUSH_SOUND = "playSound"
    }

    override fun userNotificationEnabled(enabled: Boolean) {
        userPreferencesRepository.pushNotificationEnabled = enabled
    }

    override fun setNotificationSound(data: Map<String, String>) {
        val loudness = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        val ringerMode = audioManager.ringerMode
        // String?.toBoolean is true only for "true" in any letter case: "TRUE" plays, while "yes"
        // or a missing key does not.
        val playSound = data[PUSH_SOUND].toBoolean()

        if (playSound) {
            // Sound needs a nonzero notification-stream volume and the normal ringer mode; silent
            // or vibrate mode suppresses it.
            if (loudness > 0 && (
                    ringerMode != AudioManager.RINGER_MODE_SILENT &&
                        ringerMode != AudioManager.RINGER_MODE_VIBRATE
                    )
            ) {
                mediaPlayer.start()
            }
        }
    }
}
