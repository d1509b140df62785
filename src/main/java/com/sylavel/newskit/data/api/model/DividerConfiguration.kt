/*
 * Holds divider colour, colour ID and width as a serializable value, compared and hashed over all
 * three fields, with a copy constructor that copies each one.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class DividerConfiguration : Serializable, Verifiable {
    @ColorString
    var color: String? = null
    var colorID: String? = null
    /**
     * This is inferred as a non-null Int that starts at 0, so a width that is never set reads as 0
     * and cannot be told apart from an explicit 0.
     */
    var width = 0

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerConfiguration) return false

        if (color != other.color) return false
        if (colorID != other.colorID) return false
        if (width != other.width) return false

        return true
    }

    override fun hashCode() =
        Objects.hash(color, colorID, width)

    /**
     * cloned copy constructor
     */
    @Suppress("CopyConstructorMissingCall")
    constructor(from: DividerConfiguration) {
        this.color = from.color
        this.colorID = from.colorID
        this.width = from.width
    }

}
