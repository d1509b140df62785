package com.wd.mobile.frames.common.views

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import com.news.screens.ui.NCImageView

open class WDImageView : NCImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * width() and height() are read as dp and converted to px, ignoring the specs. For example,
     * 100 dp at 480 dpi gives 100 * 480 / 160 = 300 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isInEditMode) {
            setMeasuredDimension(
                convertDpToPixel(width().toInt().toFloat(), context).toInt().coerceAtLeast(0),
                convertDpToPixel(height().toInt().toFloat(), context).toInt().coerceAtLeast(0)
            )

            // Posted so the parent's relayout runs after this measure pass, not inside it.
            post { parent.requestLayout() }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
