/*
 * Models a collection mapped with Gson: identifiers, timestamps and an etag, plus container
 * parameters, screen and theater metadata, vendor extensions, search cursors and screen IDs. It is
 * Serializable and has no equals override, so instances compare by identity. The copy constructor
 * gives the copy fresh lists and freshly constructed nested objects for every field except
 * vendorExtensions.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import java.io.Serializable

open class Collection : Serializable {
    var offlineMedia: List<String>? = null

    /**
     * The JSON key is object, which is a Kotlin keyword, so the property is named obj.
     */
    @SerializedName("object")
    var obj: String? = null
    var id: String? = null
    var name: String? = null
    var updatedAt: String? = null
    var collectionEtag: String? = null
    var container: ContainerParams? = null
    var metadata: CollectionScreenMetadata? = null
    var theaterMetadata: CollectionTheaterMetadata? = null
    var vendorExtensions: VendorExtensions? = null
    var cursors: SearchResultCursors? = null

    @SerializedName("screen_ids")
    var screenIds: List<String>? = null

    constructor()

    @Suppress("CopyConstructorMissingCall")
    constructor(from: Collection) {
        this.offlineMedia = from.offlineMedia?.toList()
        this.obj = from.obj
        this.id = from.id
        this.name = from.name
        this.updatedAt = from.updatedAt
        this.collectionEtag = from.collectionEtag
        this.container = from.container?.let { ContainerParams(it) }
        this.metadata = from.metadata?.let { CollectionScreenMetadata(it) }
        this.theaterMetadata = from.theaterMetadata?.let { CollectionTheaterMetadata(it) }
        // This field is assigned by reference, so the copy and the source share one
        // VendorExtensions instance.
        this.vendorExtensions = from.vendorExtensions
        this.cursors = from.cursors?.let { SearchResultCursors(it) }
        this.screenIds = from.screenIds?.toList()
    }

    companion object {
        const val ARTICLE_TYPE = "article"
    }
}
