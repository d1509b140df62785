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
import com.sylavel.newskit.data.api.model.ListElementFrameParams

/**
 * One item of a list: its bullet and its body text.
 */
open class ListElementFrame(context: Context, params: ListElementFrameParams) :
    Frame<ListElementFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.bullet, textStyles)
        applyTextStylesToText(params.body, textStyles)
    }

    open class Factory : FrameFactory<ListElementFrameParams> {
        override fun typeKey() = "listelement"
        override fun paramClass() = ListElementFrameParams::class.java
        override fun make(context: Context, params: ListElementFrameParams) = ListElementFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.list_element_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<ListElementFrame>(itemView) {
        open val bulletView: TextView = itemView.findViewById(R.id.bullet_text_view)
        open val bodyView: TextView = itemView.findViewById(R.id.body_text_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "bullet" to assignAccessibility(bulletView),
            "body" to assignAccessibility(bodyView)
        )

        override fun bind(frame: ListElementFrame) {
            super.bind(frame)
            frame.params.bullet?.let { bindTextView(bulletView, it) }
            frame.params.body?.let { bindTextView(bodyView, it) }
        }
    }

    companion object {
        private const val VIEW_TYPE = "ListElementFrame.VIEW_TYPE_LIST_ELEMENT"
    }
}
