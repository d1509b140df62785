/*
 * Delegates run() directly to host.detector.pause(), with no checks or state of its own.
 */
package com.obleno.interactivead.speech

import speechdetector.SpeechDetector

/**
 * Pauses the detector.
 */
class PlayerPauseAction(private val host: SpeechDetector) {

    suspend fun run() {
        host.detector.pause()
    }
}
