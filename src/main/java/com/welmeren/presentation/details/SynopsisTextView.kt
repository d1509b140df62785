/*
 * Keeps the untruncated text in fullText and shows a shortened copy. Changes to the text, max
 * lines or focus only set needsRecompute. The next onDraw measures with StaticLayout, drops whole
 * words until the text plus ellipsis fits, and writes the result back under the updatingText guard
 * so onTextChanged does not replace fullText. setExpandableText sets the label, the line limit and
 * the text in one call.
 */
package com.welmeren.presentation.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensario.tsliveen.R

/**
 * A [android.widget.TextView] that truncates its text to a maximum number of lines and appends
 * an ellipsis with a highlighted "more" label.
 */
class SynopsisTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    /**
     * Mirrored here so StaticLayout uses the same spacing as the view and counts lines the same
     * way.
     */
    private var lineSpacingAdd: Float = 0.toFloat()
    private var lineSpacingMult = 1.0f
    /**
     * -1 means unlimited; the platform's Int.MAX_VALUE is mapped to it so applyTruncation skips
     * measuring.
     */
    private var maxLines = super.getMaxLines().let { if (it == Int.MAX_VALUE) -1 else it }

    private var ellipsisText = "..."
    private var moreLabel = ""
    /**
     * True while this class writes its own shortened text, so onTextChanged ignores that write.
     */
    private var updatingText = false
    private var fullText: String? = null

    private var needsRecompute = false
    private var truncated = false

    /**
     * Wraps at the content width, width minus horizontal padding, with the view's paint and
     * spacing; it is reached only from onDraw, after the view has a width.
     */
    private fun buildLayout(workingText: String): Layout {
        return StaticLayout(
            workingText,
            paint,
            width - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMult,
            lineSpacingAdd,
            false
        )
    }

    private fun buildEllipsizedText(
        displayText: String,
        suffix: String,
        suffixColorId: Int
    ): SpannableString {
        val string = SpannableString(displayText)
        // displayText must end with suffix; e.g. "... more" with label "more" gives start 4, so
        // only "more" is coloured and bolded.
        val start = displayText.length - suffix.length
        string.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, suffixColorId)),
            start,
            start + suffix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + suffix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return string
    }

    /**
     * Truncates the full text to the maximum number of lines and appends the ellipsis; the view
     * is focusable only while the text is truncated.
     */
    private fun applyTruncation() {
        val maxLines = maxLines
        var workingText: String? = fullText
        var finalText = SpannableStringBuilder(workingText)
        var needsEllipsizing = false
        if (maxLines != -1) {
            var layout = buildLayout(workingText!!)
            // If the full text already fits, nothing is cut and finalText stays the full text.
            needsEllipsizing = layout.lineCount > maxLines

            if (needsEllipsizing) {
                // The offset just past the last allowed line, e.g. with maxLines 3 the cut falls
                // at the end of line index 2.
                val endIndex = layout.getLineEnd(maxLines - 1)
                workingText = workingText.substring(0, endIndex)

                //Trim surrounding whitespace so we don't get some trailing new lines.
                var startIndex = 0
                var endIndex2 = workingText.length - 1
                var startFound = false
                // Scans forward past leading characters at or below ' ', then backward past
                // trailing ones; startFound switches direction. All-whitespace input leaves
                // startIndex above endIndex2 and yields an empty string.
                while (startIndex <= endIndex2) {
                    val c = workingText[if (!startFound) startIndex else endIndex2]
                    if (!startFound) {
                        if (c > ' ')
                            startFound = true
                        else
                            startIndex++
                    } else {
                        if (c > ' ')
                            break
                        endIndex2--
                    }
                }
                workingText = workingText.subSequence(startIndex, endIndex2 + 1).toString()

                //And erase words one at a time until it fits.
                layout = buildLayout(workingText + ellipsisText)
                // Drops the last word on each pass and remeasures with the ellipsis attached; a
                // remainder with no space ends the loop even if it still overflows.
                while (layout.lineCount > maxLines) {
                    val lastSpace = workingText.lastIndexOf(' ')

                    if (lastSpace == -1) {
                        break
                    }
                    workingText = workingText.substring(0, lastSpace)
                    layout = buildLayout(workingText + ellipsisText)
                }
                //Finally apply the ellipsized text, colouring the label by focus state.
                val colorId = if (hasFocus()) R.color.color_buttonOne else R.color.color_text_60
                finalText = SpannableStringBuilder(workingText)
                    .append(buildEllipsizedText(ellipsisText, moreLabel, colorId))
            }
        }

        // Text is reassigned only when workingText differs from the current text, and finally
        // clears the guard even if setText throws.
        if (workingText != text) {
            updatingText = true
            try {
                text = finalText
            } finally {
                updatingText = false
            }
        }
        // Setting text above did not re-flag this, because the guard kept onTextChanged from
        // running its branch.
        needsRecompute = false

        // isFocusable follows truncated and is written only when truncated flips.
        if (needsEllipsizing != truncated) {
            truncated = needsEllipsizing
            isFocusable = needsEllipsizing
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (needsRecompute) {
            // Platform ellipsizing is turned off through super because the override below ignores
            // calls; the truncation here takes its place.
            super.setEllipsize(null)
            applyTruncation()
        }
        super.onDraw(canvas)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previousRect: Rect?) {
        // Focus picks the label colour, so the text is rebuilt on the next draw.
        needsRecompute = true
        super.onFocusChanged(gainFocus, direction, previousRect)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        // Only writes from outside this class become the new fullText.
        if (!updatingText) {
            fullText = text.toString()
            needsRecompute = true
        }
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        lineSpacingAdd = add
        lineSpacingMult = mult
        super.setLineSpacing(add, mult)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        // The raw value is stored, so Int.MAX_VALUE stays as is here rather than becoming -1, and
        // measuring then runs but never cuts.
        this.maxLines = maxLines
        needsRecompute = true
    }

    /**
     * ellipsisText becomes "... " plus the label, e.g. "More" gives "... More". maxLines is
     * assigned directly, so the TextView's own limit is left unchanged, and setting text flags the
     * recompute through onTextChanged.
     */
    fun setExpandableText(fullText: CharSequence?, previewLines: Int, moreLabel: String) {
        this.moreLabel = moreLabel
        this.ellipsisText = "... $moreLabel"
        maxLines = previewLines
        text = fullText
    }

    /**
     * Returns this class's value, so -1 here means unlimited.
     */
    override fun getMaxLines(): Int {
        return maxLines
    }

    /**
     * Not supported.
     *
     * @param where Not functional.
     */
    override fun setEllipsize(where: TextUtils.TruncateAt) {
    }

    /**
     * Reflects the last onDraw pass and does not change until another draw runs.
     */
    fun isTruncated(): Boolean {
        return truncated
    }
}
