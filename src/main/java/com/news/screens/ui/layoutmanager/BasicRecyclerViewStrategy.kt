/*
 * Supplies a RecyclerView with a FramesLayoutManager and forwards each setting or visibility query
 * straight to that manager, while divider requests get new decorator objects. Callers get the
 * manager from getLayoutManager and pass that same instance back into the setters and queries, so
 * all state lives in the manager, not here. Subclasses can swap the manager type by overriding
 * getLayoutManager alone.
 */
package com.news.screens.ui.layoutmanager

import android.content.Context

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.news.screens.frames.Frame
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider

/**
 * Basic implementation of [RecyclerViewStrategy], backed by a [FramesLayoutManager].
 */
open class BasicRecyclerViewStrategy: RecyclerViewStrategy<FramesLayoutManager> {

    /**
     * Builds a new decorator on every call; frames may be null and is handed on unchanged.
     */
    override fun getHorizontalDivider(
            containerLayout: ContainerLayout,
            framesDivider: FramesDivider,
            frames: List<Frame<*>>?,
            @ColorInt shapeColor: Int
    ): RecyclerView.ItemDecoration {
        return HorizontalDividersDecorator(containerLayout, framesDivider, frames, shapeColor)
    }

    override fun getVerticalDivider(
            containerLayout: ContainerLayout,
            framesDivider: FramesDivider,
            frames: List<Frame<*>>?,
            @ColorInt shapeColor: Int
    ): RecyclerView.ItemDecoration {
        return VerticalDividersDecorator(containerLayout, framesDivider, frames, shapeColor)
    }

    /**
     * partiallyVisible is passed through unchanged; its meaning and the value returned when
     * nothing is shown are decided by FramesLayoutManager.
     */
    override fun getFirstVisibleItem(layoutManager: FramesLayoutManager, partiallyVisible: Boolean): Int {
        return layoutManager.findFirstVisiblePosition(partiallyVisible)
    }

    override fun getLastVisibleItem(layoutManager: FramesLayoutManager, partiallyVisible: Boolean): Int {
        return layoutManager.findLastVisiblePosition(partiallyVisible)
    }

    override fun getLayoutManager(context: Context): FramesLayoutManager {
        return FramesLayoutManager(context)
    }

    override fun isLastItemVisible(layoutManager: FramesLayoutManager): Boolean {
        return layoutManager.isLastRowVisible()
    }

    override fun setContainerLayout(layoutManager: FramesLayoutManager, containerLayout: ContainerLayout) {
        layoutManager.setContainerLayout(containerLayout)
    }

    override fun setDividerConfiguration(layoutManager: FramesLayoutManager, framesDivider: FramesDivider) {
        layoutManager.setFramesDivider(framesDivider)
    }

    /**
     * toMutableList hands the manager its own copy, so later changes to the caller's list do not
     * reach it.
     */
    override fun setFrames(layoutManager: FramesLayoutManager, frames: List<Frame<*>>) {
        layoutManager.setFrames(frames.toMutableList())
    }

    override fun setTextSizeChanged(layoutManager: FramesLayoutManager, textSize: Float) {
        layoutManager.setTextSizeChanged(textSize)
    }

}
