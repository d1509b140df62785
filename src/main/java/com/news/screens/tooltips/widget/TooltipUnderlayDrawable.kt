/*
 * Paints a scrim in the underlay color over the whole canvas, then clears a transparent hole over
 * the focus area. The hole is a rounded rectangle or a circle, drawn with a DST_OUT paint that
 * erases the scrim beneath it.
 */
package com.news.screens.tooltips.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import com.news.screens.tooltips.TooltipViewModel

class TooltipUnderlayDrawable(val underlay: TooltipViewModel.UIState.UnderlayUI) : Drawable() {
    /**
     * DST_OUT keeps the destination only where the source is absent, so drawing with this paint
     * clears the scrim to transparent. Its coverage matters; its own color does not.
     */
    private val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawARGB(
            Color.alpha(underlay.color),
            Color.red(underlay.color),
            Color.green(underlay.color),
            Color.blue(underlay.color)
        )
        // With a null cutout shape the scrim stays whole, with no hole.
        when (val cutoutShape = underlay.cutoutShape) {
            is TooltipViewModel.UIState.CutoutShape.RECTANGLE -> {
                with(cutoutShape) {
                    canvas.drawRoundRect(
                        maskRect,
                        cornerRadius,
                        cornerRadius,
                        maskPaint
                    )
                }
            }

            is TooltipViewModel.UIState.CutoutShape.CIRCLE -> {
                with(cutoutShape) {
                    canvas.drawCircle(
                        x,
                        y,
                        radius,
                        maskPaint
                    )
                }
            }

            null -> Unit
        }
    }

    /**
     * Alpha and color filter requests are ignored. The alpha reported below comes from the
     * underlay color instead.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    /**
     * UNKNOWN, because transparency depends on both the underlay color and the cutout.
     */
    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun getAlpha(): Int = Color.alpha(underlay.color)
}
