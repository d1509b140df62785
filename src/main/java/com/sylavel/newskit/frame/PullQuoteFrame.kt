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
import com.sylavel.newskit.data.api.model.PullquoteFrameParams

/**
 * Shows the pullquote text of its params.
 */
open class PullQuoteFrame(context: Context, params: PullquoteFrameParams) : Frame<PullquoteFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() = applyTextStylesToText(params.pullquote, textStyles)

    open class Factory : FrameFactory<PullquoteFrameParams> {
        override fun typeKey() = "pullquote"
        override fun paramClass() = PullquoteFrameParams::class.java
        override fun make(context: Context, params: PullquoteFrameParams) = PullQuoteFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.pull_quote_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<PullQuoteFrame>(itemView) {
        open val textView: TextView = itemView.findViewById(R.id.pull_quote_text_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "pullquote" to assignAccessibility(textView)
        )

        override fun bind(frame: PullQuoteFrame) {
            super.bind(frame)
            frame.params.pullquote?.let { bindTextView(textView, it) }
        }
    }

    companion object {
        private const val VIEW_TYPE = "PullQuoteFrame.VIEW_TYPE_PULL_QUOTE"
    }
}
