package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.annotations.SerializedName
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.TitleFrameParams

/**
 * A title, shown as its text or, in [Mode.IMAGE], as its image.
 */
open class TitleFrame(context: Context, params: TitleFrameParams) : Frame<TitleFrameParams>(context, params) {

    enum class Mode {
        @SerializedName("text")
        TEXT,

        @SerializedName("image")
        IMAGE
    }

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() = applyTextStylesToText(params.title, textStyles)

    open class Factory : FrameFactory<TitleFrameParams> {
        override fun typeKey() = "title"
        override fun paramClass() = TitleFrameParams::class.java
        override fun make(context: Context, params: TitleFrameParams) = TitleFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.title_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<TitleFrame>(itemView) {
        open val titleView: TextView = itemView.findViewById(R.id.title_text_view)
        open val imageView: NCImageView = itemView.findViewById(R.id.image_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "title" to assignAccessibility(titleView),
            "image" to assignAccessibility(imageView)
        )

        override fun bind(frame: TitleFrame) {
            super.bind(frame)
            val params = frame.params
            val image = params.image
            val showImage = params.mode == Mode.IMAGE && image != null
            imageView.visibility = if (showImage) View.VISIBLE else View.GONE
            titleView.visibility = if (showImage) View.GONE else View.VISIBLE
            if (showImage && image != null) {
                addImageRequest(frame.imageLoader.loadInto(image, imageView))
            } else {
                params.title?.let { bindTextView(titleView, it) }
            }
        }

        override fun unbind() {
            imageView.setImageDrawable(null)
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "TitleFrame.VIEW_TYPE_TITLE"
    }
}
