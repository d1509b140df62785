package com.news.screens.util.styles

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A [MetricAffectingSpan] which sets a custom typeface.
 */
open class CustomTypefaceSpan(private val font: Typeface) : MetricAffectingSpan() {
    /**
     * Takes care of setting the typeface reference
     */
    open fun update(textPaint: TextPaint) {
        // Keeps the current bold or italic style of the paint's typeface, with 0 (normal) when it
        // has none.
        textPaint.typeface = Typeface.create(font, textPaint.typeface?.style ?: 0)
    }

    /**
     * @see android.text.style.CharacterStyle.updateDrawState
     */
    override fun updateDrawState(textPaint: TextPaint) {
        update(textPaint)
    }

    /**
     * @see android.text.style.MetricAffectingSpan.updateMeasureState
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        // Applied to measuring as well as drawing so that measured widths match the drawn text.
        update(textPaint)
    }
}
