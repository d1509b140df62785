/*
 * Holds a byline frame's Text and optional underline styling, layered on the shared FrameParams
 * fields. The nested UnderlineDecoration carries colour, colour ID and thickness. Both classes
 * define value equality, hashing and copy constructors, so a copied frame owns its own nested
 * objects.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class BylineFrameParams : FrameParams {
    var byline: Text? = null
    var underlineDecoration: UnderlineDecoration? = null

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BylineFrameParams) return false
        if (!super.equals(other)) return false

        if (byline != other.byline) return false
        if (underlineDecoration != other.underlineDecoration) return false

        return true
    }

    override fun hashCode() =
        31 * super.hashCode() + Objects.hash(byline, underlineDecoration)

    /**
     * cloned copy constructor
     */
    @Suppress("CopyConstructorMissingCall")
    constructor(from: BylineFrameParams) : super(from) {
        this.byline = from.byline?.let { Text(it) }
        this.underlineDecoration = from.underlineDecoration?.let { UnderlineDecoration(it) }
    }

    /**
     * Compares by value over all three fields, so two decorations built separately with the same
     * colour, colour ID and thickness are equal and hash alike.
     */
    open class UnderlineDecoration : Serializable, Verifiable {
        @ColorString
        var color: String? = null
        var colorID: String? = null
        var thickness: Int = 0

        constructor()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnderlineDecoration) return false

            if (color != other.color) return false
            if (colorID != other.colorID) return false
            if (thickness != other.thickness) return false

            return true
        }

        override fun hashCode() =
            Objects.hash(color, colorID, thickness)

        /**
         * cloned copy constructor
         */
        @Suppress("CopyConstructorMissingCall")
        constructor(from: UnderlineDecoration) {
            this.color = from.color
            this.colorID = from.colorID
            this.thickness = from.thickness
        }

    }
}
