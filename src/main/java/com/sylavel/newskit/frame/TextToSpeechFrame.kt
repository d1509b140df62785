/*
 * Shows a control that reads the frame's text aloud through an injected TextToSpeechHelper and
 * switches its visible controls with the speech engine's state. Factory builds the frame from
 * TextToSpeechFrameParams, and ViewHolderFactory inflates the layout for the matching view type.
 * On bind, the ViewHolder fills its labels and then collects the helper's event flow. Each
 * TtsEvent becomes a UIState, whose setter either shows one control group or swaps the play/pause
 * icon. An Initialized event configures the voice and audio attributes, and the holder's disappear
 * and destroy callbacks are passed on to the helper.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.media.AudioAttributes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.news.screens.events.EventBus
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.TextToSpeechFrameParams
import com.sylavel.newskit.util.TextToSpeechHelper
import com.sylavel.newskit.util.TtsEvent
import com.sylavel.newskit.util.extensions.setDebouncedClickListener
import com.sylavel.newskit.util.utteranceId
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

open class TextToSpeechFrame(
    context: Context,
    params: TextToSpeechFrameParams
) : Frame<TextToSpeechFrameParams>(context, params) {

    /**
     * Only params.label gets the frame text styles here; the error and loading labels are bound
     * later in bind without this step.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(
            params.label,
            textStyles
        )
    }

    /**
     * Returns the same constant that ViewHolderFactory.getViewTypes lists, which is how this frame
     * is paired with its holder.
     */
    override val viewType: String get() = VIEW_TYPE_TEXT_TO_SPEECH_FRAME

    open class Factory : FrameFactory<TextToSpeechFrameParams> {
        override fun make(context: Context, params: TextToSpeechFrameParams): Frame<*> {
            return TextToSpeechFrame(
                context,
                params
            )
        }

        override fun paramClass(): Class<TextToSpeechFrameParams> = TextToSpeechFrameParams::class.java

        /**
         * This type key is separate from the view type string; the factory answers to "ttsframe",
         * while the holder is found by VIEW_TYPE_TEXT_TO_SPEECH_FRAME.
         */
        override fun typeKey(): String = "ttsframe"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_TEXT_TO_SPEECH_FRAME)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): ViewHolder {
            // The parent is passed so layout params resolve, but attachToRoot is false, so the
            // caller attaches the view.
            val layout = inflater.inflate(R.layout.text_to_speech_frame, parent, false)
            return ViewHolder(
                layout
            )
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<TextToSpeechFrame>(itemView) {

        /**
         * Its lateinit fields are filled in init before eventBus or ttsHelper is read; reading
         * either earlier throws UninitializedPropertyAccessException.
         */
        private val injected = Injected()

        /**
         * The views are nullable, so a layout missing an id still works; every later use goes
         * through ?. or let.
         */
        open val playPauseButton: ImageButton? = itemView.findViewById<ImageButton?>(R.id.tts_play_pause)
        open val label: TextView? = itemView.findViewById<TextView?>(R.id.tts_label)
        open val errorLabel: TextView? = itemView.findViewById<TextView?>(R.id.tts_error_label)
        open val loadingLabel: TextView? = itemView.findViewById<TextView?>(R.id.tts_loading_label)
        open val notInstalledLabel: TextView? = itemView.findViewById<TextView?>(R.id.tts_not_installed_label)
        open val notInstalledButton: Button? = itemView.findViewById<Button?>(R.id.tts_not_installed_button)

        open val successControlGroup: Group? = itemView.findViewById<Group?>(R.id.tts_success)
        open val errorControlGroup: Group? = itemView.findViewById<Group?>(R.id.tts_error)
        open val loadingControlGroup: Group? = itemView.findViewById<Group?>(R.id.tts_loading)
        open val notInstalledControlGroup: Group? = itemView.findViewById<Group?>(R.id.tts_not_installed)

        val eventBus
            get() = injected.eventBus

        val ttsHelper
            get() = injected.ttsHelper

        /**
         * The setter does not run for this initial value, so group visibility stays as the layout
         * declares it until the first assignment.
         */
        open var uiState: UIState = UIState.Loading
            set(value) {
                field = value
                // Success, Error, Loading and NotInstalled each leave exactly one group VISIBLE
                // and the other three GONE. The playback states skip this block, so the current
                // group stays as it is.
                if (value in listOf(UIState.Success, UIState.Error, UIState.Loading, UIState.NotInstalled)) {
                    successControlGroup?.visibility = if (value is UIState.Success) View.VISIBLE else View.GONE
                    errorControlGroup?.visibility = if (value is UIState.Error) View.VISIBLE else View.GONE
                    loadingControlGroup?.visibility = if (value is UIState.Loading) View.VISIBLE else View.GONE
                    notInstalledControlGroup?.visibility = if (value is UIState.NotInstalled) View.VISIBLE else View.GONE
                }

                // Only Playing shows the pause icon; Paused and Stopped both show the play icon,
                // so PlaybackDone (mapped to Stopped) resets the button to play.
                if (value in listOf(UIState.Playing, UIState.Paused, UIState.Stopped)) {
                    playPauseButton?.setImageDrawable(ContextCompat.getDrawable(
                        itemView.context,
                        if (value is UIState.Playing) R.drawable.nk_tts_pause else R.drawable.nk_tts_play
                    ))
                }
            }

        /**
         * Injection must come first, because both click handlers reach ttsHelper through injected.
         */
        init {
            (itemView.context.applicationContext as NewsKitApplication)
                .newsKitComponent.inject(injected)

            playPauseButton?.let { playPauseButton ->
                playPauseButton.setDebouncedClickListener {
                    playButtonClicked()
                }
            }
            notInstalledButton?.let { notInstalledButton ->
                notInstalledButton.setDebouncedClickListener {
                    // The view's context must be an AppCompatActivity here, or the cast throws.
                    ttsHelper.installTextToSpeech(itemView.context as AppCompatActivity)
                }
            }
        }

        open fun handleTtsEvents(ttsEvent: TtsEvent, frame: TextToSpeechFrame) {
            // The early returns for a foreign utteranceId leave uiState untouched, so one frame's
            // playback events never change another frame's controls. Any TtsEvent subtype not
            // listed falls to Error.
            uiState = when (ttsEvent) {
                is TtsEvent.Loading -> UIState.Loading
                is TtsEvent.Error -> UIState.Error
                is TtsEvent.NotInstalled -> UIState.NotInstalled

                is TtsEvent.PlaybackError -> {
                    // We only want to process events to do with the current frame here.
                    if (ttsEvent.utteranceId != frame.params.utteranceId) return
                    Timber.v("TEXT_TO_SPEECH_FRAME: error when trying to play the text errorCode=${ttsEvent.errorCode}")
                    UIState.Error
                }

                is TtsEvent.PlaybackStarted -> {
                    if (ttsEvent.utteranceId != frame.params.utteranceId) return
                    UIState.Playing
                }
                is TtsEvent.PlaybackDone -> {
                    if (ttsEvent.utteranceId != frame.params.utteranceId) return
                    UIState.Stopped
                }

                // Engine lifecycle
                is TtsEvent.Initialized -> {
                    // setupTts runs before the state turns to Success, so the voice and attributes
                    // are set before the play button becomes visible.
                    setupTts(frame)
                    UIState.Success
                }
                else -> UIState.Error
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Forwards the holder's lifecycle to the helper so the engine is released along with
            // the view.
            ttsHelper.destroy()
        }

        override fun onDisappear() {
            super.onDisappear()
            ttsHelper.disappear()
        }

        open fun playButtonClicked() {
            val params = frame?.params
            if (params == null) {
                Timber.v("TEXT_TO_SPEECH_FRAME: frame params not set. unable to initialize...")
                return
            }
            // isSpeaking is nullable; null makes the tap do nothing. true stops speech. false
            // speaks the text tagged with params.utteranceId, so the resulting PlaybackStarted and
            // PlaybackDone events pass the id check in handleTtsEvents.
            val shouldSpeak = when (ttsHelper.isSpeaking()) {
                true -> ttsHelper::stop
                false -> {{ ttsHelper.speak(params.text, utteranceId = params.utteranceId) }}
                null -> return
            }
            shouldSpeak()
        }

        open fun setupTts(frame: TextToSpeechFrame) {
            (frame.params.fallbackLocale)?.let { fallbackLocale ->
                val locale = Locale(fallbackLocale.language, fallbackLocale.country ?: "")
                ttsHelper.trySetVoice {
                    // Network voices are excluded only when allowNetwork is explicitly false; a
                    // null allowNetwork accepts them.
                    it.locale == locale
                            && !(frame.params.allowNetwork == false && it.isNetworkConnectionRequired)
                }
            }
            // Marks the output as media usage carrying speech content.
            val attr = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            ttsHelper.setAudioAttributes(attr)
        }

        override fun bind(frame: TextToSpeechFrame) {
            super.bind(frame)
            // Each label is bound only when both the styled text in params and its view exist;
            // otherwise the layout's own text stays.
            frame.params.errorLabel?.let { errorLabelStyledText ->
                errorLabel?.let { defaultLabel ->
                    bindTextView(defaultLabel, errorLabelStyledText)
                }
            }
            frame.params.label?.let { defaultLabelStyledText ->
                label?.let { defaultLabel ->
                    bindTextView(defaultLabel, defaultLabelStyledText)
                }
            }
            frame.params.loadingLabel?.let { loadingLabelStyledText ->
                loadingLabel?.let { defaultLabel ->
                    bindTextView(defaultLabel, loadingLabelStyledText)
                }
            }

            // launch runs in the holder's own coroutine scope. It starts engine initialization and
            // routes every emitted event through handleTtsEvents with this frame.
            launch {
                ttsHelper.initializeTextToSpeech(itemView.context as AppCompatActivity).collect {
                    handleTtsEvents(it, frame)
                }
            }
        }

        override fun needsVisibleObserver(): Boolean = true
        override fun needsLifeCycle(): Boolean = true
    }

    /**
     * All the states are objects, so the `in listOf` checks in the uiState setter compare against
     * single instances.
     */
    sealed interface UIState {
        object Success: UIState
        object Error: UIState
        object Loading: UIState
        object Playing: UIState
        object Paused: UIState
        object Stopped: UIState
        object NotInstalled: UIState
    }

    /**
     * Both fields are lateinit and are filled by newsKitComponent.inject in the ViewHolder's init.
     */
    open class Injected {
        @Inject
        lateinit var eventBus: EventBus

        @Inject
        lateinit var ttsHelper: TextToSpeechHelper
    }

    companion object {
        /**
         * Shared by viewType and ViewHolderFactory.getViewTypes; changing it in one place changes
         * both.
         */
        protected const val VIEW_TYPE_TEXT_TO_SPEECH_FRAME = "TextToSpeechFrame.VIEW_TYPE_TEXT_TO_SPEECH_FRAME"
    }
}
