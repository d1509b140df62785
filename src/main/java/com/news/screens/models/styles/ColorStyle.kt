package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

/**
 * Colors within the schema are defined with strings which either contain a valid hex color value or name of a color within the assets.
 */
open class ColorStyle : Serializable, Verifiable {
    lateinit var identifier: String

    @ColorString
    var default: String? = null

    @ColorString
    var dark: String? = null

    constructor() {
    }

    /**
     * Only strings are copied, so nothing mutable is shared. Throws if the source's identifier was
     * never set.
     */
    constructor(from: ColorStyle) {
        this.identifier = from.identifier
        this.default = from.default
        this.dark = from.dark
    }
}
