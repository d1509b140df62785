package com.obleno.interactivead.speech

import speechdetector.SpeechDetector
import com.obleno.interactivead.helper.messages.WearableMessageSpeechToWatch

/**
 * Sends a resume-detector command to the watch, with initialInactivityTime.
 */
class SpeechResumeSender(private val host: SpeechDetector) {

    suspend fun run() {
        // Carries only initialInactivityTime, like the pause message; nothing is sent without a
        // wearableMessenger.
        host.wearableMessenger?.sendMessage(
            "/resume-detector", null,
            WearableMessageSpeechToWatch(host.initialInactivityTime)
        )
    }
}
