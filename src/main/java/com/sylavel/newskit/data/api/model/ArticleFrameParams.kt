/*
 * Frame parameters for showing one article: its id, share URL, style name, image, label inset and
 * placement, Text styles, divider settings and a bookmark flag. As a ScreenOwner it reports the
 * article id as its screen, and as an ImagesOwner it reports its image URL. equals and hashCode
 * cover the superclass state plus every field here, and the copy constructor rebuilds each nested
 * style object.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.frames.ImagesOwner
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.Text
import com.news.screens.util.readstate.Readable
import java.util.Objects

open class ArticleFrameParams : FrameParams, ScreenOwner, ImagesOwner {
    var articleId: String? = null
    var shareUrl: String? = null
    var style: String? = null
    var image: Image? = null
    var labelInset: Padding? = null
    /**
     * Null when the JSON omits it; LabelPlacement lists the accepted names.
     */
    var labelPlacement: LabelPlacement? = null
    var title: Text? = null
    var label: Text? = null
    var date: Text? = null
    var byline: Text? = null
    var summary: Text? = null
    var dividerConfiguration: DividerConfiguration? = null
    /**
     * Reads the JSON key "showBookmark" into isShowBookmark, which defaults to false when the key
     * is absent.
     */
    @SerializedName("showBookmark")
    var isShowBookmark: Boolean = false

    // Exposes this article for read-state tracking; null when there is no article id
    fun asReadable(): Readable? {
        return articleId?.let {
            object : Readable {
                override val id: String = it
            }
        }
    }

    /**
     * Returns a one-element list holding the image URL when an image is set, and otherwise an
     * empty list.
     */
    override fun getImageUrls(): List<String> {
        return image?.let { listOf(it.url) } ?: run { listOf() }
    }

    /**
     * Empty when there is no article id; otherwise exactly the one article id.
     */
    override fun getScreenIds(): Set<String> {
        return articleId?.let { setOf(it) } ?: run { setOf() }
    }

    /**
     * Gson maps the camelCase JSON names, such as "topLeft", onto these constants.
     */
    enum class LabelPlacement {
        @SerializedName("topLeft")
        TopLeft,
        @SerializedName("topRight")
        TopRight,
        @SerializedName("bottomLeft")
        BottomLeft,
        @SerializedName("bottomRight")
        BottomRight
    }

    /**
     * Returns false as soon as the superclass state differs, then compares each field of this
     * class; nested Image, Padding, Text and DividerConfiguration values compare through their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleFrameParams) return false
        if (!super.equals(other)) return false

        if (articleId != other.articleId) return false
        if (shareUrl != other.shareUrl) return false
        if (style != other.style) return false
        if (image != other.image) return false
        if (labelInset != other.labelInset) return false
        if (labelPlacement != other.labelPlacement) return false
        if (title != other.title) return false
        if (label != other.label) return false
        if (date != other.date) return false
        if (byline != other.byline) return false
        if (summary != other.summary) return false
        if (dividerConfiguration != other.dividerConfiguration) return false
        if (isShowBookmark != other.isShowBookmark) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the superclass hash with a hash of the same fields that equals compares, so equal
        // params hash equal.
        result = 31 * result + Objects.hash(articleId, shareUrl, style, image, labelInset, labelPlacement, title, label, date, byline, summary, dividerConfiguration, isShowBookmark)
        return result
    }

    constructor() : super()
    /**
     * The enum and the strings are assigned directly, while Image, Padding, Text and
     * DividerConfiguration are rebuilt through their copy constructors.
     */
    constructor(from: ArticleFrameParams) : super(from) {
        this.articleId = from.articleId
        this.shareUrl = from.shareUrl
        this.style = from.style
        this.image = if (from.image != null) Image(from.image!!) else null
        this.labelInset = if (from.labelInset != null) Padding(from.labelInset!!) else null
        this.labelPlacement = from.labelPlacement
        this.title = if (from.title != null) Text(from.title!!) else null
        this.label = if (from.label != null) Text(from.label!!) else null
        this.date = if (from.date != null) Text(from.date!!) else null
        this.byline = if (from.byline != null) Text(from.byline!!) else null
        this.summary = if (from.summary != null) Text(from.summary!!) else null
        this.dividerConfiguration = if (from.dividerConfiguration != null) DividerConfiguration(from.dividerConfiguration!!) else null
        this.isShowBookmark = from.isShowBookmark
    }
}
