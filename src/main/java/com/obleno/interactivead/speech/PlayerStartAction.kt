/*
 * Delegates run() directly to host.detector.start(), with no checks or state of its own.
 */
package com.obleno.interactivead.speech

import speechdetector.SpeechDetector

/**
 * Starts the detector.
 */
class PlayerStartAction(private val host: SpeechDetector) {

    suspend fun run() {
        host.detector.start()
    }
}
