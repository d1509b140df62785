/*
 * A serializable key-value pair whose equality and hash depend only on key and value, so a copy
 * made with the copy constructor compares equal to its source.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class Filter : Serializable, Verifiable {
    lateinit var key: String
    lateinit var value: String

    /**
     * Leaves key and value unset; reading either, including through equals or hashCode, throws
     * until both are assigned.
     */
    constructor() {}

    constructor(key: String, value: String) {
        this.key = key
        this.value = value
    }

    constructor(from: Filter) : this(from.key, from.value) {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false
        return key == other.key && value == other.value
    }

    override fun hashCode() = Objects.hash(key, value)
}
