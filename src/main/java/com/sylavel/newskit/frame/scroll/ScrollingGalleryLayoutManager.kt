package com.sylavel.newskit.frame.scroll

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal layout of a scrolling gallery. Each item is as wide as the list less the peek: with a
 * [peekRatio] of 0.1 the next item shows by a tenth of the width, except at the positions where
 * peeking is disabled (those take the full width). In intrinsic-height mode items wrap their
 * content; otherwise they fill the list's height.
 */
class ScrollingGalleryLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    var peekRatio: Float = 0f
    private var peekDisablePositions: List<Int> = emptyList()
    private var intrinsicHeight = false

    fun setPeekDisablePositions(positions: List<Int>) {
        peekDisablePositions = positions
    }

    fun setIntrinsicHeightMode(intrinsic: Boolean) {
        intrinsicHeight = intrinsic
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = sized(super.generateDefaultLayoutParams())

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean = false

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        sized(super.generateLayoutParams(lp))

    override fun measureChildWithMargins(child: android.view.View, widthUsed: Int, heightUsed: Int) {
        val position = getPosition(child)
        val fullWidth = width - paddingLeft - paddingRight
        val ratio = if (position in peekDisablePositions) 0f else peekRatio
        child.layoutParams.width = (fullWidth * (1f - ratio)).toInt().coerceAtLeast(0)
        child.layoutParams.height = if (intrinsicHeight) ViewGroup.LayoutParams.WRAP_CONTENT
        else ViewGroup.LayoutParams.MATCH_PARENT
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }

    private fun sized(lp: RecyclerView.LayoutParams) = lp.apply {
        height = if (intrinsicHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    }
}
