/*
 * Pairs an EffectType with a flag for whether the effect is delayed, and the copy, equality and
 * hashing all use both fields.
 */
package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class Effect : Serializable, Verifiable {
    /** Type of effect */
    lateinit var type: EffectType
    /**
     * Should the effect have a delay.
     */
    var delay: Boolean = false

    /**
     * Leaves type unset, so equals or hashCode throws until it is assigned.
     */
    constructor() {
    }

    /**
     * Only the type is set here, and delay keeps its default of false.
     */
    constructor(type: EffectType) {
        this.type = type
    }

    constructor(from: Effect) {
        this.type = from.type
        this.delay = from.delay
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Effect) return false

        if (type != other.type) return false
        if (delay != other.delay) return false

        return true
    }

    /**
     * Whether the effect has a delay.
     */
    fun hasDelay(): Boolean {
        return delay
    }

    override fun hashCode(): Int {
        return Objects.hash(type, delay)
    }
}
