/*
 * Helpers that indent a text blob's lines for an exclusion area and estimate line height from a
 * text style.
 */
package com.news.screens.ui.common

import android.text.Spannable

import com.news.screens.models.styles.TextStyle

/**
 * Applies an [ExclusionPath] to a text blob
 */
object ExclusionPath {

    /**
     * Covers the whole text with one margin span and returns the same spannable, changed in place.
     */
    fun applyExclusion(width: Int, spannable: Spannable, lineCount: Int): Spannable {
        spannable.setSpan(
            LeadingMarginSpanImp(
                width,
                lineCount
            ), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * fontSize × scale × (1 + lineSpacing), truncated; e.g. 16 × 2 × 1.25 = 40.
     */
    fun getLineHeightFromTextStyle(textStyle: TextStyle, scale: Float) =
        textStyle.fontSize.times(scale).times(1.plus(textStyle.lineSpacing)).toInt()
}
