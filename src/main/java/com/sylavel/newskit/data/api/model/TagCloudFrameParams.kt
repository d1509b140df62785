/*
 * Frame params that carry an optional tag list; two instances are equal when their base params
 * match and their tag lists match element by element, in order.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class TagCloudFrameParams : FrameParams {
    var tags: List<Tag>? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagCloudFrameParams) return false
        if (!super.equals(other)) return false

        if (tags != other.tags) return false

        return true
    }

    /**
     * Null tags add 0, which fits equals treating two null lists as equal.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    constructor(from: TagCloudFrameParams): super(from) {
        this.tags = from.tags?.toList()
    }
}
