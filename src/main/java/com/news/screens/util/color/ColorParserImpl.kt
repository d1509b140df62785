/*
 * Parses a colour string into a colour int by passing it through Util.shortColorTransform and then
 * Color.parseColor.
 */
package com.news.screens.util.color

import android.graphics.Color
import androidx.annotation.ColorInt
import com.news.screens.util.Util

internal object ColorParserImpl : ColorParser {

    @ColorInt
    override fun parse(colorString: String) = Color.parseColor(Util.shortColorTransform(colorString))
}
