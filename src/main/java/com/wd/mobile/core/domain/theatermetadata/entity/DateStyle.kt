package com.wd.mobile.core.domain.theatermetadata.entity

import java.io.Serializable

/**
 * Colors and typefaces stay raw strings here. Because this is Serializable, every nested type
 * (DateIndicator, Gradient, Margins) must be Serializable too, or serialization fails.
 */
data class DateStyle(
    /**
     * This is the color of the text when the date is selected.
     */
    val textColorSelected: String,
    /**
     * This is the color of the text when the date is unselected.
     */
    val textColorDefault: String,
    /**
     * This is the color of the background.
     */
    val backgroundColor: String,
    /**
     * This is the typeface when the date is selected.
     */
    val typefaceSelected: String,
    /**
     * This is the typeface when the date is unselected.
     */
    val typefaceDefault: String,
    /**
     * This is the text size.
     */
    val textSize: Int,
    /**
     * This is the object for the indicator of the selected date.
     */
    val indicator: DateIndicator,
    /**
     * This is the object for the margins.
     */
    val margins: Margins
): Serializable
