/*
 * A serializable node in a media catalog tree: it holds tracks and nested categories under a
 * required id and title.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class MediaCategory() : Serializable {
    lateinit var id: String
    lateinit var title: String
    var thumbnail: String? = null
    var mediaItems: List<Track>? = null
    var mediaSubcategory: List<MediaCategory>? = null

    /**
     * The copy shares the mediaItems and mediaSubcategory lists with the source rather than
     * copying them.
     */
    constructor(mediaCategory: MediaCategory) : this() {
        id = mediaCategory.id
        title = mediaCategory.title
        thumbnail = mediaCategory.thumbnail
        mediaItems = mediaCategory.mediaItems
        mediaSubcategory = mediaCategory.mediaSubcategory
    }
}
