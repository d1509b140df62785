/*
 * Serializable article record holding ids, text fields, tag and label lists, a thumbnail,
 * timestamps kept as strings, a container, vendor extensions, offline media and metadata. The copy
 * constructor gives most nested values fresh instances, so changing the copy's lists or image
 * leaves the source untouched.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import java.io.Serializable

open class Article : Serializable {
    constructor()
    /**
     * Lists become new list instances with the same elements, while Image, ContainerParams and
     * ArticleMetadata are rebuilt through their own copy constructors; null stays null.
     */
    constructor (from: Article) {
        this.obj = from.obj
        this.id = from.id
        this.title = from.title
        this.tags = if (from.tags != null) from.tags!!.toList() else null
        this.authors = if (from.authors != null) from.authors!!.toList() else null
        this.label = from.label
        this.labels = if (from.labels != null) from.labels!!.toList() else null
        this.thumbnailUrl = from.thumbnailUrl
        this.thumbnail = if (from.thumbnail != null) Image(from.thumbnail!!) else null
        this.shareUrl = from.shareUrl
        this.createdAt = from.createdAt
        this.updatedAt = from.updatedAt
        this.container = if (from.container != null) ContainerParams(from.container!!) else null
        // Assigned by reference, so the copy and the source share one VendorExtensions object.
        this.vendorExtensions = from.vendorExtensions
        this.offlineMedia = if (from.offlineMedia != null) from.offlineMedia!!.toList() else null
        this.etag = from.etag
        this.expirationTime = from.expirationTime
        this.articleMetadata = if (from.articleMetadata != null) ArticleMetadata(from.articleMetadata!!) else null
    }

    /**
     * Maps the JSON key "object", a Kotlin keyword, onto obj.
     */
    @SerializedName("object")
    var obj: String? = null
    var id: String? = null
    var title: String? = null
    var tags: List<String>? = null
    var authors: List<String>? = null
    var label: String? = null
    var labels: List<String>? = null
    var thumbnailUrl: String? = null
    var thumbnail: Image? = null
    var shareUrl: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var container: ContainerParams? = null
    var vendorExtensions: VendorExtensions? = null
    var offlineMedia: List<String>? = null
    var etag: String? = null
    var expirationTime: Long? = null
    var articleMetadata: ArticleMetadata? = null

}
