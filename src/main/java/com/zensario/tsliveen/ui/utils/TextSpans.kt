package com.zensario.tsliveen.ui.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan

/** A bullet with a given radius for the APIs whose BulletSpan takes none. */
class BulletSpanCompat(
    private val bulletRadius: Int,
    private val gapWidth: Int,
    private val color: Int
) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        val style = paint.style
        val oldColor = paint.color
        paint.color = color
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x + dir * bulletRadius.toFloat(), (top + bottom) / 2f, bulletRadius.toFloat(), paint)
        paint.color = oldColor
        paint.style = style
    }
}

/** Gives the separator line it covers a height of [spacing] instead of a full [lineHeight]. */
class ParagraphSpacingSpan(
    private val lineHeight: Int,
    private val spacing: Int
) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeightPx: Int, fm: Paint.FontMetricsInt
    ) {
        val shrink = (fm.descent - fm.ascent) - minOf(spacing, lineHeight)
        if (shrink > 0) {
            fm.descent -= shrink
            fm.bottom = fm.descent
        }
    }
}
