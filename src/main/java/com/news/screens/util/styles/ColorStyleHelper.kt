package com.news.screens.util.styles

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.news.screens.models.styles.ColorStyle

/**
 * Interface used to obtain Colors out of Color, ColorStyle, ColorStyles (dark/light based on the UIMode)
 *
 */
interface ColorStyleHelper {
    companion object {
        /**
         * Luminance from ColorUtils.calculateLuminance runs from 0 for black to 1 for white.
         */
        const val THRESHOLD_DARK_COLOR = 0.5
    }

    /**
     * Color is defined as dark if it's luminance, calculated by [ColorUtils.calculateLuminance],
     * is below Threshold.
     *
     */
    val thresholdDarkColor: Double
        get() = THRESHOLD_DARK_COLOR

    @ColorInt
    fun obtainColor(colorStyleID: String?, colorStyles: Map<String, ColorStyle>): Int?

    /**
     * returns the Color from a Color or ColorStyle
     *
     * @param color String containing the color. (i.e "#FFFFFF")
     * @param colorStyleID ID of the ColorStyle
     * @param colorStyles Map of [ColorStyle] by ID
     * @return Color as an [Int]
     */
    @ColorInt
    fun obtainColor(color: String?, colorStyleID: String?, colorStyles: Map<String, ColorStyle>): Int?

    @ColorInt
    fun obtainColor(color: String?, colorStyle: ColorStyle?): Int?

    /**
     * returns the color as an Int from a Color or ColorStyle or from a default
     *
     * @param color String containing the color. (i.e "#FFFFFF")
     * @param colorStyleID ID of the ColorStyle
     * @param colorStyles Map of [ColorStyle] by ID
     * @param defaultColor default String value of the color
     * @return Color as an [Int]
     */
    @ColorInt
    fun obtainColor(color: String?, colorStyleID: String?, colorStyles: Map<String, ColorStyle>, defaultColor: String): Int

    /**
     * Returns true if the Color is classified as a Dark Color
     *
     * @param color Color to check if Dark
     * @return true if the Luminance of the color falls below [thresholdDarkColor]
     */
    fun isColorDark(@ColorInt color: Int): Boolean {
        // Luminance is linear, not perceived brightness: mid-grey #808080 gives about 0.216, so it
        // counts as dark.
        return ColorUtils.calculateLuminance(color) < thresholdDarkColor
    }

    /**
     * Returns true if the Color is classified as a Light Color
     *
     * @param color Color to check if Light
     * @return true if the Luminance of the color is above or equals [thresholdDarkColor]
     */
    fun isColorLight(@ColorInt color: Int): Boolean {
        // A luminance of exactly the threshold counts as light, not dark.
        return !isColorDark(color)
    }
}
