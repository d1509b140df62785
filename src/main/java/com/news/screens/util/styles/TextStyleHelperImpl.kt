/*
 * Applies a text model to an Android TextView: selection, alignment, a base style over the whole
 * text, inline styles and link additions over ranges, then padding and a line limit. The Text
 * overload fixes the order of these steps. Each styling pass copies the view's current text into a
 * new SpannableStringBuilder, adds spans and writes it back, so later passes build on the spans of
 * earlier ones. The whole-text and range overloads all lead to one private method, which differs
 * only in whether the background color goes on a span or on the view. Link additions may also add
 * clickable spans and switch the view to LinkMovementMethod.
 */
package com.news.screens.util.styles

import android.graphics.Color
import android.net.Uri
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import com.news.screens.models.LinkAddition
import com.news.screens.models.base.TargetType
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextAlignment
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.common.ExclusionPath
import com.news.screens.ui.common.LeadingMarginSpanImp
import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitor
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.span.LinkSpan
import com.news.screens.ui.span.WebViewUrlSpan
import com.news.screens.util.TypefaceCache
import com.news.screens.util.extensions.dpToPx

import kotlin.math.ceil
import kotlin.math.roundToInt

open class TextStyleHelperImpl(
    private val colorStyleHelper: ColorStyleHelper,
    private val typefaceCache: TypefaceCache,
    private val intentHelper: IntentHelper,
    private val actionModeMonitor: ActionModeMonitor
) : TextStyleHelper {
    /**
     * The base style runs first, so inline and link styles applied after it place their spans over
     * the whole-text spans.
     */
    override fun applyToTextView(
        textView: TextView,
        text: Text,
        linkScaleFactor: Float,
        colorStyles: Map<String, ColorStyle>
    ) {
        actionModeMonitor.applyToTextView(textView, text.selectable)
        setAlignment(textView, text.textAlignment)
        text.textStyle?.let {
            applyToTextView(
                textView,
                it,
                linkScaleFactor,
                colorStyles
            )
        }
        text.inlineTextStyles?.forEach {
            // Inline styles take line spacing and kern from the base style, replacing their own
            // values. Each pass sets letter spacing and line spacing on the whole view, so this
            // keeps the later inline passes from changing them.
            text.textStyle?.let { textTypography ->
                if (it.textStyle != null) {
                    it.textStyle?.lineSpacing = textTypography.lineSpacing
                    it.textStyle?.kern = textTypography.kern
                }
            }
            it.textStyle?.let { textStyle ->
                applyToTextView(
                    textView,
                    textStyle,
                    linkScaleFactor,
                    it.rangeStart,
                    it.rangeLength,
                    colorStyles
                )
            }
        }
        text.additions?.filterIsInstance<LinkAddition>()?.forEach {
            applyToTextView(
                textView,
                it,
                text.linkTextStyle,
                linkScaleFactor,
                colorStyles
            )
        }
        text.textInset?.let {
            textView.setPadding(
                textView.context.dpToPx(it.left),
                textView.context.dpToPx(it.top),
                textView.context.dpToPx(it.right),
                textView.context.dpToPx(it.bottom)
            )
        } ?: kotlin.run {
            textView.setPadding(0, 0, 0, 0)
        }

        // A value of 0 means the text has no line limit.
        textView.maxLines = if (text.maxNumberOfLines == 0) Int.MAX_VALUE else text.maxNumberOfLines
    }

    /**
     * A null alignment resets the view to inherit its alignment. Any value not listed leaves the
     * current alignment unchanged.
     */
    open fun setAlignment(textView: TextView, alignment: TextAlignment?) {
        if (alignment == null) {
            textView.textAlignment = View.TEXT_ALIGNMENT_INHERIT
            return
        }
        when (alignment) {
            TextAlignment.Left -> textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            TextAlignment.Center -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            TextAlignment.Right -> textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
            else -> {
                //Unknown alignment
            }
        }
    }

    override fun applyToTextView(
        textView: TextView,
        addition: LinkAddition,
        linkStyle: TextStyle?,
        scaleFactor: Float,
        colorStyles: Map<String, ColorStyle>
    ) {
        val url = addition.value
        // An empty URL or a length that is not positive skips the whole addition, including its
        // link styling.
        if (url.isNullOrEmpty() || addition.rangeLength <= 0) {
            return
        }

        val string = SpannableStringBuilder(textView.text)
        // A negative start clamps to 0, and a start past the end of the text skips the addition.
        // For example, with 10 characters, start 8 and length 5, the range ends at 10.
        val start = if (addition.rangeStart > 0) addition.rangeStart else 0
        if (start >= string.length) {
            return
        }

        val end =
            if (start + addition.rangeLength > string.length) string.length else start + addition.rangeLength

        // Only values with a URI scheme get a clickable span. Link styling below still runs for
        // values without one. An EMBEDDED target opens in a WebViewUrlSpan, and any other target
        // gets a LinkSpan.
        if (Uri.parse(url)?.scheme != null) {
            val underline = linkStyle?.underline ?: false
            val substring = if (addition.target == TargetType.EMBEDDED) {
                WebViewUrlSpan(
                    intentHelper,
                    url = url,
                    underline = underline,
                    settings = addition.webSettings,
                    injectedJsAndroid = addition.injectedJsAndroid
                )
            } else {
                LinkSpan(url, underline)
            }
            string.setSpan(substring, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = string
        }

        // The unclamped rangeLength is passed on, and the private method clamps it again against
        // the text.
        linkStyle?.let {
            applyToTextView(
                textView, it,
                scaleFactor,
                start,
                addition.rangeLength,
                colorStyles
            )
        }
    }

    override fun applyToTextView(
        textView: TextView,
        style: TextStyle,
        scaleFactor: Float,
        colorStyles: Map<String, ColorStyle>
    ) {
        // A whole-text pass puts the background color on the view itself rather than on a span.
        applyToTextView(textView, style, scaleFactor, 0, textView.text.length, false, colorStyles)
    }

    override fun applyToTextView(
        textView: TextView,
        style: TextStyle,
        scaleFactor: Float,
        start: Int,
        length: Int,
        colorStyles: Map<String, ColorStyle>
    ) {
        // A range pass puts the background color on a span over the range only.
        applyToTextView(textView, style, scaleFactor, start, length, true, colorStyles)
    }

    private fun applyToTextView(
        textView: TextView,
        style: TextStyle,
        scaleFactor: Float,
        start: Int,
        length: Int,
        markColorAsSpan: Boolean,
        colorStyles: Map<String, ColorStyle>
    ) {
        // Only a length of exactly zero returns early. A negative length clamps to 0 below and
        // produces an empty range.
        if (length == 0) {
            return
        }

        val context = textView.context
        val string = SpannableStringBuilder(textView.text)
        // The range is clamped into the text. For example, with 10 characters, start 7 and length
        // 5, fixedStart is 7, fixedEnd is 3 and end is 10.
        val fixedStart = minOf(maxOf(0, start), string.length)
        val fixedLength = maxOf(0, length)
        val fixedEnd =
            if (fixedStart + fixedLength > string.length) string.length - fixedStart else fixedLength
        val end = fixedStart + fixedEnd

        style.fontName?.let { fontName ->
            typefaceCache.getTypeface(context, fontName)?.let {
                val span: CustomTypefaceSpan = CustomTypefaceSpan(it)
                string.setSpan(span, fixedStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // The font size is truncated to an Int before scaling. For example, 16 × scale 1.5 ×
        // density 2 gives 48 px.
        if (style.fontSize.toInt() > 0) {
            val fontSizePx =
                (style.fontSize.toInt() * scaleFactor * context.resources.displayMetrics.density).roundToInt()
            val spanSize = AbsoluteSizeSpan(fontSizePx)
            string.setSpan(spanSize, fixedStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val foregroundColor =
            colorStyleHelper.obtainColor(style.textColor, style.textColorID, colorStyles)
        foregroundColor?.let {
            val span = ForegroundColorSpan(it.toInt())
            string.setSpan(span, fixedStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val backgroundColor =
            colorStyleHelper.obtainColor(style.backgroundColor, style.backgroundColorID, colorStyles)
        backgroundColor?.let {
            // A range pass also resets the view background to transparent, which clears any
            // background set by an earlier whole-text pass.
            if (markColorAsSpan) {
                val span = BackgroundColorSpan(it.toInt())
                string.setSpan(span, fixedStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.setBackgroundColor(Color.TRANSPARENT)
            } else {
                textView.setBackgroundColor(it.toInt())
            }
        }

        if (style.underline) {
            string.setSpan(UnderlineSpan(), fixedStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Drop leading margin spans left over from an earlier pass before applying the exclusion again
        val leadingSpans = string.getSpans(0, string.length, LeadingMarginSpanImp::class.java)
        leadingSpans.forEach {
            string.removeSpan(it)
        }
        // The line height comes from the style, or from the paint's text size when the style gives
        // -1, plus 3 × scaleFactor dp. The exclusion then covers ceil(height / lineHeight) lines,
        // so a height of 100 with a line height of 45 covers 3 lines.
        if (style.exclusion != null && style.exclusion!!.height() > 0) {
            val lineHeight = ExclusionPath.getLineHeightFromTextStyle(style, scaleFactor).run {
                if (this == -1) textView.paint.textSize.toInt() else context.dpToPx(this)
            } + context.dpToPx(3 * scaleFactor)
            val lines =
                ceil(style.exclusion!!.height() / lineHeight.toFloat()).toInt()
            ExclusionPath.applyExclusion(style.exclusion!!.width(), string, lines)
        }

        // Remove any NoCopySpan spans from the text
        string.getSpans(0, string.length, NoCopySpan::class.java).forEach {
            string.removeSpan(it)
        }

        if (style.strikethrough) {
            string.setSpan(StrikethroughSpan(), fixedStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Kern and line spacing apply to the whole view, so the last pass wins. The spacing
        // multiplier is 1 + lineSpacing, so 0.2 gives 1.2.
        textView.setText(string, TextView.BufferType.SPANNABLE)
        textView.letterSpacing = style.kern
        textView.setLineSpacing(0f, 1 + style.lineSpacing)
    }
}
