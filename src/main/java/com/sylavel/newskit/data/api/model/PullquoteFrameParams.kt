/*
 * Frame parameters holding pull quote text and a text style ID, both added to the FrameParams
 * comparison and hash.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class PullquoteFrameParams : FrameParams {
    var pullquote: Text? = null
    /**
     * The setter is private, and within this class only the copy constructor assigns the value.
     */
    var markTextStyleID: String? = null
        private set

    constructor() : super()

    constructor(from: PullquoteFrameParams) : super(from) {
        pullquote = from.pullquote?.let { Text(it) }
        markTextStyleID = from.markTextStyleID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PullquoteFrameParams) return false
        if (!super.equals(other)) return false

        if (pullquote != other.pullquote) return false
        if (markTextStyleID != other.markTextStyleID) return false

        return true
    }

    override fun hashCode(): Int {
        // The base hash is multiplied by 31 before the own fields are added, so both parts affect
        // the result.
        return super.hashCode() * 31 + Objects.hash(pullquote, markTextStyleID)
    }
}
