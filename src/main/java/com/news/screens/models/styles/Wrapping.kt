/*
 * Holds wrapping settings: a required type plus optional alignment and column span, with a copy
 * constructor and equality over all three fields.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class Wrapping : Serializable, Verifiable {
    /**
     * The no-arg constructor leaves this unset, and reading it before it is set, as equals,
     * hashCode and copying do, throws.
     */
    lateinit var type: WrappingType

    var alignment: String? = null

    var wrappableColumnSpan: WrappableColumnSpan? = null

    constructor()
    constructor(type: WrappingType) {
        this.type = type
    }

    constructor(from: Wrapping) {
        type = from.type
        alignment = from.alignment
        // Builds a new span object, so the copy does not share it with the source.
        wrappableColumnSpan = from.wrappableColumnSpan?.let { WrappableColumnSpan(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Wrapping) return false

        if (type != other.type) return false
        if (alignment != other.alignment) return false
        if (wrappableColumnSpan != other.wrappableColumnSpan) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(type, alignment, wrappableColumnSpan)
    }
}
