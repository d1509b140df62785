/*
 * Sends "/start-detector" through the controller's messenger with its tapTapToWatchData wrapped in
 * WearableMessageTapTapToWatch; nothing is sent when the messenger is null.
 */
package com.obleno.interactivead.detector

import com.obleno.interactivead.helper.messages.WearableMessageTapTapToWatch
import detection.DetectorController

class StartDetectorCommand(private val controller: DetectorController) {

    suspend fun execute() {
        controller.messenger?.sendMessage("/start-detector", null, WearableMessageTapTapToWatch(controller.tapTapToWatchData))
    }
}
