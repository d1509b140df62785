/*
 * Frame parameters for a link to another article, which getScreenIds reports as the only screen
 * this frame owns. The copy constructor rebuilds each Text, Image and Divider through its own copy
 * constructor. equals and hashCode add all eight own fields to the FrameParams comparison.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ScreenOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class NextArticleFrameParams : FrameParams, ScreenOwner {
    lateinit var articleId: String
    var buttonText: Text? = null
    var label: Text? = null
    var title: Text? = null
    var headline: Text? = null
    var byline: Text? = null
    var image: Image? = null
    var divider: Divider? = null

    /**
     * articleId stays uninitialized with this constructor. It must be set before getScreenIds,
     * copying, equals or hashCode runs, or they throw.
     */
    constructor() : super()

    constructor(articleId: String) : super() {
        this.articleId = articleId
    }

    constructor(from: NextArticleFrameParams) : super(from) {
        articleId = from.articleId
        buttonText = from.buttonText?.let { Text(it) }
        label = from.label?.let { Text(it) }
        title = from.title?.let { Text(it) }
        headline = from.headline?.let { Text(it) }
        byline = from.byline?.let { Text(it) }
        image = from.image?.let { Image(it) }
        divider = from.divider?.let { Divider(it) }
    }

    /**
     * Returns a set of one id; for example, articleId "a1" gives {"a1"}.
     */
    override fun getScreenIds() = setOf(articleId)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextArticleFrameParams) return false
        if (!super.equals(other)) return false

        if (articleId != other.articleId) return false
        if (buttonText != other.buttonText) return false
        if (label != other.label) return false
        if (title != other.title) return false
        if (headline != other.headline) return false
        if (byline != other.byline) return false
        if (image != other.image) return false
        if (divider != other.divider) return false

        return true
    }

    /**
     * Multiplies the base hash by 31 and adds the hash of the own fields, so both the FrameParams
     * part and these fields affect the result.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 +
                Objects.hash(articleId, buttonText, label, title, headline, byline, image, divider)
    }
}
