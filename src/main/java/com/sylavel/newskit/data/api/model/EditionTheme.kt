/*
 * Serializable theme holding bar styles; the copy gets a new list that shares the same style
 * objects.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.styles.BarStyle
import java.io.Serializable

open class EditionTheme : Serializable {

    var barStyles: List<BarStyle>? = null

    constructor()

    constructor(from: EditionTheme) {
        this.barStyles = from.barStyles?.toList()
    }
}
