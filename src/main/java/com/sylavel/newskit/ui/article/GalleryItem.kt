/*
 * Builds a full-screen gallery page for one image, where a fixed layout wraps a content view
 * supplied by a subclass and an optional caption control. Nothing is inflated until the view,
 * contentView or captionView getter is first read. Inflation then creates the views, binds the
 * image's accessibility config to them and calls the handleCaptionView hook, in that order.
 * shouldShowCaption decides whether the caption appears, and setCaptionVisible only fades a
 * caption that passed that check.
 */
package com.sylavel.newskit.ui.article

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.news.screens.frames.bind
import com.news.screens.models.ImageData
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.ColorStyle
import com.news.screens.ui.tools.TextScale
import com.sylavel.newskit.R

abstract class GalleryItem(
    val context: Context,
    val textScale: TextScale,
    val imageData: ImageData,
    val colorStyles: Map<String, ColorStyle>
) {

    private var _view: View? = null
    private var _contentView: View? = null
    private var _captionView: View? = null
    private var captionTextView: TextView? = null

    private fun inflateView() {
        createViews()

        // Must run after createViews, because the lazy map below captures captionTextView and
        // _contentView on first read; reading it earlier would bind null views.
        imageData.accessibilityConfig?.let {
            it.bind(viewToAccessibilityMap)
        }

        handleCaptionView()
    }

    open fun handleCaptionView() {
    }

    abstract fun inflateContentView(): View

    private fun prepareCaptionText(captionControlView: View?) {

        val captionView =
            captionControlView?.findViewById<TextView>(R.id.caption) ?: return

        this.captionTextView = captionView

        captionView.text = imageData.caption
        captionView.setTextColor(Color.WHITE)

        textScale.subscribe(captionView, colorStyles)
    }

    open val viewToAccessibilityMap: Map<String, (AccessibilityItem) -> Unit> by lazy {
        mapOf(
            "caption" to assignAccessibility(captionTextView),
            "image" to assignAccessibility(_contentView)
        )
    }

    /**
     * The returned callback makes the view focusable and sets its content description from the
     * item; a null view makes the callback a no-op.
     */
    fun assignAccessibility(view: View?): (AccessibilityItem) -> Unit {
        return { accessibilityItem ->

            view?.run {

                isFocusable = true
                contentDescription = accessibilityItem.description
            }
        }
    }

    open fun createViews() {
        _view = LayoutInflater.from(context).inflate(R.layout.activity_fullscreen_image, null)
        _contentView = inflateContentView()
        _view?.findViewById<ViewGroup>(R.id.fullscreen_root)?.also {
            // Index 0 makes the content the root's first child, so it is drawn beneath the caption
            // control.
            it.addView(_contentView, 0)
        }

        val captionView = _view?.findViewById<View>(R.id.fullscreen_content_caption_control)

        captionView ?: return

        this._captionView = captionView

        if (shouldShowCaption()) {
            prepareCaptionText(captionView)
        } else {
            captionView.alpha = 0f
        }
    }

    open fun shouldShowCaption(): Boolean {
        // Null and empty captions both count as absent, so for "" the control stays in the layout
        // at alpha 0.
        return imageData.caption != null && imageData.caption != ""
    }

    val captionView: View
        get() {
            if (_captionView == null) {
                inflateView()
            }
            // Throws IllegalStateException when the layout has no caption control, since
            // _captionView is then never set.
            return checkNotNull(_captionView) { "failed to create the captionView." }
        }

    val contentView: View
        get() {
            if (_contentView == null) {
                inflateView()
            }
            return checkNotNull(_contentView) { "failed to create the contentView." }
        }

    val view: View
        get() {
            if (_view == null) {
                inflateView()
            }
            return checkNotNull(_view) { "failed to create the view." }
        }

    fun setCaptionVisible(visible: Boolean) {
        // Keeps a hidden caption at alpha 0. Before inflation _captionView is null, so the call
        // changes nothing.
        if (!shouldShowCaption()) {
            return
        }
        _captionView?.alpha = if (visible) 1f else 0f
        _captionView?.invalidate()
    }
}
