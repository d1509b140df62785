package com.zensario.tsliveen.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] px between the items of a list; the flags add it before the first item, after the last, above and
 * below every item, lay the list out vertically, or reverse it.
 */
class AdaptiveSpacingItemDecoration(
    private val spacing: Int,
    private val spaceBeforeFirst: Boolean,
    private val spaceAfterLast: Boolean,
    private val spaceAbove: Boolean,
    private val spaceBelow: Boolean,
    private val vertical: Boolean,
    private val reverse: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) (if (spaceBeforeFirst) spacing else 0) else spacing
        val after = if (position == last && spaceAfterLast) spacing else 0
        val (lead, trail) = if (reverse) after to before else before to after
        if (vertical) {
            outRect.top = lead
            outRect.bottom = trail
            if (spaceAbove) outRect.left = spacing
            if (spaceBelow) outRect.right = spacing
        } else {
            outRect.left = lead
            outRect.right = trail
            if (spaceAbove) outRect.top = spacing
            if (spaceBelow) outRect.bottom = spacing
        }
    }
}
