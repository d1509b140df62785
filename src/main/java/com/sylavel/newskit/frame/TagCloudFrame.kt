package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.flexbox.FlexboxLayout
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.Tag
import com.sylavel.newskit.data.api.model.TagCloudFrameParams

/**
 * A cloud of tag buttons; each opens the collection screen its tag names.
 */
open class TagCloudFrame(context: Context, params: TagCloudFrameParams) : Frame<TagCloudFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        params.tags?.forEach { applyTextStylesToText(it.text, textStyles) }
    }

    open class Factory : FrameFactory<TagCloudFrameParams> {
        override fun typeKey() = "tagcloud"
        override fun paramClass() = TagCloudFrameParams::class.java
        override fun make(context: Context, params: TagCloudFrameParams) = TagCloudFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.tag_article_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<TagCloudFrame>(itemView) {
        open val tagContainer: FlexboxLayout = itemView.findViewById(R.id.tags_container)

        override fun bind(frame: TagCloudFrame) {
            super.bind(frame)
            tagContainer.removeAllViews()
            frame.params.tags?.forEach { tag ->
                val button = LayoutInflater.from(tagContainer.context)
                    .inflate(R.layout.tag_layout, tagContainer, false) as Button
                tag.text?.let { bindTextView(button, it) }
                button.transformationMethod = null
                button.background = GradientDrawable().apply {
                    cornerRadius = tag.cornerRadius
                    colorStyleHelper.obtainColor(tag.backgroundColor, tag.backgroundColorID, colorStyles)?.let { setColor(it) }
                    colorStyleHelper.obtainColor(tag.borderColor, tag.borderColorID, colorStyles)?.let { setStroke(3, it) }
                }
                button.setOnClickListener { openTag(frame, tag) }
                tagContainer.addView(button)
            }
        }

        protected open fun openTag(frame: TagCloudFrame, tag: Tag) {
            val theaterId = tag.theaterId ?: return
            val screenId = tag.screenId ?: return
            frame.router.goToScreen(itemView.context, listOf(screenId), colorStyles, screenId, theaterId, "collection", null, null)
        }

        override fun unbind() {
            tagContainer.removeAllViews()
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "TagCloudFrame.VIEW_TYPE_TAG_CLOUD"
    }
}
