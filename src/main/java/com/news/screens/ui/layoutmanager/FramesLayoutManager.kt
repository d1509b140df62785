package com.news.screens.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.Frame
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider

/**
 * Lays a container's frames out one below the other (each frame takes its own row), keeping the
 * container layout, divider and frames it was given for the decorators and the visibility checks.
 */
open class FramesLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    var containerLayout: ContainerLayout? = null
        private set
    var framesDivider: FramesDivider? = null
        private set
    var frames: List<Frame<*>> = emptyList()
        private set
    var textSize: Float = 1f
        private set

    open fun setContainerLayout(containerLayout: ContainerLayout) {
        this.containerLayout = containerLayout
        requestLayout()
    }

    open fun setFramesDivider(framesDivider: FramesDivider) {
        this.framesDivider = framesDivider
    }

    open fun setFrames(frames: MutableList<Frame<*>>) {
        this.frames = frames
    }

    /** Text scale changed: frames measure again. */
    open fun setTextSizeChanged(textSize: Float) {
        this.textSize = textSize
        requestLayout()
    }

    /** The first visible adapter position (fully visible when [partiallyVisible] is false). */
    open fun findFirstVisiblePosition(partiallyVisible: Boolean): Int =
        if (partiallyVisible) findFirstVisibleItemPosition() else findFirstCompletelyVisibleItemPosition()

    open fun findLastVisiblePosition(partiallyVisible: Boolean): Int =
        if (partiallyVisible) findLastVisibleItemPosition() else findLastCompletelyVisibleItemPosition()

    /** Whether the last frame is on screen (paging loads more then). */
    open fun isLastRowVisible(): Boolean = itemCount > 0 && findLastVisibleItemPosition() == itemCount - 1
}
