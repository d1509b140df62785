/*
 * Models an image gallery frame: a thumbnail, a caption and an ordered list of GalleryEntry items,
 * each pairing an image with caption text and accessibility items. Equality and hashing fold the
 * base FrameParams result together with these three fields. Comparing the entries lists relies on
 * GalleryEntry's own equals. getImageUrls gathers the thumbnail and entry images so an ImagesOwner
 * consumer sees every picture in the gallery.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class ImageGalleryFrameParams : FrameParams, ImagesOwner {

    var thumbnail: Image? = null

    var caption: Text? = null

    var entries: List<GalleryEntry>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageGalleryFrameParams) return false
        if (!super.equals(other)) return false

        if (thumbnail != other.thumbnail) return false
        if (caption != other.caption) return false
        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(thumbnail, caption, entries)
        return result
    }

    constructor(from: ImageGalleryFrameParams) : super(from) {
        thumbnail = from.thumbnail?.let { Image(it) }
        caption = from.caption?.let { Text(it) }
        // The new list holds the same GalleryEntry instances, so changing an entry through the
        // copy also changes it in the source.
        entries = from.entries?.toList()
    }

    constructor() : super()

    /**
     * The thumbnail URL comes first, then each entry's image URL. Entries without an image add
     * nothing, and with neither a thumbnail nor entries the result is empty.
     */
    override fun getImageUrls(): List<String> = thumbnail?.let { listOf(it.url) }.orEmpty() + entries?.mapNotNull { it.image?.url }.orEmpty()

    /**
     * One picture in the gallery. Equality covers image, caption and accessibility items, with no
     * base class state to include.
     */
    open class GalleryEntry : Serializable, Verifiable {
        var image: Image? = null
        var caption: String? = null
        var accessibilityConfig: List<AccessibilityItem>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GalleryEntry) return false

            if (image != other.image) return false
            if (caption != other.caption) return false
            if (accessibilityConfig != other.accessibilityConfig) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(image, caption, accessibilityConfig)
        }

        constructor(from: GalleryEntry) {
            image = from.image?.let { Image(it) }
            caption = from.caption
            // The accessibility list is shared with the source, not copied.
            accessibilityConfig = from.accessibilityConfig
        }

        constructor()

    }
}
