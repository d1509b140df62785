package com.obleno.interactivead.speech

import config.InteractiveAdConfigProvider
import speechdetector.SpeechDetector
import com.obleno.interactivead.helper.messages.WearableMessageSpeechToWatch

/**
 * Sends a start-detector command to the watch, including the detection
 * parameters.
 *
 * Properties of SpeechDetector used here:
 *   - `initialInactivityTime`
 *   - `pauseThreshold`
 *   - `resumeThreshold`
 *   - `inactivityTimeout`     — optional (null → -1)
 *   - `ignoreSilence`         — sent as Long 1/0
 *   - configInteractiveAd.ignoreSilenceDuration — sent as Long 1/0
 */
class SpeechStartSender(private val host: SpeechDetector) {

    suspend fun run() {
        // Skipped when wearableMessenger is null. A null inactivityTimeout goes out as -1, and
        // each flag as 1 (true) or 0 (false); ignoreSilenceDuration is read from the config on
        // every call.
        host.wearableMessenger?.sendMessage(
            "/start-detector", null,
            WearableMessageSpeechToWatch(
                host.initialInactivityTime,
                host.pauseThreshold,
                host.resumeThreshold,
                host.inactivityTimeout ?: -1L,
                if (host.ignoreSilence) 1L else 0L,
                if (InteractiveAdConfigProvider.configInteractiveAd.ignoreSilenceDuration) 1L else 0L
            )
        )
    }
}
