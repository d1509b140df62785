/*
 * Delegates run() directly to host.detector.resume(), with no checks or state of its own.
 */
package com.obleno.interactivead.speech

import speechdetector.SpeechDetector

/**
 * Resumes the detector.
 */
class PlayerResumeAction(private val host: SpeechDetector) {

    suspend fun run() {
        host.detector.resume()
    }
}
