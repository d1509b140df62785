package com.sylavel.newskit.frame.scroll

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.ui.container.FrameAdapter

/**
 * Groups a gallery's frames into [pageCount] pages of [framesPerPageCount] side by side, with
 * [gutterPx] between them; each page's frames are created and bound by [frameAdapter].
 */
class ScrollingFramesPageAdapter(
    private val frameAdapter: FrameAdapter,
    private val framesPerPageCount: Int,
    private val pageCount: Int,
    private val gutterPx: Int
) : RecyclerView.Adapter<ScrollingFramesPageAdapter.ScrollingFramesPageViewHolder>() {

    class ScrollingFramesPageViewHolder(val page: LinearLayout) : RecyclerView.ViewHolder(page) {
        val frameViewHolders: MutableList<FrameViewHolder<*>> = mutableListOf()
    }

    override fun getItemCount(): Int = pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScrollingFramesPageViewHolder {
        val page = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ScrollingFramesPageViewHolder(page)
    }

    override fun onBindViewHolder(holder: ScrollingFramesPageViewHolder, position: Int) {
        holder.page.removeAllViews()
        holder.frameViewHolders.clear()
        val first = position * framesPerPageCount
        val last = minOf(first + framesPerPageCount, frameAdapter.itemCount)
        for (index in first until last) {
            val frameHolder = frameAdapter.onCreateViewHolder(holder.page, frameAdapter.getItemViewType(index))
            frameAdapter.onBindViewHolder(frameHolder, index)
            val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            if (index > first) lp.marginStart = gutterPx
            holder.page.addView(frameHolder.itemView, lp)
            holder.frameViewHolders.add(frameHolder)
        }
        // A short last page keeps its frames at the same width as on full pages.
        for (index in last until first + framesPerPageCount) {
            holder.page.addView(android.view.View(holder.page.context), LinearLayout.LayoutParams(0, 0, 1f).apply { marginStart = gutterPx })
        }
    }

    override fun onViewRecycled(holder: ScrollingFramesPageViewHolder) {
        holder.frameViewHolders.forEach { frameAdapter.onViewRecycled(it) }
        holder.frameViewHolders.clear()
        holder.page.removeAllViews()
    }
}
