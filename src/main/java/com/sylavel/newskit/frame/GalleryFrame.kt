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
import com.news.screens.models.ImageData
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.GalleryFrameParams

/**
 * A gallery teaser: its thumbnail, title, label, date and photo count; a tap opens the gallery's
 * images full screen.
 */
open class GalleryFrame(context: Context, params: GalleryFrameParams) : Frame<GalleryFrameParams>(context, params) {

    enum class GalleryStyle {
        @SerializedName("default")
        DEFAULT,

        @SerializedName("hero")
        HERO
    }

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        listOf(params.title, params.label, params.date, params.photosBadge)
            .forEach { applyTextStylesToText(it, textStyles) }
    }

    open class Factory : FrameFactory<GalleryFrameParams> {
        override fun typeKey() = "gallery"
        override fun paramClass() = GalleryFrameParams::class.java
        override fun make(context: Context, params: GalleryFrameParams) = GalleryFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.gallery_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<GalleryFrame>(itemView) {
        open val thumbnailView: NCImageView = itemView.findViewById(R.id.image_view)
        open val titleView: TextView = itemView.findViewById(R.id.title_text_view)
        open val labelView: TextView = itemView.findViewById(R.id.label_text_view)
        open val dateView: TextView = itemView.findViewById(R.id.date_text_view)
        open val badgeView: TextView = itemView.findViewById(R.id.caption_text_view)

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "title" to assignAccessibility(titleView),
            "thumbnail" to assignAccessibility(thumbnailView)
        )

        override fun bind(frame: GalleryFrame) {
            super.bind(frame)
            val params = frame.params
            listOf(titleView to params.title, labelView to params.label, dateView to params.date,
                badgeView to params.photosBadge).forEach { (view, text) ->
                view.visibility = if (text == null) View.GONE else View.VISIBLE
                text?.let { bindTextView(view, it) }
            }
            params.thumbnail?.let { addImageRequest(frame.imageLoader.loadInto(it, thumbnailView)) }
            val images = params.entries.orEmpty().mapNotNull { entry ->
                entry.image?.let { image ->
                    ImageData(image).apply {
                        caption = entry.caption
                        credit = entry.credit
                    }
                }
            }
            itemView.setOnClickListener(if (images.isEmpty()) null else View.OnClickListener {
                it.context.startActivity(
                    frame.intentHelper.createGalleryIntent(images, colorStyles, 0, frame.containerInfo)
                )
            })
        }

        override fun unbind() {
            itemView.setOnClickListener(null)
            thumbnailView.setImageDrawable(null)
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "GalleryFrame.VIEW_TYPE_GALLERY"
    }
}
