/*
 * Scrolls a RecyclerView smoothly to a position, either with the layout manager's usual alignment
 * or with the target view's center placed on the list's center. The smoothScrollTo extension posts
 * the work to the view's message queue, builds a CenterSmoothScroller with the chosen speed and
 * center flag, and hands it to the layout manager.
 */
package com.zensario.tsliveen.ui.schedule

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterSmoothScroller(
    context: Context,
    private val position: Int,
    private val speed: Float,
    private val center: Boolean
) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return if (center) {
            // Center the view within the RecyclerView
            val recyclerViewCenter = boxStart + ((boxEnd - boxStart) / 2)
            val viewCenter = viewStart + ((viewEnd - viewStart) / 2)
            // For example, a box from 0 to 1000 and a view from 200 to 400 give 500 - 300 = 200,
            // so the view moves 200 pixels toward the end.
            recyclerViewCenter - viewCenter
        } else {
            super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }
    }

    // Time per pixel from the given milliseconds per inch; a larger speed value scrolls slower
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // For example, 100 at 400 dpi gives 0.25 ms per pixel.
        return speed / displayMetrics.densityDpi
    }

    override fun updateActionForInterimTarget(action: Action?) {
        // Until the target view is laid out, the list jumps straight to the position rather than
        // scrolling through the items in between.
        action?.jumpTo(position)
    }
}

private const val MILLISECONDS_PER_INCH = 100f

fun RecyclerView.smoothScrollTo(
    position: Int,
    speed: Float = MILLISECONDS_PER_INCH,
    center: Boolean = false
) {
    val layoutManager = this.layoutManager ?: return
    this.post {
        val smoothScroller: LinearSmoothScroller =
            CenterSmoothScroller(context, position, speed, center)
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }
}
