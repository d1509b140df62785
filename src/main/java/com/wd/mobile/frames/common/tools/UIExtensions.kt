/*
 * Extension helpers that turn screen models into Android views and drawables. Nullable images and
 * texts are wrapped as WDFrameImage or WDFrameText, so binders either show or hide a view.
 * applyImageRequest then shows the image view and hands the load request to the frame holder.
 * Button backgrounds come from an ActionButtonStyleDto as a gradient, a flat rounded rectangle or
 * a rounded shader-filled shape, with radii converted from dp to pixels.
 */
package com.wd.mobile.frames.common.tools

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.extensions.dpToPx
import com.wd.mobile.core.data.theatermetadata.model.ActionButtonStyleDto
import com.wd.mobile.core.domain.theatermetadata.entity.toGradient
import com.wd.mobile.core.ext.parseColorOrDefault
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.frames.home.model.toGradientDrawable

/**
 * Does nothing without a text style, and sets the background only when the style has a background
 * colour. mutate() gives this view its own drawable state, so the tint and radius stay off other
 * users of the resource. The default radius is 4 dp, converted to pixels. Color.parseColor throws
 * on a colour string it cannot read.
 */
fun TextView.applyRoundedCornersBackground(text: Text, cornerRadius: Int = 4) {
    text.textStyle ?: return
    val drawable = ContextCompat.getDrawable(context, R.drawable.background_rounded_corners)?.mutate()
    if (drawable != null) {
        (drawable as? GradientDrawable)?.cornerRadius = context.dpToPx(cornerRadius).toFloat()

        text.textStyle?.let {
            it.backgroundColor?.let { color ->
                DrawableCompat.setTint(
                    drawable,
                    Color.parseColor(color)
                )
                background = drawable
            }
        }
    }
}

/**
 * A Context that is not itself an Activity, such as a wrapper, skips the block, as does a
 * finishing or destroyed activity.
 */
fun Context?.safeUseActivity(block: (Activity) -> Unit) {
    if (this is Activity) {
        if (!this.isFinishing && !this.isDestroyed) {
            block(this)
        }
    }
}

fun Activity?.checkActivityValid(block: (Activity) -> Unit) {
    if (this == null) return
    if (isFinishing || isDestroyed) return
    block.invoke(this)
}


/**
 * The width is given in dp and converted to pixels; a TextView only runs its marquee while
 * selected, hence isSelected.
 */
fun TextView.setMarquee(widthDp: Int) {
    this.layoutParams.width = context.dpToPx(widthDp)
    isSingleLine = true
    isSelected = true
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = 100
    canScrollHorizontally(5)
}

/**
 * A null image, a null url and an empty url all map to Empty, so binders hide the view.
 */
fun Image?.convertToWDFrameImage(imageLoader: ImageLoader): WDFrameImage {
    if (this?.url != null) return if (this.url.isEmpty()) WDFrameImage.Empty else WDFrameImage.Success(this, imageLoader)
    return WDFrameImage.Empty
}

fun Text?.convertToWDFrameText(): WDFrameText {
    if (this != null) return WDFrameText.Success(this)
    return WDFrameText.Empty
}

fun FrameViewHolderRegistry.FrameViewHolder<*>.applyImageRequest(imageView: ImageView, image: WDFrameImage) {
    when (image) {
        is WDFrameImage.Success -> {
            imageView.isVisible = true
            val request = image.imageLoader.loadInto(image.loadedImage, imageView)
            addImageRequest(request)
        }

        is WDFrameImage.Empty -> {
            imageView.isVisible = false
        }
    }
}

/**
 * Nothing changes when no corner radius is set. Otherwise the background is replaced, and when no
 * branch applies it is set to null, clearing any earlier background.
 */
fun applyActionBackground(actionButtonStyle: ActionButtonStyleDto, view: View) {
    actionButtonStyle.cornerRadius?.let { radius ->
        val pxRadius = view.context.dpToPx(radius).toFloat()
        // A gradient wins; a single colour is used only without a colour list, a colour list only without a single colour
        val drawable =
            if (actionButtonStyle.backgroundGradient != null) actionButtonStyle.backgroundGradient.toGradient().toGradientDrawable()
                .also {
                    // A border is drawn only when a colour is given; a missing width becomes 0 dp,
                    // and Color.BLACK is passed as the parse default.
                    actionButtonStyle.borderColor
                        ?.let { color ->
                            it.setStroke(
                                view.context.dpToPx(actionButtonStyle.borderWidth ?: 0),
                                color.parseColorOrDefault(Color.BLACK)
                            )
                        }
                    it.shape = GradientDrawable.RECTANGLE
                    it.cornerRadius = pxRadius
                }
            else if (actionButtonStyle.backgroundColors.isNullOrEmpty()) actionButtonStyle.backgroundColor?.let { backgroundColor ->
                createRoundRectBackground(pxRadius, backgroundColor)
            }
            else if (actionButtonStyle.backgroundColor.isNullOrBlank()) actionButtonStyle.backgroundColors?.let { backgroundColors ->
                createRoundRectGradientBackground(pxRadius, backgroundColors)
            }
            else null
        view.background = drawable
    }
}

/**
 * All eight radii, an x and a y value for each of the four corners, are equal, and there is no
 * inner cut-out.
 */
fun createRoundRectBackground(cornerRadius: Float, backgroundColor: String): Drawable {
    val radii = FloatArray(8) { cornerRadius }

    val shape = RoundRectShape(radii, null, null)
    return ShapeDrawable(shape).apply {
        paint.color = ColorParserImpl.parse(backgroundColor)
    }
}

/**
 * backgroundColors needs at least one entry; a single entry is repeated, because LinearGradient
 * rejects fewer than two.
 */
private fun createRoundRectGradientBackground(cornerRadius: Float, backgroundColors: List<String>): Drawable {
    // The shader is rebuilt on each resize from the real bounds, running from bottom-left (0,
    // height) to top-right (width, 0). With null positions the colours are evenly spaced, so three
    // colours sit at 0, 0.5 and 1.
    val shaderFactory = object : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            return LinearGradient(
                0f, height.toFloat(), width.toFloat(), 0f,
                backgroundColors.map { ColorParserImpl.parse(it) }.let { if (it.size == 1) it + it else it }.toIntArray(),
                null, Shader.TileMode.MIRROR
            )
        }
    }

    val radii = FloatArray(8) { cornerRadius }

    val shape = RoundRectShape(radii, null, null)
    return PaintDrawable().apply {
        this.shape = shape
        this.shaderFactory = shaderFactory
    }
}
