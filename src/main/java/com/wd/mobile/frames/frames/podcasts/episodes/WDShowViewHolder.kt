/*
 * Binds a show or episode frame into a list row. Frame params go through the mapper to a
 * presentation model, which fills the texts, images and the PlayView control. For podcast and
 * catch-up media, a read-only progress bar is driven from the view model's position flow. Playback
 * state flows from the view model into PlayView through collections tied to itemView's lifecycle,
 * and clicks go back to viewModel.play or stop. When accessibility is on, the whole row acts as
 * the play/stop target or gets the frame's accessibility delegate.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.news.screens.util.extensions.ContextExtension
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.data.accessibility.rootAccessibilityItem
import com.wd.mobile.core.data.accessibility.setAccessibilityDelegate
import com.wd.mobile.core.ext.flowWithLifecycle
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.core.model.WDMediaType
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.views.BottomPopup
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.ShowFrameParamsToPresentationMapper
import com.wd.mobile.frames.view.PlayView
import javax.inject.Inject

class WDShowViewHolder(itemView: View) :
    WDFrameViewHolder<WDShowFrameParams, WDShowFrame>(itemView) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModel: EpisodeViewModel

    @Inject
    lateinit var showFrameParamsToPresentationMapper: ShowFrameParamsToPresentationMapper

    @Inject
    lateinit var bottomPopup: BottomPopup

    private val playView: PlayView by lazy {
        itemView.findViewById(R.id.playView)
    }
    private val labelEpisodeTitle: TextView by lazy {
        itemView.findViewById(R.id.showTitle)
    }
    private val labelEpisodeDescription: TextView by lazy {
        itemView.findViewById(R.id.showInfo)
    }
    private val labelEpisodeDuration: TextView by lazy {
        itemView.findViewById(R.id.labelEpisodeDuration)
    }
    private val labelEpisodePublishDate: TextView by lazy {
        itemView.findViewById(R.id.showPublishedDate)
    }
    private val liveTag: ImageView by lazy {
        itemView.findViewById(R.id.liveTag)
    }
    private val imageEpisode: ImageView by lazy {
        itemView.findViewById(R.id.showImage)
    }
    private val elapsedTimeProgress: DefaultTimeBar by lazy {
        itemView.findViewById(R.id.elapsedTimeProgress)
    }

    /**
     * Injection runs at construction, so every lateinit field is set before bind is called; the
     * application context must be a WDNewsKitApplication or the cast throws.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent
            .inject(this)
    }

    override fun bind(frame: WDShowFrame) {
        super.bind(frame)

        val model = showFrameParamsToPresentationMapper.mapToPresentation(frame.params)

        labelEpisodeTitle.bindWDFrameText(model.title)
        labelEpisodeDescription.bindWDFrameText(model.description)

        labelEpisodeDuration.bindWDFrameText(model.duration)
        // The duration label is shown only for Podcast and CatchUp types, so a Live item hides it.
        labelEpisodeDuration.isVisible = model.wdMediaType is WDMediaType.Podcast ||
                model.wdMediaType is WDMediaType.CatchUp

        // Hidden on every bind; only the Podcast/CatchUp branch below configures the bar.
        elapsedTimeProgress.isVisible = false
        imageEpisode.background = model.coverBackground
        applyImageRequest(imageEpisode, model.thumbnailImage)
        labelEpisodeTitle.bindWDFrameText(model.title)

        applyImageRequest(liveTag, model.liveTagImage)
        labelEpisodePublishDate.bindWDFrameText(model.date)

        (model.stopButtonImage as? WDFrameImage.Success)?.let { stopImage ->
            playView.loadStopImage(stopImage.loadedImage)
        }

        playView.setProgressColor(model.indicatorColor)
        // With no media the control is hidden, and the state, click and progress wiring that
        // depends on media is skipped.
        playView.isVisible = model.media != null
        playView.setPlayButtonId(R.id.showButtonPlay)
        // Live items get the stop button id and every other type gets the pause id, so one
        // PlayView shows stop or pause as appropriate.
        playView.setStopButtonId(
            when (model.wdMediaType) {
                is WDMediaType.Live -> R.id.showButtonStop
                else -> R.id.showButtonPause
            }
        )
        playView.setBufferingIndicatorId(R.id.showBufferingIndicator)

        // Each bind starts collections scoped to itemView's lifecycle; the TransportControls
        // emitted for this media set PlayView's state, which setAccessibilityData later reads on
        // row clicks.
        model.media?.let { media ->
            itemView.flowWithLifecycle(viewModel.subscribeForUpdates(media)) { controls ->
                playView.setState(controls)
            }
            if (model.wdMediaType is WDMediaType.Podcast || model.wdMediaType is WDMediaType.CatchUp) {
                // Updates are applied only when both position and total duration are non-null; the
                // duration label and model.duration are passed along so the label can be refreshed
                // with progress.
                itemView.flowWithLifecycle(viewModel.position) { (playbackPosition, totalDuration) ->
                    if (playbackPosition != null && totalDuration != null) {
                        elapsedTimeProgress.setDuration(totalDuration)
                        elapsedTimeProgress.updatePlaybackProgress(
                            playbackPosition,
                            totalDuration,
                            labelEpisodeDuration,
                            model.duration
                        )
                    }
                }
                elapsedTimeProgress.setUnplayedColor(model.progressIndicatorBackgroundColor)
                elapsedTimeProgress.setPlayedColor(model.progressIndicatorTintColor)
                // A scrubber colour of 0 (fully transparent) together with isEnabled = false makes
                // the bar display-only, so the user cannot seek.
                elapsedTimeProgress.setScrubberColor(0)
                // Seeds the bar with the model's duration until the position flow supplies the
                // real total.
                elapsedTimeProgress.setDuration(model.durationInMilliseconds)
                elapsedTimeProgress.isEnabled = false
            }
        }

        (model.playButtonImage as? WDFrameImage.Success)?.let { playImage ->
            playView.loadPlayImage(playImage.loadedImage)

            // Button listeners are wired only when the play image loaded and media exists.
            model.media?.let { media ->
                playView.playButton.setOnClickListener {
                    viewModel.play(media)
                }
                playView.stopButton.setOnClickListener {
                    viewModel.stop()
                }
            }
            // Align the live tag with the title's left text inset
            (liveTag.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // For example, a title text inset left of 16 becomes 16 dp converted to pixels as
                // the tag's start margin; a title that is not Success, or has no inset, gives 0.
                // Reassigning layoutParams below makes the view apply the change.
                marginStart = ContextExtension.dpToPx(
                    itemView.context,
                    ((model.title as? WDFrameText.Success)?.text?.textInset?.left) ?: 0
                )
                liveTag.layoutParams = this
            }
        }

        // Receives the same media and play image that gate the button listeners, so row-level
        // accessibility follows the same condition.
        setAccessibilityData(model.media, model.playButtonImage)
    }

    private fun setAccessibilityData(media: WDMedia?, image: WDFrameImage?) {
        val context = itemView.context

        // Nothing is changed when accessibility is off.
        if (context.isAccessibilityEnabled()) {
            if (media != null && image is WDFrameImage.Success) {
                itemView.setOnClickListener {
                    // A Stop or Buffering state means playback is active or starting, so a row
                    // click stops it; any other state starts playing this media.
                    when (playView.state) {
                        TransportControls.Stop, TransportControls.Buffering -> viewModel.stop()
                        else -> viewModel.play(media)
                    }
                }
            } else {
                // Without playable media or a loaded play image, the row instead gets the frame
                // params' root accessibility item; this is skipped when frame, params or the item
                // is null.
                frame?.params?.rootAccessibilityItem()?.let { accessibilityItem ->
                    itemView.setAccessibilityDelegate(accessibilityItem, true)
                }
            }
        }
    }
}
