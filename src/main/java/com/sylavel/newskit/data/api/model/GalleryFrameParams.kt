/*
 * Holds the parsed content of a gallery frame on top of the base FrameParams fields: texts, a
 * thumbnail, label strings, gallery entries, a style and divider settings. Equality and hashing
 * combine the base class result with every field here, so two params match only when both the
 * inherited state and all nine fields match. The copy constructor rebuilds the texts, the
 * thumbnail and the divider settings through their own constructors. getImageUrls reports the
 * pictures this frame exposes as an ImagesOwner.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ImagesOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newskit.frame.GalleryFrame
import java.util.Objects

open class GalleryFrameParams : FrameParams, ImagesOwner {

    var date: Text? = null
    var title: Text? = null
    var photosBadge: Text? = null
    var label: Text? = null
    var thumbnail: Image? = null
    var labels: List<String>? = null
    var entries: List<GalleryContentEntry.GalleryEntry>? = null
    var style: GalleryFrame.GalleryStyle? = null
    var dividerConfiguration: DividerConfiguration? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryFrameParams) return false
        if (!super.equals(other)) return false

        if (date != other.date) return false
        if (title != other.title) return false
        if (photosBadge != other.photosBadge) return false
        if (label != other.label) return false
        if (thumbnail != other.thumbnail) return false
        if (labels != other.labels) return false
        if (entries != other.entries) return false
        if (style != other.style) return false
        if (dividerConfiguration != other.dividerConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Covers the same fields as equals, so equal objects hash alike; Objects.hash accepts null
        // fields.
        result = 31 * result + Objects.hash(date, title, photosBadge, label, thumbnail, labels, entries, style, dividerConfiguration)
        return result
    }

    constructor(from: GalleryFrameParams) : super(from) {
        date = from.date?.let { Text(it) }
        title = from.title?.let { Text(it) }
        photosBadge = from.photosBadge?.let { Text(it) }
        label = from.label?.let { Text(it) }
        thumbnail = from.thumbnail?.let { Image(it) }
        labels = from.labels?.toList()
        // toList gives a new list, but the GalleryEntry objects in it are the same instances as in
        // the source; style is shared as well.
        entries = from.entries?.toList()
        style = from.style
        dividerConfiguration = from.dividerConfiguration?.let { DividerConfiguration(it) }
    }

    constructor() : super()

    override fun getImageUrls(): List<String> {
            // The thumbnail URL comes first, then entry URLs in order. Entries with no image are
            // skipped, so a thumbnail plus three entries, one of them imageless, gives three URLs.
            val thumbnails = thumbnail?.let { listOf(it.url) }.orEmpty()
            val entriesUrls = entries?.mapNotNull { it.image?.url }.orEmpty()
            return thumbnails + entriesUrls
        }
}
