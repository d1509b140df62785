/*
 * Shows one audio-show frame, reacting to schedule state shared through activity-scoped view
 * models. On bind, the frame params are mapped into an AudioShowUiModel, and loadAudioShowUi fills
 * the title, time, description, images, player and media-type styling. Clicks are sent to the
 * shared view model as expand or frame clicks tagged with this holder's hashCode. Every observing
 * holder then gets the resulting state and compares its id with its own hashCode to decide whether
 * to expand, collapse or highlight. Player callbacks switch the button text between play and stop.
 */
package com.wd.mobile.frames.frames.audioshow

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.providers.AudioShowUiProvider
import com.wd.mobile.frames.common.providers.FrameUiFactory
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.views.player.AudioPlayerListener
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.common.views.player.PlayerViewModel
import com.wd.mobile.frames.frames.audioshow.mapper.AudioShowFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.audioshow.model.AudioShowUiModel
import com.wd.mobile.frames.frames.audioshow.model.SchedulePageViewState
import com.wd.mobile.frames.frames.audioshow.model.WDAudioShowFrameParams
import javax.inject.Inject

class WDAudioShowViewHolder(itemView: View, private val viewType: String) :
    WDFrameViewHolder<WDAudioShowFrameParams, WDAudioShowFrame>(itemView),
    AudioPlayerView.AudioPlayerViewHolder,
    AudioPlayerListener {

    /**
     * Set by collapseView when the holder is not partially visible; onPartiallyVisibilityChange
     * uses it to request one layout once the holder shows again.
     */
    private var needToRedraw = false
    /**
     * Only the holder whose id matches an Expanded state stays true, because every other holder
     * goes through collapseView. While true, setupExpandCollapseIcon ignores layout changes so the
     * collapse icon is kept.
     */
    private var expanded = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var audioShowFrameParamsToPresentationMapper: AudioShowFrameParamsToPresentationMapper

    @Inject
    lateinit var frameUiFactory: FrameUiFactory

    /**
     * Null until the first bind; every state handler checks it, so states that arrive before
     * binding change nothing.
     */
    private var audioShowUiModel: AudioShowUiModel? = null

    /**
     * Held so a rebind can remove the previous listener before adding a new one; otherwise
     * listeners for old descriptions would pile up on the description view.
     */
    private var descriptionLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * Lazy because frameUiFactory is only injected in init; it must not be read before injection.
     */
    private val audioShowUiProvider: AudioShowUiProvider by lazy { frameUiFactory.provideAudioShowUiProvider(itemView, viewType) }

    /**
     * Kept so unbind and onDestroyView can remove it from the activity-scoped state; bind adds it
     * again.
     */
    private val scheduleObserver = Observer<SchedulePageViewState> { handleScheduleFrameStateUpdate(it) }

    private val audioShowFrameViewModel: AudioShowFrameViewModel
    private val playerViewModel: PlayerViewModel

    /**
     * Injection must come first, since viewModelFactory is used on the next lines. The item view's
     * context must be a FragmentActivity or the cast throws, and both view models are scoped to
     * that activity, so every holder in it shares them.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
        val viewModelActivity = itemView.context as FragmentActivity
        audioShowFrameViewModel = ViewModelProvider(viewModelActivity, viewModelFactory)[AudioShowFrameViewModel::class.java]
        playerViewModel = ViewModelProvider(viewModelActivity, viewModelFactory)[PlayerViewModel::class.java]
        // The observer is tied to the activity's lifecycle while the holder is bound; unbind and
        // onDestroyView remove it, so the activity does not keep recycled or dropped holders.
        audioShowFrameViewModel.scheduleViewLiveData.observe(
            viewModelActivity,
            scheduleObserver
        )
    }

    private fun handleScheduleFrameStateUpdate(data: SchedulePageViewState) {
        when (data) {
            SchedulePageViewState.Collapsed -> collapseView()
            is SchedulePageViewState.Expanded -> expandView(data)
            is SchedulePageViewState.Selected -> updateSelectedView(data)
        }
    }

    /**
     * Returns the description, icon and divider to their collapsed look for the current model.
     */
    private fun collapseView() {
        if (audioShowUiModel != null) {
            expanded = false
            audioShowUiProvider.collapseDescriptionView()
            audioShowUiProvider.expandCollapseIcon.setImageResource(audioShowUiProvider.defaultExpandIconId)
            audioShowUiProvider.dividerView.setBackgroundColor(audioShowUiModel!!.defaultCellBackgroundColor)
            needToRedraw = !isPartiallyVisible
        }
    }

    /**
     * Only the holder whose hashCode equals data.viewId gets the selected color; the rest reset to
     * the default color, and nothing changes unless the provider asks for highlighting.
     */
    private fun updateSelectedView(data: SchedulePageViewState.Selected) {
        if (audioShowUiModel != null && audioShowUiProvider.isSelectedFrameNeedHighlight) {
            if (data.viewId == hashCode()) {
                itemView.setBackgroundColor(audioShowUiModel!!.selectedCellBackgroundColor)
            } else {
                itemView.setBackgroundColor(audioShowUiModel!!.defaultCellBackgroundColor)
            }
        }
    }

    /**
     * The holder whose hashCode matches expands, shows the style's collapse icon and divider
     * color, and reports a frame click; the others collapse.
     */
    private fun expandView(data: SchedulePageViewState.Expanded) {
        if (audioShowUiModel != null) {
            expanded = true
            if (data.viewId == hashCode()) {
                audioShowUiProvider.expandDescriptionView()
                getCollapseIconId(audioShowUiModel!!.frameStyle)?.let {
                    audioShowUiProvider.expandCollapseIcon
                        .setImageResource(it)
                }
                audioShowUiProvider.dividerView.setBackgroundColor(audioShowUiModel!!.expandDividerColor)
                audioShowFrameViewModel.performFrameClick(hashCode())
            } else {
                collapseView()
            }
        }
    }

    /**
     * For example, a frame with style "tsListenLive" gets the listen-live collapse icon, and any
     * other style gets the default one.
     */
    private fun getCollapseIconId(style: String): Int? {
        return when (style) {
            "tsListenLive" -> audioShowUiProvider.defaultListenLiveCollapseIconId
            else -> audioShowUiProvider.defaultCollapseIconId
        }
    }

    /**
     * The text is bound first, and the old layout listener is removed before any new one is added.
     * Only Success gets a listener and click handling; Empty hides the icon; any other WDFrameText
     * leaves the icon as it was.
     */
    private fun updateDescriptionView(description: WDFrameText) {
        audioShowUiProvider.descriptionView.bindWDFrameText(description)
        descriptionLayoutListener?.let { audioShowUiProvider.descriptionView.removeOnLayoutChangeListener(it) }
        descriptionLayoutListener = null
        if (description is WDFrameText.Success) {
            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                setupExpandCollapseIcon(description)
            }
            descriptionLayoutListener = listener
            audioShowUiProvider.descriptionView.addOnLayoutChangeListener(listener)
            // This is a first guess from the force flag; the layout listener works out the real
            // visibility once the text has been laid out.
            audioShowUiProvider.expandCollapseIcon.isVisible = audioShowUiProvider.forceShowExpandIcon()
            audioShowUiProvider.expandCollapseIcon.setOnClickListener {
                audioShowFrameViewModel.performExpandClick(hashCode())
            }
            // New content always starts collapsed; this works because bind stores audioShowUiModel
            // before it loads the UI.
            collapseView()
        } else if (description is WDFrameText.Empty) {
            audioShowUiProvider.expandCollapseIcon.visibility = View.GONE
        }
    }

    /**
     * The full description is compared with the laid-out text, ignoring case; if they match, the
     * icon hides unless it is forced. With no layout yet the text becomes the string "null", so
     * the icon stays visible. Example: "Morning Show" against laid-out "morning show" hides the
     * icon.
     */
    private fun setupExpandCollapseIcon(description: WDFrameText.Success) {
        if (!expanded) {
            val isEqualDescription = description.text.text.equals(audioShowUiProvider.descriptionView.layout?.text.toString(), true)
            val isIconNotVisible = isEqualDescription && !audioShowUiProvider.forceShowExpandIcon()
            audioShowUiProvider.expandCollapseIcon.isVisible = !isIconNotVisible

            // The description only becomes a tap target for expanding when the icon is showing and
            // the provider allows it.
            if (audioShowUiProvider.isDescriptionClickable && !isIconNotVisible) {
                audioShowUiProvider.descriptionView.setOnClickListener {
                    audioShowFrameViewModel.performExpandClick(hashCode())
                }
            }

            audioShowUiProvider.expandCollapseIcon.setImageResource(audioShowUiProvider.defaultExpandIconId)
        }
    }

    /**
     * Runs only when the media has a non-empty contentUrl. A tap on the button frame triggers the
     * player's own click handler and also reports a frame click, so selection stays in step with
     * playback.
     */
    private fun initPlayerButtonFrame(audioShowUiModel: AudioShowUiModel) {
        if (showPlayerView()) {
            audioShowUiProvider.playerButtonFrame?.visibility = View.VISIBLE
            audioShowUiProvider.playerButtonTextView?.visibility = View.VISIBLE
            audioShowUiProvider.playerButtonTextView?.let {
                it.bindWDFrameText(audioShowUiModel.playButtonText)
            }
            audioShowUiProvider.playerButtonFrame?.background = audioShowUiModel.playerButtonFrameBackground

            audioShowUiProvider.playerButtonFrame?.setOnClickListener {
                audioShowUiProvider.playerView.callOnClick()
                audioShowFrameViewModel.performFrameClick(hashCode())
            }
        }
    }

    /**
     * Live gets the live cell background and indicators. CatchUp hides the indicators but keeps
     * the listen-live thumbnail background. Every other type hides the indicators and uses the
     * default thumbnail background.
     */
    private fun handleMediaType(audioShowUiModel: AudioShowUiModel) {
        when (audioShowUiModel.mediaType) {
            MediaType.Live -> {
                // If the provider has no live background, the cell falls back to a plain drawable
                // in the default color.
                itemView.background = audioShowUiProvider.liveCellBackground() ?: ColorDrawable(audioShowUiModel.defaultCellBackgroundColor)
                audioShowUiProvider.thumbnailListenLiveBackground()?.let { drawable: Drawable ->
                    audioShowUiProvider.thumbnailBackgroundView()?.setImageDrawable(drawable)
                }
                audioShowUiProvider.listenLiveAnimationView()?.isVisible = true
                audioShowUiProvider.listenLiveTextView()?.let { view ->
                    view.bindWDFrameText(audioShowUiModel.listenLiveIndicator)
                }
            }
            MediaType.CatchUp -> {
                audioShowUiProvider.listenLiveAnimationView()?.isVisible = false
                audioShowUiProvider.listenLiveTextView()?.isVisible = false
                itemView.setBackgroundColor(audioShowUiModel.defaultCellBackgroundColor)
                audioShowUiProvider.thumbnailListenLiveBackground()?.let { drawable: Drawable ->
                    audioShowUiProvider.thumbnailBackgroundView()?.setImageDrawable(drawable)
                }
            }
            else -> {
                audioShowUiProvider.listenLiveAnimationView()?.isVisible = false
                audioShowUiProvider.listenLiveTextView()?.isVisible = false
                itemView.setBackgroundColor(audioShowUiModel.defaultCellBackgroundColor)
                audioShowUiProvider.thumbnailDefaultBackground()?.let { drawable: Drawable ->
                    audioShowUiProvider.thumbnailBackgroundView()?.setImageDrawable(drawable)
                }
            }
        }
    }

    private fun loadAudioShowUi(audioShowUiModel: AudioShowUiModel) {
        // Reset here so a recycled holder does not carry over the expanded flag from the model it
        // showed before.
        expanded = false

        // A tap always reports a frame click, then navigates once for each action; with null or
        // empty actions it only reports the click.
        itemView.setOnClickListener {
            audioShowFrameViewModel.performFrameClick(hashCode())
            audioShowUiModel.actions?.forEach {
                val router = frame?.router
                router?.goToScreen(itemView.context, listOf(it.screenID), colorStyles, it.screenID, it.theaterID, "navigate-episode-details", null, null)
            }
        }

        audioShowUiProvider.titleView.bindWDFrameText(audioShowUiModel.title)
        audioShowUiProvider.timeTextView.bindWDFrameText(audioShowUiModel.time)
        updateDescriptionView(audioShowUiModel.description)

        // For Live media, handleMediaType later replaces this background.
        itemView.setBackgroundColor(audioShowUiModel.defaultCellBackgroundColor)
        applyImageRequest(audioShowUiProvider.thumbnailImageView, audioShowUiModel.thumbnailImage)
        applyImageRequest(audioShowUiProvider.playerView, audioShowUiModel.playButtonImage)

        // Passing this as the AudioPlayerViewHolder lets the player call back into loadImage and
        // showPlayerView.
        audioShowUiProvider.playerView.initView(
            AudioPlayerView.Params(
                contentUrl = audioShowUiModel.contentUrl,
                playImage = audioShowUiModel.playButtonImage,
                stopImage = audioShowUiModel.stopButtonImage,
                media = audioShowUiModel.media
            ),
            this
        )
        audioShowUiProvider.playerView.setAudioPlayerListener(this)

        initPlayerButtonFrame(audioShowUiModel)
        handleMediaType(audioShowUiModel)
    }

    override fun bind(frame: WDAudioShowFrame) {
        super.bind(frame)
        // A rebound holder observes again; the latest state it gets at once goes to the previous
        // model, and loading the new one below overwrites it. Observing twice is a no-op.
        audioShowFrameViewModel.scheduleViewLiveData.observe(itemView.context as FragmentActivity, scheduleObserver)
        // Stored before loading because the state handlers and player callbacks read this field.
        audioShowUiModel = audioShowFrameParamsToPresentationMapper.mapToPresentation(frame.params)
        audioShowUiModel?.let {
            loadAudioShowUi(it)
        }
    }

    override fun unbind() {
        super.unbind()
        // The model stays in place; only state updates stop until the next bind.
        audioShowFrameViewModel.scheduleViewLiveData.removeObserver(scheduleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        audioShowFrameViewModel.scheduleViewLiveData.removeObserver(scheduleObserver)
    }

    override fun needsVisibleObserver(): Boolean = true
    override fun needsLifeCycle(): Boolean = true

    /**
     * Only images that loaded successfully are applied; other results leave the player image
     * unchanged.
     */
    override fun loadImage(imageView: AudioPlayerView, image: WDFrameImage) {
        if (image is WDFrameImage.Success) {
            addImageRequest(image.imageLoader.loadInto(image.loadedImage, imageView))
        }
    }

    /**
     * True only for a non-empty contentUrl; a null model, media or URL gives false. As a side
     * effect it shows or hides the player button frame to match.
     */
    override fun showPlayerView(): Boolean {
        return (audioShowUiModel?.media?.contentUrl?.let {
            it.isNotEmpty()
        } ?: false).also {
            audioShowUiProvider.playerButtonFrame?.isVisible = it
        }
    }

    override fun onPartiallyVisibilityChange(partiallyVisible: Boolean) {
        super.onPartiallyVisibilityChange(partiallyVisible)
        // Pairs with collapseView: a collapse that happened off screen is laid out here once, and
        // the flag is then cleared.
        if (partiallyVisible && needToRedraw) {
            requestLayout()
            needToRedraw = false
        }
    }

    /**
     * Switches the button label to the stop text while playing; onStop switches it back to the
     * play text.
     */
    override fun onPlay() {
        audioShowUiModel?.let {
            audioShowUiProvider.playerButtonTextView?.let { textView ->
                textView.bindWDFrameText(it.stopButtonText)
            }
        }
    }

    override fun onStop() {
        audioShowUiModel?.let {
            audioShowUiProvider.playerButtonTextView?.let { textView ->
                textView.bindWDFrameText(it.playButtonText)
            }
        }
    }
}
