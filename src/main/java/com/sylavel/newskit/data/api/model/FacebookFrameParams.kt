/*
 * Web embed params that add a URL and a display type. Both strings are compared after the
 * superclass check in equals and are added to the superclass hash times 31. The copy constructor
 * runs the superclass copy and then takes both strings.
 */
package com.sylavel.newskit.data.api.model

import java.util.Objects

open class FacebookFrameParams : WebEmbedFrameParams {
    var url: String? = null
    var displayType: String? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookFrameParams) return false
        if (!super.equals(other)) return false
        if (url != other.url) return false
        if (displayType != other.displayType) return false
        return true
    }

    override fun hashCode(): Int = super.hashCode() * 31 + Objects.hash(url, displayType)

    constructor(from: FacebookFrameParams) : super(from) {
        this.url = from.url
        this.displayType = from.displayType
    }
}
