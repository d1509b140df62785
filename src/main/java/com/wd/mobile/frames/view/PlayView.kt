/*
 * A play/stop control that inflates play_view into itself in each constructor and looks up its
 * play button, stop button and buffering spinner lazily on first use. Callers may load images into
 * the two buttons, tint the spinner and reassign the three views' ids. setState records the given
 * TransportControls and shows at most one of the three views, hiding the others.
 */
package com.wd.mobile.frames.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.news.screens.models.Image
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.tools.ImageLoader
import com.wd.mobile.core.ext.parseColorOrDefault
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader

class PlayView : FrameLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.play_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.play_view, this)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.play_view, this)
    }

    private val glideImageLoader = WDGlideImageLoader(ImageUriTransformer())
    val playButton: ImageView by lazy { findViewById(R.id.buttonPlay) }
    val stopButton: ImageView by lazy { findViewById(R.id.buttonPause) }
    val progressView: ProgressBar by lazy { findViewById(R.id.bufferingIndicator) }

    /**
     * Returns null without starting a request when there is no image; otherwise the Glide loader's
     * request is returned so the caller can keep or cancel it.
     */
    private fun loadImage(image: Image?, imageView: ImageView): ImageLoader.ImageRequest? {
        if (image != null) {
            return glideImageLoader.loadInto(image, imageView)
        }
        return null
    }

    fun loadPlayImage(image: Image?): ImageLoader.ImageRequest? {
        return loadImage(image, playButton)
    }

    fun loadStopImage(image: Image?): ImageLoader.ImageRequest? {
        return loadImage(image, stopButton)
    }

    /**
     * The lazy getter resolves the view by its layout id before the id is replaced, so the
     * property keeps pointing at the same view afterwards.
     */
    fun setBufferingIndicatorId(id: Int) {
        progressView.id = id
    }

    fun setPlayButtonId(id: Int) {
        playButton.id = id
    }

    /**
     * Uses Color.WHITE as the fallback colour; MULTIPLY tints only the indeterminate drawable, so
     * a determinate progress drawable is left unchanged.
     */
    fun setProgressColor(colorString: String?) {
        val background = colorString.parseColorOrDefault(Color.WHITE)

        val progressDrawable: Drawable = progressView.indeterminateDrawable
        progressDrawable.setColorFilter(
            PorterDuffColorFilter(
                background,
                android.graphics.PorterDuff.Mode.MULTIPLY
            )
        )
    }

    /**
     * Buffering shows only the spinner, Play only the play button and Stop only the stop button;
     * any other subtype hides all three.
     */
    fun setState(state: TransportControls) {
        this.state = state

        progressView.visibility = if (state is TransportControls.Buffering) {
            View.VISIBLE
        } else {
            View.GONE
        }

        playButton.visibility = if (state is TransportControls.Play) {
            View.VISIBLE
        } else {
            View.GONE
        }

        stopButton.visibility = if (state is TransportControls.Stop) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    fun setStopButtonId(id: Int) {
        stopButton.id = id
    }

    /**
     * Stays null until setState is first called.
     */
    var state: TransportControls? = null
        private set
}
