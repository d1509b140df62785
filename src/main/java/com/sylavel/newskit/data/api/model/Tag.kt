package com.sylavel.newskit.data.api.model

import com.news.screens.models.styles.Text
import java.io.Serializable

/**
 * A tag button of the tag frames: its text and colours, and the screen it opens.
 */
open class Tag : Serializable {
    var text: Text? = null
    var theaterId: String? = null
    var screenId: String? = null
    var cornerRadius: Float = 0f
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    var borderColor: String? = null
    var borderColorID: String? = null
    var highlightedBackgroundColor: String? = null
    var highlightedBackgroundColorID: String? = null
    var highlightedBorderColor: String? = null
    var highlightedBorderColorID: String? = null
    var highlightedText: Text? = null
    var isHighlighted: Boolean = false
}
