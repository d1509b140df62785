package com.news.screens.ui.layoutmanager

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.frames.Frame
import com.news.screens.models.styles.ContainerLayout
import com.news.screens.models.styles.FramesDivider

/** Draws a line of the divider's stroke size and colour between one row of frames and the next. */
open class HorizontalDividersDecorator(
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

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) outRect.top = framesDivider.strokeSize
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) <= 0) continue
            val bottom = child.top.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), bottom - framesDivider.strokeSize, (parent.width - parent.paddingRight).toFloat(), bottom, paint)
        }
    }
}
