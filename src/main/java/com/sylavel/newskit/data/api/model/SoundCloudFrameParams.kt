/*
 * Holds a frame's single URL, and builds equality and hashing from the base FrameParams plus that
 * URL.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

open class SoundCloudFrameParams: FrameParams {
    lateinit var url: String

    constructor() : super()
    /**
     * There is no explicit delegation here, so the base no-argument constructor runs before the
     * URL is set.
     */
    constructor(url: String) {
        this.url = url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoundCloudFrameParams) return false
        if (!super.equals(other)) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + url.hashCode()
    }

    constructor(from: SoundCloudFrameParams): super(from) {
        this.url = from.url
    }
}
