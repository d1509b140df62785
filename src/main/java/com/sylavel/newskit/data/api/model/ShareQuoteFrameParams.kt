/*
 * Holds a required quote and an optional author, title, background colour id and share URL, with
 * value equality over all five on top of the base FrameParams, plus a copy constructor.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class ShareQuoteFrameParams: FrameParams {
    lateinit var quote: Text
    var author: Text? = null
    var title: Text? = null
    var containerBackgroundColorId: String? = null
    var shareUrl: String? = null

    constructor() : super()

    /**
     * Returns true only when the base FrameParams part is also equal; reading the lateinit quote
     * throws if it was never set on either side.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareQuoteFrameParams) return false
        if (!super.equals(other)) return false

        if (quote != other.quote) return false
        if (author != other.author) return false
        if (title != other.title) return false
        if (containerBackgroundColorId != other.containerBackgroundColorId) return false
        if (shareUrl != other.shareUrl) return false

        return true
    }

    override fun hashCode(): Int = super.hashCode() * 31 + Objects.hash(quote, author, title, containerBackgroundColorId, shareUrl)

    /**
     * Quote, author and title get new Text instances; the colour id and URL strings are immutable
     * and are assigned directly.
     */
    constructor(from: ShareQuoteFrameParams): super(from) {
        this.quote = Text(from.quote)
        this.author = from.author?.let { Text(it) }
        this.title = from.title?.let { Text(it) }
        this.containerBackgroundColorId = from.containerBackgroundColorId
        this.shareUrl = from.shareUrl
    }
}
