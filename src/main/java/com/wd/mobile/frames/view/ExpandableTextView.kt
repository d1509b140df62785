/*
 * A styled text view that starts collapsed to limitedMaxLines with a trailing ellipsis and, on
 * click, animates its height to the full text capped at expandedMaxLines, then back. The first
 * setTextAsync call with non-empty text stores that Text, its style arguments and a computed paint
 * size. onMeasure rebuilds the ellipsized collapsed string whenever the usable width changes and
 * no animation is running. toggle reports the previous state to trackingCallback on an IO
 * coroutine, swaps the Text content, measures the new height and animates layoutParams.height,
 * finally restoring WRAP_CONTENT.
 */
package com.wd.mobile.frames.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.misc.AsyncTextView
import com.news.screens.util.styles.TextStyleHelper
import com.wd.mobile.frames.R

import java.util.concurrent.Executor

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AsyncTextView(context, attrs, defStyleAttr) {
    /**
     * Receives the collapsed state from before the toggle, so true means the view is about to
     * expand. It runs on Dispatchers.IO and is cancelled by the next toggle.
     */
    var trackingCallback: (suspend (Boolean) -> Unit)? = null
    /**
     * Both line limits are overridden in init by the XML attributes when those are set.
     */
    var limitedMaxLines = 3
    var expandedMaxLines = 6
    /**
     * Applied to the shared paint before every layout measurement and replaced by
     * calculateFontSize once a Text arrives.
     */
    private var textPaintSize = 40f
    private var boldFontCompensation = 1.1f
    private var animator: Animator? = null
    /**
     * The full text ellipsized for the collapsed state at the current width; null until first
     * computed.
     */
    private var collapsedDisplayedText: CharSequence? = null
    /**
     * Set only while displayText is null, so it keeps the first non-empty text for the view's
     * lifetime.
     */
    private var expandedText: String? = null
    var collapsed = true
        private set
    /**
     * Last usable width handled by onMeasure, so the collapsed text is rebuilt only when this
     * width changes.
     */
    private var oldTextWidth: Int = 0
    private var displayText: Text? = null
    /**
     * Style arguments from the first captured setTextAsync call, replayed by setDisplayText;
     * _scale and _colorStyles are force-unwrapped there, so that capture must come first.
     */
    private var _textStyleHelper: TextStyleHelper? = null
    private var _scale: Float? = null
    private var _executor: Executor? = null
    private var _colorStyles: Map<String, ColorStyle>? = null
    private var _textStyle: TextStyle? = null
    private var lastClickTime: Long = 0

    private val scope = CoroutineScope(Dispatchers.IO)
    private var trackingJob: Job? = null

    init {
        ellipsize = TextUtils.TruncateAt.END

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        limitedMaxLines = typedArray.getInt(
            R.styleable.ExpandableTextView_limitedMaxLines, limitedMaxLines
        )
        expandedMaxLines = typedArray.getInt(
            R.styleable.ExpandableTextView_expandedMaxLines, expandedMaxLines
        )
        // -1 means maxLines has no limit; any other value must not be below the collapsed line
        // count.
        check(maxLines == -1 || limitedMaxLines <= maxLines) {
            """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
        }
        typedArray.recycle()

        // Clicks within 1000 ms of the last accepted click are ignored.
        setOnClickListener { v: View? ->
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }

            lastClickTime = SystemClock.elapsedRealtime()
            toggle()
        }
    }

    /**
     * Multiplies the style size by the scale, converts it to whole pixels, then scales it by line
     * spacing and bold compensation. Example: fontSize 14, scale 1, density 2.5 gives 35 px, and
     * lineSpacing 0.2 gives 35 × 1.2 × 1.1 = 46.2.
     */
    private fun calculateFontSize(textStyle: TextStyle, textScale: Float): Float {
        val textSize = textStyle.fontSize * textScale
        val fixedTextSize = (textSize * context.resources.displayMetrics.density).roundToInt().toFloat()
        return fixedTextSize * (textStyle.lineSpacing + 1f) * boldFontCompensation
    }

    /**
     * Uses the view's own paint after setting its size, so the TextView's paint is changed as a
     * side effect. A negative width is clamped to 0, and line spacing falls back to 0.1 when no
     * style has been captured.
     */
    private fun getStaticLayout(
        targetMaxLines: Int,
        text: CharSequence,
        textWidth: Int
    ): StaticLayout {
        val width = textWidth.coerceAtLeast(0)
        return StaticLayout.Builder
            .obtain(text, 0, text.length, paint.apply { textSize = textPaintSize }, width)
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(targetMaxLines)
            .setLineSpacing(_textStyle?.lineSpacing ?: 0.1f, lineSpacingMultiplier)
            .build()
    }

    /**
     * When the layout's text differs from expandedText, the widths of all its lines are added and
     * the full text is ellipsized to fit that total as one run. Example: lines of 300, 300 and 180
     * px give 780 px. Otherwise the full text is returned unchanged.
     */
    private fun resolveDisplayedText(staticLayout: StaticLayout): CharSequence? {
        return if (staticLayout.text.toString() != expandedText) {
            var calculatedTextWidth = 0
            for (lineIndex in 0 until staticLayout.lineCount) {
                calculatedTextWidth += staticLayout.getLineWidth(lineIndex).toInt()
            }
            TextUtils.ellipsize(
                expandedText,
                paint.apply { textSize = textPaintSize },
                calculatedTextWidth.toFloat(),
                TextUtils.TruncateAt.END
            )
        } else {
            expandedText
        }
    }

    private fun setDisplayText() {
        setTextAsync(
            displayText,
            _textStyleHelper,
            _scale!!,
            _executor,
            _colorStyles!!
        )
    }

    /**
     * Does nothing until the width is positive and a Text has been captured. With shouldDraw
     * false, only the cached collapsed string is refreshed. Otherwise, the Text is also set for
     * the current state and sent again.
     */
    private fun updateCollapsedDisplayedText(
        textWidth: Int = (measuredWidth - compoundPaddingStart - compoundPaddingEnd),
        shouldDraw: Boolean = true
    ) {
        if (textWidth > 0 && displayText != null) {
            val staticLayout = getStaticLayout(
                limitedMaxLines,
                expandedText.toString(),
                textWidth
            )
            collapsedDisplayedText = resolveDisplayedText(staticLayout)
            if (shouldDraw) {
                if (collapsed) {
                    displayText?.let {
                        it.maxNumberOfLines = limitedMaxLines
                        it.text = collapsedDisplayedText.toString()
                    }
                } else {
                    displayText?.let {
                        it.maxNumberOfLines = expandedMaxLines
                        it.text = expandedText.toString()
                    }
                }
                setDisplayText()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling a running animator also fires onAnimationEnd, which applies the final text
        // and the WRAP_CONTENT height.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = (MeasureSpec.getSize(widthMeasureSpec)
                - compoundPaddingStart - compoundPaddingEnd)
        // The check on the animator stops the per-frame height changes made during a toggle from
        // rebuilding the collapsed text.
        if (textWidth != oldTextWidth && animator?.isRunning != true) {
            oldTextWidth = textWidth
            updateCollapsedDisplayedText(textWidth = textWidth)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    override fun setMaxLines(maxLines: Int) {
        check(maxLines == -1 || limitedMaxLines <= maxLines) {
            """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
        }
        super.setMaxLines(maxLines)
    }


    override fun setTextAsync(
        displayText: Text?,
        textStyleHelper: TextStyleHelper?,
        scale: Float,
        executor: Executor?,
        colorStyles: Map<String, ColorStyle>
    ) {
        // Only the first call with non-empty text is stored. Later calls only pass through to
        // super, so the stored text and style stay as they were first set.
        if (this.displayText == null && !displayText?.text.isNullOrEmpty()) {
            expandedText = displayText?.text
            this.displayText = displayText
            _textStyleHelper = textStyleHelper
            _scale = scale
            _executor = executor
            _colorStyles = colorStyles
            _textStyle = displayText?.textStyle
            textPaintSize = calculateFontSize(_textStyle!!, scale)

            measure(MeasureSpec.EXACTLY, MeasureSpec.EXACTLY)
        }

        super.setTextAsync(
            displayText,
            textStyleHelper,
            scale,
            executor,
            colorStyles
        )
    }

    fun toggle() {
        // A tracking call still pending from an earlier toggle is cancelled before the new one
        // starts.
        trackingJob?.cancel()

        val wasCollapsed = collapsed
        trackingJob = scope.launch {
            trackingCallback?.invoke(wasCollapsed)
        }

        val beforeHeight: Int = height
        // Builds the collapsed string if onMeasure hasn't produced one yet, without redrawing.
        if (collapsedDisplayedText.isNullOrEmpty() && displayText != null) {
            updateCollapsedDisplayedText(shouldDraw = false)
        }
        if (collapsed) {
            displayText?.let {
                it.maxNumberOfLines = expandedMaxLines
                it.text = expandedText.toString()
            }
        } else {
            displayText?.let {
                it.maxNumberOfLines = limitedMaxLines
                it.text = collapsedDisplayedText.toString()
            }
        }

        setDisplayText()
        // Measures at the current width with an unbounded height to get the natural height of the
        // swapped content, which becomes the animation target.
        measure(
            MeasureSpec.makeMeasureSpec(
                width,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                height,
                MeasureSpec.UNSPECIFIED
            )
        )
        val afterHeight = measuredHeight

        animator?.cancel()
        animator = ValueAnimator.ofInt(beforeHeight, afterHeight).apply {
            interpolator = FastOutSlowInInterpolator()
            // Uses 2 ms per pixel of height change, capped at 500 ms. A 120 px change takes 240
            // ms, and a 400 px change takes 500 ms.
            duration = (abs(afterHeight - beforeHeight) * 2L).coerceAtMost(500L)
            addUpdateListener { valueAnimator ->
                layoutParams = layoutParams.apply {
                    height = valueAnimator.animatedValue as Int
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The state flips when the animation starts. The full text is shown while the
                    // height changes, and the new height clips it.
                    collapsed = !collapsed
                    displayText?.let {
                        it.text = expandedText.toString()
                        it.maxNumberOfLines = expandedMaxLines
                    }
                    setDisplayText()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Applies the final content for the new state and returns the height to
                    // WRAP_CONTENT so later text or width changes can resize the view.
                    if (collapsed) {
                        displayText?.let {
                            it.text = collapsedDisplayedText.toString()
                            it.maxNumberOfLines = limitedMaxLines
                        }
                    } else {
                        displayText?.let {
                            it.text = expandedText.toString()
                            it.maxNumberOfLines = expandedMaxLines
                        }
                    }
                    setDisplayText()
                    layoutParams = layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            })

            start()
        }
    }
}
