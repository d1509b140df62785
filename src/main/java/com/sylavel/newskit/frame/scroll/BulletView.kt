package com.sylavel.newskit.frame.scroll

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * One page indicator of a scrolling gallery: a dot in the current-page colour while selected,
 * in the other-page colour otherwise.
 */
class BulletView(
    context: Context,
    @ColorInt otherPageIndicatorColor: Int,
    @ColorInt currentPageIndicatorColor: Int
) : View(context) {

    init {
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), dot(currentPageIndicatorColor))
            addState(intArrayOf(), dot(otherPageIndicatorColor))
        }
    }

    private fun dot(@ColorInt color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
}
