/*
 * ContentEntry for an article that adds a title, thumbnail, share URL, timestamp strings and
 * labels; the copy constructor copies the superclass fields first, then rebuilds the thumbnail and
 * the labels list.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.ContentEntry

open class ArticleContentEntry : ContentEntry {
    constructor() : super()
    constructor(from: ArticleContentEntry) : super(from) {
        this.title = from.title
        this.thumbnail = if (from.thumbnail != null) Image(from.thumbnail!!) else null
        this.shareUrl = from.shareUrl
        this.createdAt = from.createdAt
        this.updatedAt = from.updatedAt
        this.labels = if (from.labels != null) from.labels!!.toList() else null
    }
    companion object {
        /**
         * Content type string "article" exposed as a compile-time constant.
         */
        const val ARTICLE_CONTENT_TYPE = "article"
    }

    var title: String? = null
    var thumbnail: Image? = null
    var shareUrl: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var labels: List<String>? = null
}
