package com.obleno.interactivead.speech

import speechdetector.SpeechDetector
import com.obleno.interactivead.helper.messages.WearableMessageSpeechToWatch

/**
 * Sends a pause-detector command to the watch, with initialInactivityTime.
 */
class SpeechPauseSender(private val host: SpeechDetector) {

    suspend fun run() {
        // Only initialInactivityTime is sent; a null wearableMessenger means nothing is sent at
        // all.
        host.wearableMessenger?.sendMessage(
            "/pause-detector", null,
            WearableMessageSpeechToWatch(host.initialInactivityTime)
        )
    }
}
