/*
 * Stores a frame height as a type string plus a numeric value, the raw form that FrameLayout keeps
 * in _height and turns into a Height.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * The height of the frame.
 */
open class FrameLayoutHeight : Serializable, Verifiable {
    /**
     * The type of height.
     */
    lateinit var type: String

    /**
     * The numeric value of the height.
     */
    var value = 0.0

    constructor() {
    }

    constructor(type: String, value: Double) {
        this.type = type
        this.value = value
    }

    constructor(from: FrameLayoutHeight) {
        this.type = from.type
        this.value = from.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameLayoutHeight) return false

        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Reads type, so hashing, like equals, throws on an instance made with the no-arg constructor
     * until type is set. It combines the hashes of type and value using the usual multiplier of
     * 31.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
