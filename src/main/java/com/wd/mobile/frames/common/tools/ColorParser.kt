package com.wd.mobile.frames.common.tools

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Colour look-ups for the frame mappers; the app's ColorParserImpl implements it.
 */
interface ColorParser {
    fun getBackgroundWithRoundCornerDrawable(@ColorInt strokeColor: Int, @ColorInt backgroundColor: Int): Drawable

    fun getColor(colorResId: Int): Int

    fun parseColorFromString(colorString: String): Int
}
