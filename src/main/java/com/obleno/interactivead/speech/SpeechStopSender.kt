/*
 * Sends "/stop-detector" with a WearableMessageSpeechToWatch that holds only
 * initialInactivityTime, unlike the full parameter set that SpeechStartSender sends.
 */
package com.obleno.interactivead.speech

import speechdetector.SpeechDetector
import com.obleno.interactivead.helper.messages.WearableMessageSpeechToWatch

/**
 * Sends a stop-detector command to the watch.
 */
class SpeechStopSender(private val host: SpeechDetector) {

    suspend fun run() {
        // When wearableMessenger is null, the ?. call sends nothing and run returns.
        host.wearableMessenger?.sendMessage(
            "/stop-detector", null,
            WearableMessageSpeechToWatch(host.initialInactivityTime)
        )
    }
}
