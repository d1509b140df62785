/*
 * Holds an optional list of bar styles. Both constructors store a new list copied from the given
 * one, or null when it is null.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.styles.BarStyle
import java.io.Serializable

open class PublicationTheme() : Serializable {
    var barStyles: List<BarStyle>? = null

    constructor(barStyles: List<BarStyle>?) : this() {
        this.barStyles = barStyles?.toList()
    }

    constructor(from: PublicationTheme) : this() {
        this.barStyles = from.barStyles?.toList()
    }

}
