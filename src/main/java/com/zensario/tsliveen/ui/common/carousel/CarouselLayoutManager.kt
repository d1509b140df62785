/*
 * Horizontal linear layout that fades items after every layout pass and scroll step when fadeSides
 * is on. When scrolling goes idle it finds the child whose midpoint is closest to the view's
 * centre and selects it. The listener in onSelected fires only when that position differs from the
 * stored selectedPosition.
 */
package com.zensario.tsliveen.ui.common.carousel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

private const val TAG = "CLM"

/** Lays the carousel out in a row and reports the item nearest the centre once scrolling stops. */
class CarouselLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    interface OnSelected {
        fun onItemSelected(position: Int)
    }

    var onSelected: OnSelected? = null
    var fadeSides = false
    var infinite = false
    var selectedPosition = RecyclerView.NO_POSITION
        private set

    internal fun select(position: Int) {
        // NO_POSITION arrives when there are no children; repeats of the current selection are
        // ignored so the listener fires only on a change.
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) return
        selectedPosition = position
        onSelected?.onItemSelected(position)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        fade()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy(dx, recycler, state).also { fade() }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val centred = centredPosition()
        if (infinite && itemCount > 1 && (centred == 0 || centred == itemCount - 1) && centred == selectedPosition) return
        select(centred)
    }

    private fun centredPosition(): Int {
        val centre = width / 2
        var best = RecyclerView.NO_POSITION
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Example: width 1000 gives centre 500, and a child spanning 400 to 600 has midpoint
            // 500 and distance 0. Because the test is strictly less, a tie keeps the earlier
            // child.
            val distance = abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - centre)
            if (distance < bestDistance) {
                bestDistance = distance
                best = getPosition(child)
            }
        }
        return best
    }

    private fun fade() {
        // Before the first measure the width is 0, and the division below would then have no
        // meaningful centre.
        if (!fadeSides || width == 0) return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - centre)
            // Alpha falls from 1 at the centre to 0.4 at one half-width away or more. Example:
            // width 1080 gives centre 540, and a midpoint at 270 gives ratio 0.5 and alpha 0.7.
            child.alpha = 1f - min(distance / centre, 1f) * 0.6f
        }
    }
}
