package com.sylavel.newskit.frame.scroll

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a horizontal gallery one item at a time, snapping the item's start edge to the list's
 * start (where [androidx.recyclerview.widget.PagerSnapHelper] centres it).
 */
class LeftPagerSnapHelper : LinearSnapHelper() {

    private var helper: OrientationHelper? = null

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val h = helper(layoutManager)
            out[0] = h.getDecoratedStart(targetView) - h.startAfterPadding
        }
        return out
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (!layoutManager.canScrollHorizontally()) return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        val itemCount = layoutManager.itemCount
        if (itemCount == 0) return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(snapView)
        if (position == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        val h = helper(layoutManager)
        val offset = h.getDecoratedStart(snapView) - h.startAfterPadding
        val target = if (velocityX > 0) {
            if (offset > 0) position else position + 1
        } else {
            if (offset < 0) position else position - 1
        }
        return target.coerceIn(0, itemCount - 1)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return super.findSnapView(layoutManager)
        val h = helper(layoutManager)
        var closest: View? = null
        var best = Int.MAX_VALUE
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = Math.abs(h.getDecoratedStart(child) - h.startAfterPadding)
            if (distance < best) {
                best = distance
                closest = child
            }
        }
        return closest
    }
}
