/*
 * Renders an on-air overview frame. The mapper is injected in init, and each bind maps the frame
 * params into a WDOnAirFrameUiModel. That model then fills the title, show time, images,
 * background colour and audio player button. The holder also acts as the player's callback:
 * AudioPlayerView asks it to load images and whether to show itself. Both answers depend on the
 * model stored during the last bind.
 */
package com.wd.mobile.frames.frames.onairoverview

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.news.screens.ui.misc.AsyncTextView
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.tools.parseColorOrDefault
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.frames.onairoverview.mapper.WDOnAirParamsToPresentationMapper
import com.wd.mobile.frames.frames.onairoverview.model.WDOnAirFrameUiModel
import com.wd.mobile.frames.frames.onairoverview.model.WDOnAirOverviewFrameParams
import timber.log.Timber
import javax.inject.Inject

class WDOnAirOverviewViewHolder(itemView: View) :
    WDFrameViewHolder<WDOnAirOverviewFrameParams, WDOnAirOverviewFrame>(itemView),
    AudioPlayerView.AudioPlayerViewHolder {

    /**
     * Stays null until a bind produces a model, and becomes null again if the mapper returns null.
     * showPlayerView reads it.
     */
    private var WDOnAirFrameUiMode: WDOnAirFrameUiModel? = null

    private val showTitleTextView: AsyncTextView = itemView.findViewById(R.id.labelShowTitle)
    private val showTimeTextView: TextView = itemView.findViewById(R.id.labelShowTime)
    private val stationLogoImageView: ImageView = itemView.findViewById(R.id.imageStationLogo)
    private val showPresenterImageView: ImageView = itemView.findViewById(R.id.imageShowPresenter)
    private val showBubbleImageView: ImageView = itemView.findViewById(R.id.imageShowBubble)
    private val showSwooshImageView: ImageView = itemView.findViewById(R.id.imageShowSwoosh)
    private val liveShowImageView: ImageView = itemView.findViewById(R.id.imageLogoLive)
    private val audioPlayerButton: AudioPlayerView = itemView.findViewById(R.id.playerButton)
    private val backgroundImage: ImageView = itemView.findViewById(R.id.imageBackgroundOnAirOverview)

    @Inject
    lateinit var framePramsToPresentationMapper :WDOnAirParamsToPresentationMapper

    /**
     * The application context must be a WDNewsKitApplication, or the cast throws. The mapper is
     * injected here, so it is ready before the first bind.
     */
    init {
        val context = itemView.context.applicationContext as WDNewsKitApplication
        context.appComponent.inject(this)
    }

    /**
     * Fills every view from the mapped model. The background colour falls back to Color.BLACK when
     * the model's colour cannot be used.
     */
    private fun loadTsOnAirUi(
        model: WDOnAirFrameUiModel
    ) {
        showTitleTextView.bindWDFrameText(model.title)
        showTimeTextView.bindWDFrameText(model.showTime)
        applyImageRequest(showBubbleImageView, model.bubbleImage)
        applyImageRequest(showPresenterImageView, model.showImage)
        applyImageRequest(showSwooshImageView, model.swooshImage)
        applyImageRequest(liveShowImageView, model.logoLive)
        applyImageRequest(stationLogoImageView, model.stationLogo)
        applyImageRequest(backgroundImage, model.backGroundImage)

        itemView.setBackgroundColor(parseColorOrDefault(model.colorBackground, Color.BLACK))
        // Passes this holder as the callback, so the player view calls back into loadImage and
        // showPlayerView below.
        audioPlayerButton.initView(
            AudioPlayerView.Params(
                model.contentUrl,
                model.buttonPlayImage,
                model.buttonStopImage,
                model.media
            ), this
        )
    }

    // Only images that resolved successfully are loaded into the player view
    override fun loadImage(imageView: AudioPlayerView, image: WDFrameImage) {
        if (image is WDFrameImage.Success) {
            addImageRequest(image.imageLoader.loadInto(image.loadedImage, imageView))
        }
    }

    /**
     * The player is shown only while a mapped model is stored.
     */
    override fun showPlayerView(): Boolean {
        return WDOnAirFrameUiMode != null
    }

    override fun bind(frame: WDOnAirOverviewFrame) {
        super.bind(frame)
        Timber.d("bind >>>")
        // The frame is mapped again on every bind, so a recycled holder shows the new frame. If
        // the result is null, loadTsOnAirUi is skipped and the views keep whatever they were last
        // given.
        WDOnAirFrameUiMode = framePramsToPresentationMapper.mapToPresentation(frame.params)
        WDOnAirFrameUiMode?.let {
            loadTsOnAirUi(it)
        }
    }
}
