/*
 * Frame params for an inset that can carry an optional webview, image and body section. Equality
 * and hashing add these three fields to the superclass result, and the copy constructor builds a
 * new instance of each nested params object that is present.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.frames.BodyFrameParams
import java.util.Objects

open class DynamicInsetFrameParams : FrameParams {
    var webview: WebViewFrameParams? = null
    var image: ImageFrameParams? = null
    var body: BodyFrameParams? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicInsetFrameParams) return false
        if (!super.equals(other)) return false
        if (webview != other.webview) return false
        if (image != other.image) return false
        if (body != other.body) return false
        return true
    }

    /**
     * Multiplying the superclass hash by 31 before adding mixes the parent fields and the three
     * nested params into one value.
     */
    override fun hashCode(): Int = super.hashCode() * 31 + Objects.hash(webview, image, body)

    constructor(from: DynamicInsetFrameParams) : super(from) {
        this.webview = from.webview?.let { WebViewFrameParams(it) }
        this.image = from.image?.let { ImageFrameParams(it) }
        this.body = from.body?.let { BodyFrameParams(it) }
    }
}
