/*
 * Applies an optional TextStyle to a span of text given by a start offset and a length, both 0 by
 * default. The copy constructor rebuilds textStyle through TextStyle's copy constructor, with null
 * staying null, and equals and hashCode cover the same three fields.
 */
package com.news.screens.models.styles

import java.io.Serializable
import java.util.Objects

open class InlineTextStyle : Serializable {

    var rangeStart: Int = 0
    var rangeLength: Int = 0
    var textStyle: TextStyle? = null

    constructor()

    constructor(from: InlineTextStyle) : this() {

        this.rangeStart = from.rangeStart
        this.rangeLength = from.rangeLength
        this.textStyle = from.textStyle?.let { TextStyle(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InlineTextStyle) {
            return false
        }
        if (this.rangeStart != other.rangeStart) {
            return false
        }
        if (this.rangeLength != other.rangeLength) {
            return false
        }
        if (this.textStyle != other.textStyle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(rangeStart, rangeLength, textStyle)
    }
}
