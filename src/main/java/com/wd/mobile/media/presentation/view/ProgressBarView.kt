package com.wd.mobile.media.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar
import com.wd.mobile.frames.R
import com.wd.mobile.frames.view.ScrubberListener

/**
 * Used instead of a native ProgressBar to ensure a scrubber handle (drawable) is
 * visible all the time, not just when the user is interacting with the phone; e.g.
 * during playback.
 */
internal class ProgressBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    /**
     * The height in at which the progress bar itself (not the scrubber) will be displayed.
     */
    private val progressBarFillHeight: Int = resources.getDimension(
        R.dimen.fsp_progress_bar_fill_height
    ).toInt()

    /**
     * The height in at which the scrubber (not the progress bar) will be displayed.
     */
    private val scrubberHeight: Int = resources.getDimension(
        R.dimen.fsp_progress_bar_scrubber_height
    ).toInt()

    /**
     * The width of the scrubber.
     */
    private val scrubberWidth = scrubberHeight

    /**
     * Width of view taking into account any padding.
     */
    private var availableWidth = 0

    /**
     * The max value which represents 100% progress.
     */
    private var oneHundredPercent = 100f

    /**
     * One percent of the [availableWidth].
     * How many pixels equal 1% progress.
     */
    private var onePercent = 0f

    /**
     * The background progress bar drawable.
     */
    @set:JvmName("assignProgressBackgroundDrawable")
    var progressBackgroundDrawable: Drawable? = null

    /**
     * The progress bar representing the progress of media.
     */
    @set:JvmName("assignProgressFillDrawable")
    var progressFillDrawable: Drawable? = null

    /**
     * The progress scrubber.
     */
    @set:JvmName("assignScrubberDrawable")
    var scrubberDrawable: Drawable? = null

    /**
     * Listener that notifies of scrubber state changes
     */
    private var scrubberListener: ScrubberListener? = null

    /**
     * Progress of the ProgressBar as a percentage out of 100.
     */
    @set:JvmName("assignProgress")
    var progress = 0
        set(value) {
            // Stored as given and redrawn on every assignment; only the touch path limits values
            // to 0..100.
            field = value
            invalidate()
        }

    /**
     * Reported as a ProgressBar so accessibility services treat it as one.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return ProgressBar::class.java.name
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres the fill vertically, e.g. height 40, fill 4: top 18, bottom 22.
        val vPadding = (height - progressBarFillHeight) / 2
        val top = vPadding
        val bottom = top + progressBarFillHeight

        // Draw background progress bar.
        progressBackgroundDrawable?.let { backgroundProgressDrawable ->
            backgroundProgressDrawable.setBounds(
                paddingLeft,
                top,
                availableWidth + paddingLeft,
                bottom
            )
            backgroundProgressDrawable.draw(canvas)
        }

        // Draw progress bar.
        progressFillDrawable?.let { progressDrawable ->
            progressDrawable.setBounds(
                paddingLeft,
                top,
                ((progress * onePercent) + paddingLeft).toInt(),
                bottom
            )
            progressDrawable.draw(canvas)
        }

        // Draw scrubber.
        // Draws scrubber on top of progress fill, center the drawable over the fill progress
        // indicator and make sure it cannot extend past the start of the progress bar.
        scrubberDrawable?.let { scrubberDrawable ->
            val start: Int = ((progress * onePercent).toInt() - (scrubberWidth / 2)).let { start ->
                if (start < paddingLeft) {
                    0
                } else {
                    start
                }
            }
            val end = start + scrubberWidth
            // The scrubber spans the full view height, unlike the fill.
            scrubberDrawable.setBounds(start, 0, end, height)
            scrubberDrawable.draw(canvas)
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)

        event?.apply {
            itemCount = oneHundredPercent.toInt()
        }
        event?.currentItemIndex = progress

    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // API 30 and later build RangeInfo directly; older versions use the deprecated obtain().
        val rangeInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AccessibilityNodeInfo.RangeInfo(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT,
                0f,
                oneHundredPercent,
                progress.toFloat()
            )
        } else {
            @Suppress("DEPRECATION")
            AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT,
                0f,
                oneHundredPercent,
                progress.toFloat()
            )
        }
        info?.rangeInfo = rangeInfo
        info?.rangeInfo
    }

    /**
     * Until the first size change onePercent is 0, so progress draws no fill and the scrubber sits
     * at the left.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        availableWidth = w - paddingLeft - paddingRight
        // E.g. width 320, paddings 10 and 10: availableWidth 300, onePercent 3.0.
        onePercent = availableWidth / 100F
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Without a scrubber drawable no touch is consumed, so the bar cannot be dragged.
        scrubberDrawable ?: return false
        event ?: return false

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Maps x to a percentage clamped to 0..100, e.g. x 160, paddingLeft 10, onePercent
                // 3.0: 50.
                progress = if (event.x <= paddingLeft) {
                    0
                } else {
                    ((event.x - paddingLeft) / onePercent)
                        .toInt().let { p ->
                            if (p > 100) {
                                100
                            } else {
                                p
                            }
                        }
                }
                // Fires on every move event, not just when the value changes.
                scrubberListener?.onSeeking(progress)
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true

                // Start drag scrubbing only when user pressed on it.
                if (event.x >= progress * onePercent - scrubberWidth / 2 - paddingLeft &&
                    event.x <= progress * onePercent + scrubberWidth / 2 + paddingRight
                ) {
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // Reports the final position once, when the finger lifts.
                scrubberListener?.onSeekSelected(progress)
                isPressed = false
            }
        }

        return false
    }

    /**
     * Set the scrubber listener.
     *
     * @param scrubberListener the listener that gets notified on scrubber interaction.
     */
    fun setScrubberListener(scrubberListener: ScrubberListener) {
        this.scrubberListener = scrubberListener
    }

    /**
     * Set a listener that is only told the percentage the user selected by dragging the scrubber.
     */
    fun setScrubberListener(onSeekSelected: (Int) -> Unit) = setScrubberListener(object : ScrubberListener {
        override fun onSeeking(progress: Int) = Unit
        override fun onSeekSelected(progress: Int) = onSeekSelected(progress)
    })

    /** The holders set the bar's progress and drawables through these; each redraws the bar. */
    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun setProgressBackgroundDrawable(drawable: Drawable?) {
        progressBackgroundDrawable = drawable
        invalidate()
    }

    fun setProgressFillDrawable(drawable: Drawable?) {
        progressFillDrawable = drawable
        invalidate()
    }

    fun setScrubberDrawable(drawable: Drawable?) {
        scrubberDrawable = drawable
        invalidate()
    }
}
