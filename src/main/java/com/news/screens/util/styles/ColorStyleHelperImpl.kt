/*
 * Turns a raw color string and/or a named ColorStyle into a color int, taking the style's dark
 * variant when dark mode is on. The ID and default overloads all feed into the (color, colorStyle)
 * overload. There a style beats the raw string, and the default is parsed only when that result is
 * null.
 */
package com.news.screens.util.styles

import androidx.annotation.ColorInt
import com.news.screens.models.styles.ColorStyle
import com.news.screens.util.color.ColorParser

open class ColorStyleHelperImpl(
    val uiModeHelper: UiModeHelper,
    val colorParser: ColorParser
) : ColorStyleHelper {

    @ColorInt
    override fun obtainColor(colorStyleID: String?, colorStyles: Map<String, ColorStyle>): Int? =
        obtainColor(null, colorStyleID, colorStyles)


    @ColorInt
    override fun obtainColor(color: String?, colorStyleID: String?, colorStyles: Map<String, ColorStyle>, defaultColor: String): Int =
        obtainColor(color, colorStyleID, colorStyles) ?: colorParser.parse(defaultColor)


    /**
     * A null or unknown ID gives a null style, so the raw color alone decides.
     */
    @ColorInt
    override fun obtainColor(color: String?, colorStyleID: String?, colorStyles: Map<String, ColorStyle>): Int? =
        obtainColor(color, colorStyleID?.let { colorStyles[it] })


    @ColorInt
    override fun obtainColor(color: String?, colorStyle: ColorStyle?): Int? {
        // In dark mode dark is tried before default; in light mode only default is used. If the
        // style yields null, the raw color is used, e.g. light mode with default null and color
        // "#FFFFFF" gives "#FFFFFF".
        val rawColor: String? = colorStyle?.let {
            if (uiModeHelper.isDarkModeOn()) colorStyle.dark ?: colorStyle.default else colorStyle.default
        } ?: color

        return rawColor?.let { colorParser.parse(it) }
    }
}
