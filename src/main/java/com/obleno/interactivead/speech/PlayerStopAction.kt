/*
 * Delegates run() directly to host.detector.stop(), with no checks or state of its own.
 */
package com.obleno.interactivead.speech

import speechdetector.SpeechDetector

/**
 * Stops the detector.
 */
class PlayerStopAction(private val host: SpeechDetector) {

    suspend fun run() {
        host.detector.stop()
    }
}
