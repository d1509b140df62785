/*
 * Serializable, Gson-mapped article details such as title, share URL, thumbnails, timestamps,
 * author and subscription levels, with a copy constructor that duplicates an instance.
 */
package com.sylavel.newskit.data.screens.newskit.metadata

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.sylavel.newskit.data.api.model.ShareQuoteFrameParams
import java.io.Serializable

open class ArticleMetadata : Serializable, Verifiable {

    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    /**
     * Maps the JSON key "object".
     */
    @SerializedName("object")
    var obj: String? = null
    var vendorExtensions: VendorExtensions? = null
    var title: String? = null
    var shareUrl: String? = null
    var thumbnail: Image? = null
    var smallThumbnail: Image? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    var author: String? = null
    var templateShareQuoteFrame: ShareQuoteFrameParams? = null
    get() = field
    // Falls back to an empty list when no levels were set
    var subscriptionLevels: List<Int>? = null
        get() = field ?: emptyList()
    constructor()

    @Suppress("ComplexMethod")
    constructor(from: ArticleMetadata) {
        backgroundColor = from.backgroundColor
        backgroundColorID = from.backgroundColorID
        obj = from.obj
        vendorExtensions = from.vendorExtensions
        title = from.title
        shareUrl = from.shareUrl
        thumbnail = from.thumbnail?.let { Image(it) }
        smallThumbnail = from.smallThumbnail?.let { Image(it) }
        updatedAt = from.updatedAt
        createdAt = from.createdAt
        author = from.author
        templateShareQuoteFrame = from.templateShareQuoteFrame
        // The getter never returns null, so the copy always gets a list; a source with no levels
        // yields an empty list rather than null.
        subscriptionLevels = from.subscriptionLevels?.toMutableList()
    }

}
