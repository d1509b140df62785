/*
 * Wraps the Android TextToSpeech engine and reports its setup and utterance progress as TtsEvent
 * values on one StateFlow. Setup runs in order: initializeTextToSpeech launches the engine's
 * voice-data check, the result arrives through the EventBus subscription in handleActivityResult,
 * which builds the engine, and handleInitResult attaches the progress listener and emits
 * Initialized. Ids placed in synthesizeUtteranceIds by synthesizeToFile mark file synthesis, so
 * the listener can tell synthesis callbacks from playback ones and remove cached files on stop or
 * error.
 */
package com.sylavel.newskit.util

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice

import androidx.appcompat.app.AppCompatActivity

import com.news.screens.events.ActivityResultEvent
import com.news.screens.events.Event
import com.news.screens.events.EventBus
import com.sylavel.newskit.data.repository.repositories.TTSCacheFileRepository

import io.reactivex.disposables.Disposable

import java.io.File
import java.util.Collections

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

open class TextToSpeechHelperImpl : TextToSpeechHelper {

    companion object {
        /**
         * Matched in handleActivityResult so that only the result of the check launched by
         * initializeTextToSpeech builds the engine.
         */
        const val CHECK_TTS_INSTALLED_REQUEST_CODE = 5647
    }

    val context: Context

    val fileRepository: TTSCacheFileRepository

    /**
     * Assigned only in handleActivityResult after a passing check; the public methods that use it
     * test isInitialized first.
     */
    lateinit var textToSpeech: TextToSpeech

    /**
     * True only after handleInitResult saw SUCCESS and a readable default voice; lets
     * initializeTextToSpeech re-emit Initialized for an existing engine.
     */
    private var initSucceeded = false

    /**
     * Starts at Loading. StateFlow drops a value equal to the current one, so a repeated singleton
     * such as Error reaches collectors once, while each new class-based event is delivered.
     */
    val state: MutableStateFlow<TtsEvent>

    /**
     * Feeds every bus event to handleActivityResult; once destroy disposes it, check results are
     * no longer seen.
     */
    val disposable: Disposable

    /**
     * Ids queued by synthesizeToFile and not yet finished; synchronized because the engine calls
     * the listener on its synthesis thread while callers add ids.
     */
    var synthesizeUtteranceIds: MutableSet<String>

    val utteranceProgressListener: UtteranceProgressListener

    constructor(context: Context, fileRepository: TTSCacheFileRepository, eventBus: EventBus) {
        this.context = context
        this.fileRepository = fileRepository
        this.state = MutableStateFlow(TtsEvent.Loading)
        this.disposable = eventBus.observable().subscribe { handleActivityResult(it) }
        this.synthesizeUtteranceIds = Collections.synchronizedSet(mutableSetOf())
        this.utteranceProgressListener = object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                // onStart only tests membership; the id stays until onDone, onStop or onError
                // removes it.
                if (synthesizeUtteranceIds.contains(utteranceId)) {
                    state.update { TtsEvent.FileSynthesizingStarted(utteranceId) }
                } else {
                    state.update { TtsEvent.PlaybackStarted(utteranceId) }
                }
            }

            override fun onDone(utteranceId: String) {
                // remove reports whether the id was present and clears it in one step, so the file
                // branch runs at most once per queued id.
                if (synthesizeUtteranceIds.remove(utteranceId)) {
                    state.update {
                        // A missing repository file for a finished synthesis is reported as
                        // FileSynthesizingError with code 1 instead of Done.
                        fileRepository.get(utteranceId)
                            ?.let { file -> TtsEvent.FileSynthesizingDone(utteranceId, file) }
                            ?: TtsEvent.FileSynthesizingError(utteranceId, 1)
                    }
                } else {
                    state.update { TtsEvent.PlaybackDone(utteranceId) }
                }
            }

            override fun onStop(utteranceId: String, interrupted: Boolean) {
                if (synthesizeUtteranceIds.remove(utteranceId)) {
                    // The file for a stopped or failed synthesis is deleted so
                    // getCachedSynthesizedFile will not return it.
                    fileRepository.delete(utteranceId)
                    state.update { TtsEvent.FileSynthesizingStopped(utteranceId) }
                } else {
                    // A stopped playback utterance is reported as PlaybackDone, like a completed
                    // one.
                    state.update { TtsEvent.PlaybackDone(utteranceId) }
                }
            }

            override fun onError(utteranceId: String) {
                // The single-argument callback delegates with error code 1.
                onError(utteranceId, 1)
            }

            override fun onError(utteranceId: String, errorCode: Int) {
                if (synthesizeUtteranceIds.remove(utteranceId)) {
                    fileRepository.delete(utteranceId)
                    state.update { TtsEvent.FileSynthesizingError(utteranceId, errorCode) }
                } else {
                    state.update { TtsEvent.PlaybackError(utteranceId, errorCode) }
                }
            }
        }
    }

    override fun destroy() {
        // Stops speech, then detaches from the bus; the engine field stays assigned.
        disappear()
        disposable.dispose()
    }

    override fun disappear() {
        if (this::textToSpeech.isInitialized) textToSpeech.stop()
    }

    /**
     * Consults only the repository, not the engine or synthesizeUtteranceIds.
     */
    override fun getCachedSynthesizedFile(utteranceId: String): File? = fileRepository.get(utteranceId)

    fun handleActivityResult(event: Event) {
        // Every bus event passes through here, so other event types and request codes are ignored.
        if(event !is ActivityResultEvent) return
        if(event.requestCode != CHECK_TTS_INSTALLED_REQUEST_CODE) return
        // CHECK_VOICE_DATA_PASS builds the engine, and handleInitResult runs when it finishes
        // binding; any other result code emits NotInstalled.
        if (event.resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            textToSpeech = TextToSpeech(context) { handleInitResult(it) }
        } else {
            state.update { TtsEvent.NotInstalled }
        }
    }

    override fun initializeTextToSpeech(activity: AppCompatActivity): StateFlow<TtsEvent> {
        // No engine yet launches the check and sets Loading; an engine whose init succeeded
        // re-emits Initialized; an engine still initializing or failed leaves state unchanged. The
        // same flow is returned in every case.
        if (!this::textToSpeech.isInitialized) {
            val checkIntent = Intent()
            checkIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA
            activity.startActivityForResult(checkIntent, CHECK_TTS_INSTALLED_REQUEST_CODE)
            state.update { TtsEvent.Loading }
        } else if (initSucceeded) {
            state.update { TtsEvent.Initialized }
        }
        return state
    }

    private fun handleInitResult(status: Int) {
        // Init fails unless status is SUCCESS and the default voice can be read; the listener is
        // attached only on success, so otherwise no playback or synthesis events are emitted.
        if (status != TextToSpeech.SUCCESS) {
            Timber.v("TEXT_TO_SPEECH_FRAME: error while initializing")
            state.update { TtsEvent.Error }
            return
        }
        if (tryGetDefaultVoice() == null) {
            Timber.v("TEXT_TO_SPEECH_FRAME: default voice is not available")
            state.update { TtsEvent.Error }
            return
        }
        textToSpeech.setOnUtteranceProgressListener(utteranceProgressListener)
        initSucceeded = true
        state.update { TtsEvent.Initialized }
    }

    /**
     * The install result is not tracked here; initializeTextToSpeech has to run again to re-check
     * the data.
     */
    override fun installTextToSpeech(activity: AppCompatActivity) {
        val installIntent = Intent()
        installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
        activity.startActivity(installIntent)
    }

    override fun isSpeaking(): Boolean? {
        // Before the engine exists this returns null rather than false and emits Error; the same
        // guard precedes speak, stop, setAudioAttributes, synthesizeToFile and trySetVoice.
        if (!this::textToSpeech.isInitialized) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text to speech is not initialized. cannot set voice.")
            state.update { TtsEvent.Error }
            return null
        }
        return textToSpeech.isSpeaking
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes) {
        if (!this::textToSpeech.isInitialized) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text to speech is not initialized. cannot set voice.")
            state.update { TtsEvent.Error }
            return
        }
        textToSpeech.setAudioAttributes(audioAttributes)
    }

    override fun speak(text: String, queueMode: Int, utteranceId: String, bundle: Bundle?) {
        if (!this::textToSpeech.isInitialized) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text to speech is not initialized. cannot set voice.")
            state.update { TtsEvent.Error }
            return
        }
        // The engine takes the bundle before the id; ids not queued by synthesizeToFile are
        // treated as playback by the listener.
        textToSpeech.speak(text, queueMode, bundle , utteranceId)
    }

    override fun stop() {
        if (!this::textToSpeech.isInitialized) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text to speech is not initialized. cannot set voice.")
            state.update { TtsEvent.Error }
            return
        }
        textToSpeech.stop()
    }

    override fun synthesizeToFile(text: String, queueMode: Int, utteranceId: String, bundle: Bundle?) {
        if (!this::textToSpeech.isInitialized) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text to speech is not initialized. cannot set voice.")
            state.update { TtsEvent.Error }
            return
        }
        // Text longer than the engine's input limit is refused with Error and nothing is queued.
        if (text.length > TextToSpeech.getMaxSpeechInputLength()) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text is too long to synthesize. Text length = ${text.length}. Max length = ${TextToSpeech.getMaxSpeechInputLength()}")
            state.update { TtsEvent.Error }
            return
        }
        // An id already in flight is skipped with no event, so the same text is not synthesized
        // twice at once.
        if (synthesizeUtteranceIds.contains(utteranceId)) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text with utteranceId=$utteranceId has already been sent to the synthesis queue")
            return
        }
        // Added before the engine call so that onStart, which can fire on another thread, already
        // sees the id as synthesis.
        synthesizeUtteranceIds.add(utteranceId)
        // If the engine refuses the request, the id and the file from create are rolled back and
        // Error is emitted.
        if (textToSpeech.synthesizeToFile(text, bundle, fileRepository.create(utteranceId), utteranceId) != TextToSpeech.SUCCESS) {
            synthesizeUtteranceIds.remove(utteranceId)
            fileRepository.delete(utteranceId)
            state.update { TtsEvent.Error }
        }
    }

    fun tryGetDefaultVoice(): Voice? {
        // Null for a missing engine and for any exception from defaultVoice; handleInitResult and
        // trySetVoice treat both as no usable voice.
        if (!this::textToSpeech.isInitialized) return null

        return try {
            textToSpeech.defaultVoice
        } catch (e: Throwable) {
            Timber.v(e, "TEXT_TO_SPEECH_FRAME: unable to get default voice.")
            null
        }
    }

    override fun trySetVoice(criteria: (Voice) -> Boolean) {
        if (!this::textToSpeech.isInitialized) {
            Timber.v("TEXT_TO_SPEECH_FRAME: text to speech is not initialized. cannot set voice.")
            state.update { TtsEvent.Error }
            return
        }
        // The assignment yields Unit, so the elvis branch runs only when no voice matches; that
        // immediately invoked lambda leaves the current voice unchanged and emits Error only if
        // the default voice cannot be read.
        textToSpeech.voices.firstOrNull(criteria)?.let { textToSpeech.voice = it } ?: {
            Timber.v("TEXT_TO_SPEECH_FRAME: no voice satisfying search criteria found. trying to fall back on default voice...")
            if (tryGetDefaultVoice() == null) state.update { TtsEvent.Error }
        }()
    }
}
