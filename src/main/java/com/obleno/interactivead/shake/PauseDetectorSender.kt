/*
 * Wraps host.detectorName in a WearableMessageShakeToWatch and sends it on the "/pause-detector"
 * path, with null as the second argument.
 */
package com.obleno.interactivead.shake

import obleno.shakedetector.ShakeDetector
import com.obleno.interactivead.helper.messages.WearableMessageShakeToWatch

/**
 * Sends a pause-detector command to the watch.
 */
class PauseDetectorSender(private val host: ShakeDetector) {

    suspend fun run() {
        // When wearableMessenger is null, the ?. call sends nothing and run returns.
        host.wearableMessenger?.sendMessage(
            "/pause-detector", null,
            WearableMessageShakeToWatch(host.detectorName)
        )
    }
}
