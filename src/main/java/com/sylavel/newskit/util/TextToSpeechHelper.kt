/*
 * Contract for a text-to-speech helper: initializeTextToSpeech returns the TtsEvent flow that
 * reports setup and utterance progress, and the other calls drive speech, file synthesis, voices
 * and the engine's stop.
 */
package com.sylavel.newskit.util

import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice

import androidx.appcompat.app.AppCompatActivity

import java.io.File

import kotlinx.coroutines.flow.StateFlow

interface TextToSpeechHelper {
    fun destroy()
    fun disappear()
    fun getCachedSynthesizedFile(utteranceId: String): File?
    fun initializeTextToSpeech(activity: AppCompatActivity): StateFlow<TtsEvent>
    fun installTextToSpeech(activity: AppCompatActivity)
    fun isSpeaking(): Boolean?
    fun setAudioAttributes(audioAttributes: AudioAttributes)
    /**
     * speak defaults to flushing the queue, while synthesizeToFile defaults to appending.
     */
    fun speak(text: String, queueMode: Int = TextToSpeech.QUEUE_FLUSH, utteranceId: String, bundle: Bundle? = null)
    fun stop()
    fun synthesizeToFile(text: String, queueMode: Int = TextToSpeech.QUEUE_ADD, utteranceId: String, bundle: Bundle? = null)
    fun trySetVoice(criteria: (Voice) -> Boolean)
}
