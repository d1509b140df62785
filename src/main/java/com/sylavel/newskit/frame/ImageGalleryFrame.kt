/*
 * Renders a frame that shows one thumbnail with an optional caption and opens a full image gallery
 * when the thumbnail is tapped. The Factory builds the frame from its params under the type key
 * "imagegallery", and the ViewHolderFactory inflates the gallery layout for the frame's view type.
 * On each bind the ViewHolder rebuilds its imageData list from the params' entries, sizing each
 * image to the screen width. Only when that list is non-empty does it style the thumbnail, load it
 * and attach a click listener, and that listener passes the same list to the gallery intent.
 * unbind clears the drawable and listener before the holder is reused.
 */
package com.sylavel.newskit.frame

import android.content.Context
import com.wd.mobile.core.ext.DebouncedOnClickListener
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.models.ImageData
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.ImageGalleryFrameParams

open class ImageGalleryFrame(context: Context, params: ImageGalleryFrameParams) : Frame<ImageGalleryFrameParams>(context, params) {
    override val viewType: String
        get() = VIEW_TYPE_IMAGE_GALLERY

    override fun setFrameTextStyle() {
        // The caption is the only text this frame styles, using the frame's textStyles.
        applyTextStylesToText(params.caption, textStyles)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_IMAGE_GALLERY)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.image_gallery_frame, parent, false))
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<ImageGalleryFrame>(itemView) {
        val imageView: NCImageView = itemView.findViewById(R.id.gallery_image_view)
        val captionTextView: TextView = itemView.findViewById(R.id.caption_text_view)
        /**
         * This holder-owned state is rebuilt on every bind by populateImageData and read at click
         * time, so a tap always sends the images from the most recent bind.
         */
        val imageData = mutableListOf<ImageData>()
        /**
         * This is computed once per holder as the default display's width in pixels. If the window
         * manager is unavailable, the Point keeps its default x of 0, so images get width 0.
         */
        val screenWidth = (itemView.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager).let { windowManager ->
            val display = windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            size.x
        }

        // image gallery accessibility elements
        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "caption" to assignAccessibility(captionTextView),
            "thumbnail" to assignAccessibility(imageView)
        )

        /**
         * Clearing the drawable and listener stops a recycled holder from showing the previous
         * frame's image or opening its gallery.
         */
        override fun unbind() {
            imageView.setImageDrawable(null)
            imageView.setOnClickListener(null)
            super.unbind()
        }

        override fun bind(frame: ImageGalleryFrame) {
            super.bind(frame)
            // populateImageData must run first, because the emptiness check below depends on the
            // list it fills.
            frame.params.also { params ->
                populateImageData(params)
                // The caption is reset first so a frame without a caption does not show the
                // previous frame's text.
                captionTextView.text = null
                params.caption?.let { caption ->
                    bindTextView(captionTextView, caption)
                }
                // With no usable images the thumbnail is blanked, and no listener is attached in
                // this branch.
                if (imageData.isEmpty()) {
                    imageView.setImageDrawable(null)
                } else {
                    setupImageView(imageView, frame)
                    // The thumbnail loads only when the params provide one. The request is handed
                    // to addImageRequest.
                    params.thumbnail?.let { thumbnail ->
                        addImageRequest(frame.imageLoader.loadInto(thumbnail, imageView))
                    }
                    imageView.setOnClickListener(imageClickListener(frame))
                }
            }
        }

        /**
         * On click it builds a slide-from-bottom enter animation with 0 as the exit animation. It
         * then starts the gallery activity with an intent built from imageData, the holder's
         * colorStyles and the frame's containerInfo.
         */
        open fun imageClickListener(frame: ImageGalleryFrame): View.OnClickListener = object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val options = ActivityOptionsCompat.makeCustomAnimation(itemView.context, R.anim.slide_from_bottom, 0).toBundle()

                val intent = frame.intentHelper.createImageGalleryIntent(
                    imageData,
                    colorStyles,
                    containerInfo = frame.containerInfo
                )

                itemView.context.startActivity(intent, options)
            }
        }

        open fun setupImageView(imageView: NCImageView, frame: ImageGalleryFrame) {
            // The colour comes from the params' backgroundColor or backgroundColorID, with
            // "#ffffff" passed as the fallback.
            imageView.setBackgroundColor(
                colorStyleHelper.obtainColor(
                    frame.params.backgroundColor,
                    frame.params.backgroundColorID,
                    colorStyles,
                    "#ffffff"
                )
            )
            // If the thumbnail or its fields are absent, the defaults are COVER fill, CENTER
            // horizontal alignment and TOP vertical alignment.
            imageView.fillMode = frame.params.thumbnail?.fillMode ?: NCImageView.FillMode.COVER
            imageView.horizontalAlignment = frame.params.thumbnail?.horizontalAlignment ?: NCImageView.HorizontalAlignment.CENTER
            imageView.verticalAlignment = frame.params.thumbnail?.verticalAlignment ?: NCImageView.VerticalAlignment.TOP
            // adjustViewBounds lets the image view resize to keep the drawable's aspect ratio.
            imageView.adjustViewBounds = true
        }

        open fun populateImageData(params: ImageGalleryFrameParams) {
            // Clearing the list first stops repeated binds from accumulating duplicates.
            imageData.clear()
            // Entries with a null image are skipped, and createImageData drops those with a blank
            // URL. For example, three entries where one has no image and one has a blank URL yield
            // one item.
            params.entries?.forEach { imageEntry ->
                imageEntry.image?.let { image ->
                    createImageData(
                        Image(image).apply {
                            width = screenWidth
                            height = 0
                        },
                        caption = imageEntry.caption,
                        accessibilityConfig = imageEntry.accessibilityConfig
                    )
                }?.let { data ->
                    imageData.add(data)
                }
            }
        }

        /**
         * Returns null for a null image or a null or blank URL. Otherwise it returns an ImageData
         * wrapping a new Image built from the given one. populateImageData never passes credit, so
         * credit stays "".
         */
        fun createImageData(
            image: Image?,
            credit: String? = "",
            caption: String? = "",
            accessibilityConfig: List<AccessibilityItem>? = null
        ): ImageData? {
            return when {
                image == null -> null
                image.url.isNullOrBlank() -> null
                else -> ImageData().apply {
                    this.image = Image(image)
                    this.credit = credit
                    this.caption = caption
                    this.accessibilityConfig = accessibilityConfig
                }
            }
        }
    }

    companion object {
        /**
         * The same string is returned by viewType and by ViewHolderFactory.getViewTypes, which
         * pairs this frame with its holder.
         */
        const val VIEW_TYPE_IMAGE_GALLERY = "GalleryFrame.VIEW_TYPE_IMAGE_GALLERY"
    }

    /**
     * typeKey "imagegallery" and paramClass tie ImageGalleryFrameParams to this frame's
     * constructor.
     */
    open class Factory : FrameFactory<ImageGalleryFrameParams> {
        override fun paramClass(): Class<ImageGalleryFrameParams> {
            return ImageGalleryFrameParams::class.java
        }

        override fun typeKey(): String {
            return "imagegallery"
        }

        override fun make(context: Context, params: ImageGalleryFrameParams): ImageGalleryFrame {
            return ImageGalleryFrame(context, params)
        }
    }
}
