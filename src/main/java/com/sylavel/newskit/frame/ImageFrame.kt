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
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ImageFrameParams

/**
 * An image with its caption and credit.
 */
open class ImageFrame(context: Context, params: ImageFrameParams) : Frame<ImageFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.caption, textStyles)
        applyTextStylesToText(params.credit, textStyles)
    }

    open class Factory : FrameFactory<ImageFrameParams> {
        override fun typeKey() = "image"
        override fun paramClass() = ImageFrameParams::class.java
        override fun make(context: Context, params: ImageFrameParams) = ImageFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.image_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<ImageFrame>(itemView) {
        open val imageView: NCImageView = itemView.findViewById(R.id.image_view)
        open val captionView: TextView = itemView.findViewById(R.id.caption_text_view)
        open val creditView: TextView = itemView.findViewById(R.id.credit_text_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "image" to assignAccessibility(imageView),
            "caption" to assignAccessibility(captionView),
            "credit" to assignAccessibility(creditView)
        )

        override fun bind(frame: ImageFrame) {
            super.bind(frame)
            val params = frame.params
            params.image?.let { image ->
                imageView.fillMode = image.fillMode ?: NCImageView.FillMode.COVER
                addImageRequest(frame.imageLoader.loadInto(image, imageView))
            }
            captionView.visibility = if (params.caption == null) View.GONE else View.VISIBLE
            params.caption?.let { bindTextView(captionView, it) }
            creditView.visibility = if (params.credit == null) View.GONE else View.VISIBLE
            params.credit?.let { bindTextView(creditView, it) }
        }

        override fun unbind() {
            imageView.setImageDrawable(null)
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "ImageFrame.VIEW_TYPE_IMAGE"
    }
}
