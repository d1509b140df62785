/*
 * Describes an addition over a span given by rangeStart and rangeLength, tagged by a required type
 * and an optional id and value. Equality and hash use all five fields.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class Addition() : Serializable, Verifiable {
    lateinit var type: String
    var id: String? = null
    var value: String? = null
    var rangeStart: Int = 0
    var rangeLength: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Addition) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (value != other.value) return false
        if (rangeStart != other.rangeStart) return false
        return rangeLength == other.rangeLength
    }

    override fun hashCode(): Int {
        return Objects.hash(type, id, value, rangeStart, rangeLength)
    }

    /**
     * Builds an addition from only the type and span, leaving id and value null. Both ints are
     * stored as given, with no check on sign or bounds.
     */
    constructor(type: String, rangeStart: Int, rangeLength: Int) : this() {
        this.type = type
        this.rangeStart = rangeStart
        this.rangeLength = rangeLength
    }

    constructor(from: Addition): this() {
        this.type = from.type
        this.id = from.id
        this.value = from.value
        this.rangeStart = from.rangeStart
        this.rangeLength = from.rangeLength
    }
}
