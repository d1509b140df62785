package com.news.screens.ui.layoutmanager

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.Frame
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider

/**
 * Draws the lines between frames that stand side by side in one row; [FramesLayoutManager] puts one
 * frame a row, so there is nothing to draw between columns.
 */
open class VerticalDividersDecorator(
    val containerLayout: ContainerLayout,
    val framesDivider: FramesDivider,
    frames: List<Frame<*>>?,
    @ColorInt shapeColor: Int
) : RecyclerView.ItemDecoration() {

    protected var frameList: List<Frame<*>> = frames ?: emptyList()
    protected val paint = Paint().apply { color = shapeColor; style = Paint.Style.FILL }

    fun setFrames(frames: List<Frame<*>>) {
        frameList = frames
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (framesDivider.strokeSize <= 0) return
        val layoutManager = parent.layoutManager as? FramesLayoutManager ?: return
        if (layoutManager.orientation != RecyclerView.HORIZONTAL) return
        for (i in 1 until parent.childCount) {
            val left = parent.getChildAt(i).left.toFloat()
            c.drawRect(left - framesDivider.strokeSize, parent.paddingTop.toFloat(), left, (parent.height - parent.paddingBottom).toFloat(), paint)
        }
    }
}
