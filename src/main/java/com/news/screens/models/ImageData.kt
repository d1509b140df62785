/*
 * Pairs an image with an optional caption, credit and accessibility items, and adds a copy
 * constructor.
 */
package com.news.screens.models

import com.news.screens.models.base.AccessibilityItem
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class ImageData : Serializable, Verifiable {
    lateinit var image: Image
    var caption: String? = null
    var credit: String? = null
    var accessibilityConfig: List<AccessibilityItem>? = null

    constructor()

    constructor(image: Image) {
        this.image = image
    }

    constructor(from: ImageData) {
        // The image gets its own copy through Image's copy constructor, while the accessibility
        // list reference stays shared with the source.
        this.image = Image(from.image)
        this.caption = from.caption
        this.credit = from.credit
        this.accessibilityConfig = from.accessibilityConfig
    }
}
