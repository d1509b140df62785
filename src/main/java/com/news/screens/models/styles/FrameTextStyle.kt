/*
 * Describes a frame's text with an identifier, a required TextStyle, a line limit, an alignment,
 * inset padding and an optional link style. identifier and textStyle are lateinit, so the no-arg
 * constructor leaves them unset until they are assigned; the two-argument constructor sets both.
 * equals and hashCode cover the same six fields, so equal instances get equal hashes.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class FrameTextStyle : Serializable, Verifiable {

    lateinit var identifier: String
    lateinit var textStyle: TextStyle
    var maxNumberOfLines: Int = 0
    var textAlignment: TextAlignment? = null
    var textInset: Padding? = null
    var linkTextStyle: TextStyle? = null

    constructor()

    constructor(identifier: String, textStyle: TextStyle) : this() {
        this.identifier = identifier
        this.textStyle = textStyle
    }

    /**
     * textStyle, textInset and linkTextStyle are rebuilt through their copy constructors, with
     * null staying null, while maxNumberOfLines and textAlignment are assigned directly.
     */
    constructor(from: FrameTextStyle) : this() {
        this.identifier = from.identifier
        this.textStyle = TextStyle(from.textStyle)
        this.maxNumberOfLines = from.maxNumberOfLines
        this.textAlignment = from.textAlignment
        this.textInset = from.textInset?.let { Padding(it) }
        this.linkTextStyle = from.linkTextStyle?.let { TextStyle(it) }
    }

    /**
     * Reading identifier or textStyle on either instance before assignment throws, because both
     * are lateinit.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FrameTextStyle) {
            return false
        }
        if (this.identifier != other.identifier) {
            return false
        }
        if (this.textStyle != other.textStyle) {
            return false
        }
        if (this.maxNumberOfLines != other.maxNumberOfLines) {
            return false
        }
        if (this.textAlignment != other.textAlignment) {
            return false
        }
        if (this.textInset != other.textInset) {
            return false
        }
        if (this.linkTextStyle != other.linkTextStyle) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(identifier, textStyle, maxNumberOfLines, textAlignment, textInset, linkTextStyle)
    }
}
