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
import com.sylavel.newskit.data.api.model.BlockQuoteFrameParams

/**
 * Shows the blockquote text of its params.
 */
open class BlockQuoteFrame(context: Context, params: BlockQuoteFrameParams) : Frame<BlockQuoteFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() = applyTextStylesToText(params.blockquote, textStyles)

    open class Factory : FrameFactory<BlockQuoteFrameParams> {
        override fun typeKey() = "blockquote"
        override fun paramClass() = BlockQuoteFrameParams::class.java
        override fun make(context: Context, params: BlockQuoteFrameParams) = BlockQuoteFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.block_quote_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BlockQuoteFrame>(itemView) {
        open val textView: TextView = itemView.findViewById(R.id.block_quote_text_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "blockquote" to assignAccessibility(textView)
        )

        override fun bind(frame: BlockQuoteFrame) {
            super.bind(frame)
            frame.params.blockquote?.let { bindTextView(textView, it) }
        }
    }

    companion object {
        private const val VIEW_TYPE = "BlockQuoteFrame.VIEW_TYPE_BLOCK_QUOTE"
    }
}
