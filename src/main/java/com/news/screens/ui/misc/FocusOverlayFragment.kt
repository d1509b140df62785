/*
 * Shows a full-window dialog that tints everything with overlayColor except a clear focusArea
 * rectangle. Touches inside the rectangle are moved into its own coordinates and passed to
 * focusTouchListener; touches outside dismiss the dialog. Both settings live in the fragment
 * arguments and are read in onCreateDialog, so they must be set before the dialog is created.
 */
package com.news.screens.ui.misc

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment

class FocusOverlayFragment : DialogFragment() {

    companion object {
        /**
         * Half-transparent black, used when no non-zero color is stored.
         */
        private val DEFAULT_OVERLAY_COLOR = Color.argb(127, 0, 0, 0)
        private const val ARGUMENT_OVERLAY_COLOR = "overlayColor"
        private const val ARGUMENT_FOCUS_AREA = "focusArea"
    }

    var focusTouchListener: (MotionEvent) -> Boolean = { false }

    /**
     * Example: with focusArea (100, 200, 300, 400), a touch at (150, 250) reaches
     * focusTouchListener as (50, 50); Rect.contains excludes the right and bottom edges, so a
     * touch at x 300 dismisses instead.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val targetViewTouchListener = View.OnTouchListener { _, event ->
        if (focusArea.contains(event.x.toInt(), event.y.toInt())) {
            // Pass the event forward with an offset
            event.offsetLocation(focusArea.left.toFloat() * -1, focusArea.top.toFloat() * -1)
            return@OnTouchListener focusTouchListener.invoke(event)
        } else {
            dismissAllowingStateLoss()
            return@OnTouchListener true
        }
    }

    /**
     * With no stored rectangle an empty Rect is used, which cuts nothing out and contains no
     * point, so every touch dismisses.
     */
    var focusArea: Rect
        get() = arguments?.get(ARGUMENT_FOCUS_AREA) as? Rect ?: Rect()
        set(value) {
            arguments = (arguments ?: Bundle()).apply {
                putParcelable(ARGUMENT_FOCUS_AREA, value)
            }
        }

    var overlayColor: Int
        /**
         * getInt yields 0 when the key is absent, and a stored 0 is likewise treated as unset and
         * replaced by the default.
         */
        @ColorInt get() = arguments?.getInt(ARGUMENT_OVERLAY_COLOR)?.takeIf { it != 0 }
                ?: DEFAULT_OVERLAY_COLOR
        set(@ColorInt value) {
            arguments = (arguments ?: Bundle()).apply {
                putInt(ARGUMENT_OVERLAY_COLOR, value)
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            val view = View(dialog.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                background = MaskedColorDrawable(overlayColor, focusArea.let { RectF(it) })
                setOnTouchListener(targetViewTouchListener)
            }
            dialog.setContentView(view)
            // A transparent window background and zero dim leave only the drawable's tint visible.
            dialog.window?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setDimAmount(0f)
            }
        }
    }

    /**
     * Fills its canvas with the color, then erases maskRect: the DST_OUT paint removes the
     * destination wherever it draws, leaving that area fully transparent.
     */
    class MaskedColorDrawable(
            @ColorInt private var color: Int,
            private val maskRect: RectF?
    ) : Drawable() {

        private val maskPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }

        override fun draw(canvas: Canvas) {
            canvas.drawARGB(
                    Color.alpha(color),
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
            )
            maskRect?.let {
                canvas.drawRect(it.left, it.top, it.right, it.bottom, maskPaint)
            }
        }

        override fun getOpacity() = PixelFormat.UNKNOWN

        /**
         * Replaces only the color's alpha; the color filter is ignored.
         */
        override fun setAlpha(alpha: Int) {
            color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        }

        override fun getAlpha() = Color.alpha(color)

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // nothing
        }

    }
}
