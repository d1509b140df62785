package com.news.screens.ui.tools

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy

/**
 * Tells registered view holders when they become visible (fully) or partially visible, checked on
 * each scroll of the container.
 */
open class VisibilityObserver(
    val layoutManager: RecyclerView.LayoutManager,
    val recyclerViewStrategy: RecyclerViewStrategy<*>
) {
    private val holders = LinkedHashMap<FrameViewHolder<*>, Int>()
    private val rect = Rect()

    open fun register(position: Int, holder: FrameViewHolder<*>) {
        holders[holder] = position
        holder.itemView.post { update(holder) }
    }

    open fun unregister(holder: FrameViewHolder<*>) {
        holders.remove(holder)
        holder.isVisible = false
        holder.isPartiallyVisible = false
    }

    open fun onScroll() = holders.keys.toList().forEach { update(it) }

    open fun clear() = holders.clear()

    private fun update(holder: FrameViewHolder<*>) {
        if (!holders.containsKey(holder)) return
        val view = holder.itemView
        val shown = view.isAttachedToWindow && view.getLocalVisibleRect(rect)
        val visibleArea = if (shown) rect.width().toLong() * rect.height() else 0L
        val fullArea = view.width.toLong() * view.height
        holder.isPartiallyVisible = visibleArea > 0
        holder.isVisible = fullArea > 0 && visibleArea >= fullArea
    }
}
