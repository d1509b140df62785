/*
 * Android implementation of ColorParser. It resolves color resources through the held context,
 * parses color strings and builds rounded rectangle drawables with a colored border.
 */
package com.zensario.tsliveen.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.wd.mobile.frames.common.tools.ColorParser

class ColorParserImpl(private val context: Context) : ColorParser {
    override fun getBackgroundWithRoundCornerDrawable(
        @ColorInt strokeColor: Int,
        @ColorInt backgroundColor: Int
    ): Drawable {
        return GradientDrawable().apply {
            setColor(backgroundColor)
            shape = GradientDrawable.RECTANGLE
            // Stroke width 5 and corner radius 10 are raw pixel values, not scaled for screen
            // density.
            setStroke(5, strokeColor)
            cornerRadius = 10f
        }
    }

    override fun getColor(colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
     */
    override fun parseColorFromString(colorString: String): Int = Color.parseColor(colorString)
}
