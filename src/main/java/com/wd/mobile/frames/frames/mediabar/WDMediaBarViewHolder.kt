/*
 * Renders a media bar frame. It maps the frame params to a UI model, shows the duration and a
 * read-only progress bar, and connects the play and stop buttons to a MediaBarViewModel. The view
 * model is scoped to the hosting FragmentActivity. Playback state and position flows are collected
 * against the item view's lifecycle to keep the play view and progress bar current. Dependency
 * injection in init has to finish before the view model is fetched, because fetching it reads the
 * injected factory. Button wiring and flow collection only happen when the UI model carries media.
 */
package com.wd.mobile.frames.frames.mediabar

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.ext.flowWithLifecycle
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.mediabar.mapper.MediaBarFrameParamsToUiModelMapper
import com.wd.mobile.frames.frames.mediabar.model.WDMediaBarFrameParams
import com.wd.mobile.frames.view.PlayView
import javax.inject.Inject

class WDMediaBarViewHolder(itemView: View) :
    WDFrameViewHolder<WDMediaBarFrameParams, WDMediaBarFrame>(itemView) {
    private val viewModel: MediaBarViewModel

    private val playView: PlayView by lazy { itemView.findViewById(R.id.playView) }
    private val elapsedTimeProgress: DefaultTimeBar by lazy { itemView.findViewById(R.id.elapsedTimeProgress) }
    private val labelEpisodeDuration: TextView by lazy { itemView.findViewById(R.id.labelEpisodeDuration) }

    /**
     * The injected lateinit fields are still unset at this point. Reading viewModelFactory before
     * inject runs would throw UninitializedPropertyAccessException.
     */
    init {
        with(itemView.context.applicationContext as WDNewsKitApplication) {
            appComponent.inject(this@WDMediaBarViewHolder)
        }

        // This requires the item view's context to be a FragmentActivity, otherwise the cast
        // throws ClassCastException. Every holder in the same activity gets the same view model
        // instance.
        viewModel = ViewModelProvider(
            itemView.context as FragmentActivity,
            viewModelFactory
        ).get(MediaBarViewModel::class.java)
    }

    /**
     * Adds the three play view children to the inherited map, keyed by accessibility property
     * name. Building the map triggers the lazy playView lookup.
     */
    override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
        AccessibilityType.TOGGLE_AUDIO_BUTTON_PLAY.propertyName to assignAccessibility(playView.playButton),
        AccessibilityType.TOGGLE_AUDIO_BUTTON_STOP.propertyName to assignAccessibility(playView.stopButton),
        AccessibilityType.TOGGLE_AUDIO_BUTTON_LOADING.propertyName to assignAccessibility(playView.progressView),
    )

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediaBarFrameParamsToUiModelMapper: MediaBarFrameParamsToUiModelMapper

    override fun bind(frame: WDMediaBarFrame) {
        super.bind(frame)

        val uiModel = mediaBarFrameParamsToUiModelMapper.map(frame.params)
        bindWDFrameText(labelEpisodeDuration, uiModel.duration)
        elapsedTimeProgress.apply {
            setUnplayedColor(uiModel.progressIndicatorBackgroundColor)
            setPlayedColor(uiModel.progressIndicatorTintColor)
            // With a transparent scrubber and the bar disabled, the bar only displays progress and
            // cannot be used to seek.
            setScrubberColor(Color.TRANSPARENT)
            isEnabled = false
        }

        (uiModel.stopButtonImage as? WDFrameImage.Success)?.let {
            // This runs only for WDFrameImage.Success. For any other image state, no load call is
            // made.
            playView.loadStopImage(it.loadedImage)
        }
        (uiModel.playButtonImage as? WDFrameImage.Success)?.let {
            playView.loadPlayImage(it.loadedImage)
        }

        playView.setPlayButtonId(R.id.showButtonPlay)
        playView.setStopButtonId(R.id.showButtonPause)
        playView.setBufferingIndicatorId(R.id.showBufferingIndicator)

        uiModel.media?.let { media ->
            playView.playButton.setOnClickListener {
                viewModel.play(media)
            }

            // These listeners are set only inside the media block, so a frame without media gets
            // no play or stop handlers.
            playView.stopButton.setOnClickListener {
                viewModel.stop()
            }

            // Each emitted state for this media is passed to playView.setState.
            itemView.flowWithLifecycle(viewModel.subscribeForUpdates(media)) { state ->
                playView.setState(state)
            }

            // Emissions are destructured into position and duration. If either one is null, the
            // emission is skipped and the bar keeps its last values.
            itemView.flowWithLifecycle(viewModel.position) { (position, duration) ->
                if (position == null || duration == null) {
                    return@flowWithLifecycle
                }
                elapsedTimeProgress.apply {
                    // The bar's duration is set on every emission, before the progress update
                    // receives the same duration.
                    setDuration(duration)

                    updatePlaybackProgress(
                        position,
                        duration,
                        labelEpisodeDuration,
                        uiModel.duration
                    )
                }
            }
        }
    }
}
