/*
 * Content entry for a photo gallery. It holds a title, creation and update stamps kept as strings,
 * a thumbnail, labels and an ordered list of entries, where each entry has an image, link, caption
 * and credit. Equality and hashing cover all these fields on top of the superclass, and
 * GalleryEntry compares its own four fields, so two galleries with matching entries are equal. A
 * copy rebuilds the thumbnail and each entry's image, but not the entries themselves.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.ContentEntry
import java.io.Serializable
import java.util.Objects

open class GalleryContentEntry : ContentEntry {
    var title: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var thumbnail: Image? = null
    var labels: List<String>? = null
    var entries: List<GalleryEntry>? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryContentEntry) return false
        if (!super.equals(other)) return false
        if (title != other.title) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (thumbnail != other.thumbnail) return false
        if (labels != other.labels) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int = super.hashCode() * 31 + Objects.hash(title, createdAt, updatedAt, thumbnail, labels, entries)

    constructor(from: GalleryContentEntry) : super(from) {
        this.title = from.title
        this.createdAt = from.createdAt
        this.updatedAt = from.updatedAt
        this.thumbnail = from.thumbnail?.let { Image(it) }
        this.labels = from.labels?.toList()
        // toList gives a new list that holds the same GalleryEntry objects, so changing an entry's
        // fields through the copy also shows in the source.
        this.entries = from.entries?.toList()
    }

    open class GalleryEntry : Serializable {
        var image: Image? = null
        var url: String? = null
        var caption: String? = null
        var credit: String? = null

        constructor()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GalleryEntry) return false
            if (image != other.image) return false
            if (url != other.url) return false
            if (caption != other.caption) return false
            if (credit != other.credit) return false
            return true
        }

        override fun hashCode(): Int = Objects.hash(image, url, caption, credit)

        /**
         * Only the image is rebuilt; url, caption and credit are immutable strings and are simply
         * assigned.
         */
        constructor(from: GalleryEntry) {
            this.image = from.image?.let { Image(it) }
            this.url = from.url
            this.caption = from.caption
            this.credit = from.credit
        }
    }
}
