/*
 * Holds a Hulu frame's URL and inline flag on top of the base FrameParams; equality, hashing and
 * the copy constructor each cover both fields plus the base state.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class HuluFrameParams : FrameParams {

    var url: String? = null

    var inline: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HuluFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false
        return inline == other.inline
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null url contributes 0, which matches equals treating two null urls as equal.
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + inline.hashCode()
        return result
    }

    constructor(from: HuluFrameParams) : super(from) {
        url = from.url
        inline = from.inline
    }

    constructor() : super()
}
