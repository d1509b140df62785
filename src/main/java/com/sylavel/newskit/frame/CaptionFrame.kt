package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.CaptionFrameParams

/**
 * Shows the caption text of its params.
 */
open class CaptionFrame(context: Context, params: CaptionFrameParams) : Frame<CaptionFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() = applyTextStylesToText(params.caption, textStyles)

    open class Factory : FrameFactory<CaptionFrameParams> {
        override fun typeKey() = "caption"
        override fun paramClass() = CaptionFrameParams::class.java
        override fun make(context: Context, params: CaptionFrameParams) = CaptionFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.caption_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<CaptionFrame>(itemView) {
        open val textView: TextView = itemView.findViewById(R.id.caption_text_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "caption" to assignAccessibility(textView)
        )

        override fun bind(frame: CaptionFrame) {
            super.bind(frame)
            frame.params.caption?.let { bindTextView(textView, it) }
        }
    }

    companion object {
        private const val VIEW_TYPE = "CaptionFrame.VIEW_TYPE_CAPTION"
    }
}
