/*
 * Describes an image as its url plus optional fill and alignment modes, a size and a background
 * colour given as a string or an id. It also provides a field-by-field copy constructor and value
 * equality. Equality and hashing use the same eight fields, so instances work as map keys while
 * those fields stay unchanged.
 */
package com.news.screens.models

import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.news.screens.ui.NCImageView
import java.io.Serializable
import java.util.Objects

open class Image : Serializable, Verifiable {
    /**
     * The property is lateinit, so reading it on an instance built with the no-argument
     * constructor throws until it is set; equals, hashCode and the copy constructor all read it.
     */
    lateinit var url: String
    var fillMode: NCImageView.FillMode? = null
    var verticalAlignment: NCImageView.VerticalAlignment? = null
    var horizontalAlignment: NCImageView.HorizontalAlignment? = null
    /**
     * Width and height stay 0 when no size is given.
     */
    var width: Int = 0
    var height: Int = 0
    @ColorString var backgroundColor: String? = null
    var backgroundColorID: String? = null

    constructor()

    constructor(url: String) {
        this.url = url
    }

    /**
     * The copy sets each field in turn; a new field must be added here as well as in equals and
     * hashCode.
     */
    constructor(from: Image) {
        this.url = from.url
        this.fillMode = from.fillMode
        this.verticalAlignment = from.verticalAlignment
        this.horizontalAlignment = from.horizontalAlignment
        this.width = from.width
        this.height = from.height
        this.backgroundColor = from.backgroundColor
        this.backgroundColorID = from.backgroundColorID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Uses an is-check, so an instance of a subclass can equal a plain Image that has the same
        // fields.
        if (other !is Image) {
            return false
        }

        if (this.url != other.url) {
            return false
        }

        if (this.fillMode != other.fillMode) {
            return false
        }

        if (this.verticalAlignment != other.verticalAlignment) {
            return false
        }

        if (this.horizontalAlignment != other.horizontalAlignment) {
            return false
        }

        if (this.width != other.width) {
            return false
        }

        if (this.height != other.height) {
            return false
        }

        if (this.backgroundColor != other.backgroundColor) {
            return false
        }

        if (this.backgroundColorID != other.backgroundColorID) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal images always share a hash
        // code.
        return Objects.hash(this.url,
                this.fillMode,
                this.verticalAlignment,
                this.horizontalAlignment,
                this.width,
                this.height,
                this.backgroundColor,
                this.backgroundColorID)
    }
}
