/*
 * Holds a divider frame's colour, colour ID, width and stroke style on top of the shared
 * FrameParams fields. Equality and hashing first defer to the superclass and then add these four
 * fields.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.util.Objects

open class DividerFrameParams : FrameParams {
    @ColorString
    var color: String? = null
    var colorID: String? = null
    var width: Int = 0
    var style: StrokeStyle? = null

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DividerFrameParams) return false
        if (!super.equals(other)) return false

        if (color != other.color) return false
        if (colorID != other.colorID) return false
        if (width != other.width) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode() =
        31 * super.hashCode() + Objects.hash(color, colorID, width, style)

    enum class StrokeStyle {
        @SerializedName("solid")
        SOLID,
        @SerializedName("dashed")
        DASHED,
        @SerializedName("dotted")
        DOTTED
    }

    /**
     * cloned copy constructor
     */
    @Suppress("CopyConstructorMissingCall")
    constructor(from: DividerFrameParams) : super(from) {
        // All four fields are strings, a primitive or an enum, so plain assignment is enough to
        // give an independent copy.
        this.color = from.color
        this.colorID = from.colorID
        this.width = from.width
        this.style = from.style
    }

}
