/*
 * Describes a divider line's colour, colour ID, width and stroke type, with value equality over
 * all four fields and a copy constructor that copies each one.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class Divider : Serializable, Verifiable {
    @ColorString
    var color: String? = null
    var colorID: String? = null
    /**
     * The width is nullable, unlike the Int width of DividerConfiguration, so an unset width stays
     * null instead of 0 and equals tells the two apart.
     */
    var width: Int? = null
    var type: Type? = null

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Divider) return false

        if (color != other.color) return false
        if (colorID != other.colorID) return false
        if (width != other.width) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode() =
        Objects.hash(color, colorID, width, type)

    /**
     * Gson maps the lowercase JSON strings solid, dashed and dotted to these constants.
     */
    enum class Type {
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
    constructor(from: Divider) {
        this.color = from.color
        this.colorID = from.colorID
        this.width = from.width
        this.type = from.type
    }

}
