package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.DividerFrameParams

/**
 * A horizontal line of the params' colour and width, solid, dashed or dotted.
 */
open class DividerFrame(context: Context, params: DividerFrameParams) : Frame<DividerFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        // no text
    }

    open class Factory : FrameFactory<DividerFrameParams> {
        override fun typeKey() = "divider"
        override fun paramClass() = DividerFrameParams::class.java
        override fun make(context: Context, params: DividerFrameParams) = DividerFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.divider_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<DividerFrame>(itemView) {
        open val lineView: View = itemView.findViewById(R.id.divider)

        override fun bind(frame: DividerFrame) {
            super.bind(frame)
            val params = frame.params
            val color = colorStyleHelper.obtainColor(params.color, params.colorID, colorStyles) ?: Color.LTGRAY
            val width = maxOf(params.width, 1)
            val dash = when (params.style) {
                DividerFrameParams.StrokeStyle.DASHED -> 3f * width
                DividerFrameParams.StrokeStyle.DOTTED -> width.toFloat()
                else -> 0f
            }
            lineView.layoutParams = lineView.layoutParams.apply { height = width }
            lineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            lineView.background = GradientDrawable().apply {
                shape = GradientDrawable.LINE
                setStroke(width, color, dash, dash)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE = "DividerFrame.VIEW_TYPE_DIVIDER"
    }
}
