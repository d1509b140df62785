/*
 * Adds media playback to the text-to-speech frame, so that synthesized speech is played through a
 * media controller. A factory builds the frame from params under the "ttsframe" key, and a view
 * holder factory inflates the layout for the view type the frame reports. The view holder gets its
 * media controller manager and transform from the application's audio subcomponent. It reacts to
 * synthesis events for its own utterance id and decides on each play click whether to synthesize,
 * toggle or start playback. After bind, playback states from the controller's flow drive its UI
 * state.
 */
package com.sylavel.newskit.audio.frame

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.audio.audioSubcomponent
import com.sylavel.newskit.audio.api.MediaControllerManager
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.data.api.model.TextToSpeechFrameParams
import com.sylavel.newskit.frame.TextToSpeechFrame
import com.sylavel.newskit.util.TtsEvent
import com.sylavel.newskit.util.utteranceId
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

open class AudioTextToSpeechFrame(context: Context, params: TextToSpeechFrameParams) :
    TextToSpeechFrame(context, params) {

    /**
     * This returns the same constant that ViewHolderFactory.getViewTypes lists, which pairs this
     * frame with that view holder.
     */
    override val viewType: String
        get() = VIEW_TYPE_AUDIO_TEXT_TO_SPEECH_FRAME

    open class Factory : FrameFactory<TextToSpeechFrameParams> {

        override fun typeKey(): String = "ttsframe"

        override fun paramClass(): Class<TextToSpeechFrameParams> =
            TextToSpeechFrameParams::class.java

        override fun make(context: Context, params: TextToSpeechFrameParams) =
            AudioTextToSpeechFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_AUDIO_TEXT_TO_SPEECH_FRAME)
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            val itemView = inflater.inflate(R.layout.text_to_speech_frame, parent, false)
            return ViewHolder(itemView)
        }
    }

    open class ViewHolder(itemView: View) : TextToSpeechFrame.ViewHolder(itemView) {
        /**
         * The holder is created empty and filled by the injection in init; both of its fields are
         * lateinit, so reading them before injection would throw.
         */
        private val injected = Injected()

        /**
         * The cast throws ClassCastException if the application object is not a
         * NewsKitApplication.
         */
        init {
            (itemView.context.applicationContext as NewsKitApplication).audioSubcomponent()
                .inject(injected)
        }

        val mediaControllerManager: MediaControllerManager
            get() = injected.mediaControllerManager

        val transform: MediaModelTransform
            get() = injected.mediaModelTransform

        /**
         * This throws IllegalArgumentException while no frame is set, so play, synthesize and
         * state updates all need a bound frame.
         */
        private val params: TextToSpeechFrameParams
            get() = frame?.params
                ?: throw IllegalArgumentException("Frame params not set. unable to initialize...")

        override fun clear() {
            super.clear()
            // This undoes the mediaControllerManager.bind() call made in bind.
            mediaControllerManager.cleanup()
        }

        override fun handleTtsEvents(ttsEvent: TtsEvent, frame: TextToSpeechFrame) {
            // Each synthesis event is checked against this frame's utterance id, so holders react
            // only to their own text. For example, a FileSynthesizingDone for utterance "b" that
            // reaches a holder for "a" returns without changing state. Initialized is not
            // filtered, so it reaches every holder.
            when (ttsEvent) {
                is TtsEvent.FileSynthesizingStarted -> {
                    if (ttsEvent.utteranceId != frame.params.utteranceId) return
                    uiState = TextToSpeechFrame.UIState.Loading
                }
                is TtsEvent.FileSynthesizingDone -> {
                    if (ttsEvent.utteranceId != frame.params.utteranceId) return
                    uiState = TextToSpeechFrame.UIState.Success
                    // Playback starts as soon as the file is ready, so the click that began
                    // synthesis also leads to playback.
                    playMediaFile(ttsEvent.file)
                }
                is TtsEvent.FileSynthesizingStopped -> {
                    if (ttsEvent.utteranceId != frame.params.utteranceId) return
                    uiState = TextToSpeechFrame.UIState.Success
                }
                is TtsEvent.FileSynthesizingError -> {
                    if (ttsEvent.utteranceId != frame.params.utteranceId) return
                    Timber.v("TEXT_TO_SPEECH_FRAME: error when trying to synthesize text to speech errorCode=${ttsEvent.errorCode}")
                    uiState = TextToSpeechFrame.UIState.Error
                }
                is TtsEvent.Initialized -> {
                    uiState = TextToSpeechFrame.UIState.Success
                    // The TTS engine is set up only after it reports initialization.
                    setupTts(frame)
                }
                else -> super.handleTtsEvents(ttsEvent, frame)
            }
        }

        override fun playButtonClicked() {
            // There are three cases. If no cached file exists, synthesis starts and playback
            // follows from FileSynthesizingDone. If this utterance is already in the media
            // session, playback is toggled. Otherwise the cached file is played.
            val file = ttsHelper.getCachedSynthesizedFile(params.utteranceId)
            if (file == null || !file.exists()) {
                synthesizeFile()
            } else if (mediaControllerManager.isMediaInSession(params.utteranceId)) {
                mediaControllerManager.togglePlayback()
            } else {
                playMediaFile(file)
            }
        }

        open fun playMediaFile(file: File) {
            mediaControllerManager.play(
                transform.toMediaDescription(
                    Uri.fromFile(file),
                    params.utteranceId,
                    params.label?.text
                )
            )
        }

        open fun synthesizeFile() {
            ttsHelper.synthesizeToFile(
                text = params.text,
                utteranceId = params.utteranceId
            )
        }

        open fun updateUIState(state: MediaControllerManager.PlaybackState) {
            // Controller state is shown only while this frame's utterance is in the session. If
            // another frame's media is playing, this frame shows Stopped.
            uiState = if (mediaControllerManager.isMediaInSession(params.utteranceId)) {
                when (state) {
                    is MediaControllerManager.PlaybackState.None -> TextToSpeechFrame.UIState.Stopped
                    is MediaControllerManager.PlaybackState.Paused -> TextToSpeechFrame.UIState.Paused
                    is MediaControllerManager.PlaybackState.Playing -> TextToSpeechFrame.UIState.Playing
                }
            } else {
                TextToSpeechFrame.UIState.Stopped
            }
        }

        override fun bind(frame: TextToSpeechFrame) {
            super.bind(frame)
            mediaControllerManager.bind()
            itemView.isFocusable = false

            // The collector keeps running for each emitted playback state, in the coroutine scope
            // the holder provides.
            launch {
                mediaControllerManager.stateFlow.collect { playbackState ->
                    updateUIState(playbackState)
                }
            }
        }
    }

    class Injected {
        @Inject
        lateinit var mediaControllerManager: MediaControllerManager

        @Inject
        lateinit var mediaModelTransform: MediaModelTransform
    }

    companion object {
        /**
         * The frame's viewType and the view holder factory's getViewTypes both use this value.
         */
        const val VIEW_TYPE_AUDIO_TEXT_TO_SPEECH_FRAME =
            "AudioTextToSpeechFrame.VIEW_TYPE_AUDIO_TEXT_TO_SPEECH_FRAME"
    }
}
