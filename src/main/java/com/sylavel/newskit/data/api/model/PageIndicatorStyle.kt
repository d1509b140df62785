package com.sylavel.newskit.data.api.model

import java.io.Serializable

/**
 * Look of a gallery's page bullets: their size in pixels.
 */
open class PageIndicatorStyle : Serializable {
    var size: Int? = null
}
