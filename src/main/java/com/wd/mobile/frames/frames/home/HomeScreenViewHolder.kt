/*
 * Binds a HomeScreenFrame's params onto the home screen layout. That covers the title, time and
 * live-indicator texts, the background colour, a gradient bubble, the show and station images, a
 * live animation and an audio player button. Every view is looked up as nullable, so a layout
 * without one of these ids simply skips that part of binding. A text or image whose param is null
 * has its view hidden with GONE. Image loads go through addImageRequest, and the holder passes
 * itself to the player view as its AudioPlayerViewHolder, so play and stop images are loaded
 * through loadImage.
 */
package com.wd.mobile.frames.frames.home

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.util.color.ColorParserImpl
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.model.WDBubble
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.views.BubbleBackgroundImageView
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.frames.home.model.HomeScreenFrameParams

class HomeScreenViewHolder(view: View) : WDFrameViewHolder<HomeScreenFrameParams, HomeScreenFrame>(view), AudioPlayerView.AudioPlayerViewHolder {

    /**
     * findViewById gives null when the layout lacks the id, and every use below is null-safe.
     */
    private val labelShowTitle: TextView? = itemView.findViewById(R.id.labelShowTitle)
    private val labelShowTime: TextView? = itemView.findViewById(R.id.labelShowTime)
    private val liveIndicatorTextView: TextView? = itemView.findViewById(R.id.liveIndicatorTextView)
    private val container: View? = itemView.findViewById(R.id.HomeBackground)
    private val imageShowBubble: BubbleBackgroundImageView? = itemView.findViewById(R.id.imageShowBubble)
    private val imageShowPresenter: ImageView? = itemView.findViewById(R.id.imageShowPresenter)
    private val imageLogoLive: LottieAnimationView? = itemView.findViewById(R.id.imageLogoLive)
    private val audioPlayerButton: AudioPlayerView? = itemView.findViewById(R.id.audioPlayerButton)
    private val stationLogo: ImageView? = itemView.findViewById(R.id.stationLogo)

    override fun bind(frame: HomeScreenFrame) {
        super.bind(frame)
        val params = frame.params

        labelShowTitle?.let { bindNullableText(it, params.title) }
        labelShowTime?.let { bindNullableText(it, params.showTime) }
        liveIndicatorTextView?.let { bindNullableText(it, params.liveIndicator) }

        // The background is only changed when a colour string is given, and the string is parsed
        // with ColorParserImpl.
        params.colorBackground?.let {
            container?.background = ColorDrawable(ColorParserImpl.parse(it))
        }

        // The bubble is used without a null check, and its gradient needs at least two colours.
        // Index 0 becomes the start colour and index 1 the end colour, and any further colours are
        // ignored.
        val wdBubble = params.bubble.run {
            WDBubble(
                translationLeft = translationLeft,
                translationDown = translationDown,
                scale = scale,
                colorBubbleStart = ColorParserImpl.parse(gradient.colors[0]),
                colorBubbleEnd = ColorParserImpl.parse(gradient.colors[1])
            )
        }

        imageShowBubble?.setBubble(wdBubble)

        load(frame, params.showImage, imageShowPresenter)
        load(frame, params.stationLogo, stationLogo)
        // The accessibility label is the media's content source text, and it is null when the
        // media or its source is missing.
        stationLogo?.contentDescription = params.media?.contentSource?.text

        // Falls back to the static live image when no raw animation resource matches the name
        imageLogoLive?.let { liveIndicator ->
            params.liveAnimationName?.let { animationName ->
                val animationId = itemView.resources.getIdentifier(
                    animationName,
                    "raw",
                    itemView.context.packageName
                ).takeIf { it > 0 }

                // getIdentifier returns 0 for a name with no raw resource. takeIf turns that 0
                // into null, which sends control to the load on the right of ?:.
                animationId?.let { liveIndicator.setAnimation(it) } ?: load(frame, params.imageLogoLive, liveIndicator)
            } ?: load(frame, params.imageLogoLive, liveIndicator)
        }

        // The player button is only initialised when media is present, and a missing play or stop
        // image becomes WDFrameImage.Empty.
        audioPlayerButton?.let { audioPlay ->
            params.media?.let { media ->
                audioPlay.initView(
                    AudioPlayerView.Params(
                        contentUrl = media.contentUrl,
                        playImage = params.buttonPlayImage?.let {
                            // The frame's imageLoader is packed with the image so that loadImage
                            // can load it later without the frame.
                            WDFrameImage.Success(it, frame.imageLoader)
                        } ?: WDFrameImage.Empty,
                        stopImage = params.buttonStopImage?.let {
                            WDFrameImage.Success(it, frame.imageLoader)
                        } ?: WDFrameImage.Empty,
                        media = media
                    ),
                    this@HomeScreenViewHolder
                )
            }
        }
    }

    @JvmName("bindNullableTextView")
    private fun bindNullableText(textView: TextView, text: Text?) {
        // With text, the view is shown and bound. Without it, the view is set to GONE so it takes
        // no layout space.
        text?.let {
            textView.visibility = View.VISIBLE
            bindTextView(textView, text)
        } ?: run {
            textView.visibility = View.GONE
        }
    }

    /**
     * When the target is null, nothing happens. When the image is null, the target is hidden.
     * Otherwise the target is shown and the load request is registered through addImageRequest.
     */
    private fun load(frame: HomeScreenFrame, image: Image?, into: ImageView?) {
        into?.run {
            image?.let {
                visibility = View.VISIBLE

                addImageRequest(frame.imageLoader.loadInto(it, this))
            }
                ?: apply { visibility = View.GONE }
        }
    }

    override fun needsLifeCycle(): Boolean {
        return true
    }

    /**
     * Only WDFrameImage.Success images are loaded. Empty leaves the player view's image as it is.
     */
    override fun loadImage(imageView: AudioPlayerView, image: WDFrameImage) {
        (image as? WDFrameImage.Success)?.let { addImageRequest(it.imageLoader.loadInto(it.loadedImage, imageView)) }
    }

    override fun showPlayerView(): Boolean {
        return true
    }
}
