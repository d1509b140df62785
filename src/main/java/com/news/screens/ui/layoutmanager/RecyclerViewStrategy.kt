package com.news.screens.ui.layoutmanager

import android.content.Context
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.Frame
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider

/** How a Container lays out its frames: the layout manager and the dividers it uses. */
interface RecyclerViewStrategy<T : RecyclerView.LayoutManager> {
    fun getHorizontalDivider(containerLayout: ContainerLayout, framesDivider: FramesDivider, frames: List<Frame<*>>?, @ColorInt shapeColor: Int): RecyclerView.ItemDecoration
    fun getVerticalDivider(containerLayout: ContainerLayout, framesDivider: FramesDivider, frames: List<Frame<*>>?, @ColorInt shapeColor: Int): RecyclerView.ItemDecoration
    fun getFirstVisibleItem(layoutManager: T, partiallyVisible: Boolean): Int
    fun getLastVisibleItem(layoutManager: T, partiallyVisible: Boolean): Int
    fun getLayoutManager(context: Context): T
    fun isLastItemVisible(layoutManager: T): Boolean
    fun setContainerLayout(layoutManager: T, containerLayout: ContainerLayout)
    fun setDividerConfiguration(layoutManager: T, framesDivider: FramesDivider)
    fun setFrames(layoutManager: T, frames: List<Frame<*>>)
    fun setTextSizeChanged(layoutManager: T, textSize: Float)
}
