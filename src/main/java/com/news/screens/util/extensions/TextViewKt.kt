/*
 * Truncates a styled TextView's text to the number of lines that fit, ending the last visible line
 * with an ellipsis character. When the view is already laid out, applyMaxLineEllipsize runs at
 * once; otherwise it runs from a one-shot layout listener. Both paths take the line limit from the
 * Text model or from the view's height. They then either switch the view to single-line mode or
 * rebuild the text from the current Layout and restyle it.
 */
package com.news.screens.util.extensions

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.misc.TextView
import com.news.screens.util.styles.TextStyleHelper
import kotlin.math.floor
import kotlin.math.roundToInt

private const val SINGLE_LINE = 1
private const val MAX_LINES_FLAG = 0
private const val START_LINE = 0
private const val ELLIPSIZE = "…"
private const val STARTING_CHARACTER = 0
private const val SPLITTER = " "
private const val ELLIPSIZE_MINIMUM_SIZE = 3

fun TextView.applyMaxLineEllipsize(text: Text, textStyleHelper: TextStyleHelper, scale: Float, colorStyles: Map<String, ColorStyle>) {
    // A maxNumberOfLines of 0 leaves the text untouched.
    if (isForceEllipsize && text.maxNumberOfLines != MAX_LINES_FLAG) {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            val maxLine = getMaxNumberOfLines(text, scale)
            // Because maxLine is below lineCount, the line after the last visible one exists, and
            // nextWordLine reads that line.
            if (maxLine < lineCount) {
                if (maxLine == SINGLE_LINE && text.maxNumberOfLines == SINGLE_LINE) {
                    isSingleLine = true
                } else if (ellipsize == TextUtils.TruncateAt.END && text.maxNumberOfLines != SINGLE_LINE) {
                    this.text = ellipsizeLastVisibleTextLine(maxLine)
                    textStyleHelper.applyToTextView(this, text, scale, colorStyles)
                    requestLayout()
                }
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first so that the requestLayout below does not
                    // start another truncation pass.
                    v.removeOnLayoutChangeListener(this)

                    val maxLine = getMaxNumberOfLines(text, scale)
                    if (maxLine < lineCount) {
                        if (maxLine == SINGLE_LINE && text.maxNumberOfLines == SINGLE_LINE) {
                            isSingleLine = true
                        } else if (ellipsize == TextUtils.TruncateAt.END && text.maxNumberOfLines != SINGLE_LINE) {
                            this@applyMaxLineEllipsize.text = ellipsizeLastVisibleTextLine(maxLine)
                            textStyleHelper.applyToTextView(this@applyMaxLineEllipsize, text, scale, colorStyles)
                            requestLayout()
                        }
                    }
                }
            })
        }
    }
}

private fun TextView.calculateMaxLines(text: Text, textScale: Float): Int {
    // The paint size is set first so that lineHeight below reflects the style's font.
    this.updateTextSize(text, textScale)
    // Example: a height of 200 with 10px of top and bottom padding leaves 180, and a lineHeight of
    // 40 gives 4 lines.
    val maxLines = floor((availableHeight() / lineHeight).toDouble()).toInt()
    return when {
        // With a Text limit of 3 and 4 fitting lines, 3 is used; if less than one line fits, 1 is
        // returned.
        text.maxNumberOfLines > 0 && maxLines > 0 -> Math.min(text.maxNumberOfLines, maxLines)
        maxLines > 0 -> maxLines
        else -> SINGLE_LINE
    }
}

private fun TextView.availableHeight() = height - paddingBottom - paddingTop

private fun TextView.getMaxNumberOfLines(text: Text, textScale: Float) =
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            text.maxNumberOfLines
        } else {
            calculateMaxLines(text, textScale)
        }

private fun getSecondLastLine(maxNumberOfLines: Int) = maxNumberOfLines - 2

private fun getLastLine(maxNumberOfLines: Int) = maxNumberOfLines - 1

private fun getNextLine(line: Int) = line + 1

private fun TextView.calculateFontSize(textStyle: TextStyle, textScale: Float): Float {
    // Example: fontSize 16, scale 1 and density 2 give 32px, and a lineSpacing of 0.25 then yields
    // 40.
    val textSize = (textStyle.fontSize * textScale * context.resources.displayMetrics.density).roundToInt()
    return textSize * (textStyle.lineSpacing + 1)
}

private fun TextView.updateTextSize(text: Text, textScale: Float) {
    text.textStyle?.let {
        paint.textSize = calculateFontSize(it, textScale)
    }
}

private fun TextView.ellipsizeLastVisibleTextLine(line: Int): CharSequence {
    val textAfterEllipsis: CharSequence = text.subSequence(layout.getLineStart(START_LINE), layout.getLineEnd(getSecondLastLine(line)))
    val textEllipsize = nextWordLine(getLastLine(line))
    return TextUtils.concat(textAfterEllipsis, textEllipsize)
}

private fun TextView.nextWordLine(line: Int): CharSequence {
    val nextLine: CharSequence = text.subSequence(layout.getLineStart(getNextLine(line)), layout.getLineEnd(getNextLine(line)))
    val wordAfterEllipsis = nextLine.split(SPLITTER).firstOrNull()
    return if (wordAfterEllipsis != null) {
        // This shortens the last visible line, not the line that follows it.
        ellipsizeLine(text.subSequence(layout.getLineStart(line), layout.getLineEnd(line)))
    } else {
        nextLine
    }
}

private fun ellipsizeLine(textLine: CharSequence): CharSequence {
    return if (textLine.length >= ELLIPSIZE_MINIMUM_SIZE) {
        // Example: "hello world" becomes "hello wo…", and lines shorter than three characters
        // become just the ellipsis.
        TextUtils.concat(textLine.subSequence(STARTING_CHARACTER, textLine.length - ELLIPSIZE_MINIMUM_SIZE), ELLIPSIZE)
    } else {
        ELLIPSIZE
    }
}
