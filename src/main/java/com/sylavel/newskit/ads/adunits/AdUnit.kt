/*
 * Holds an ad unit's name and size as a Serializable value. The copy constructor duplicates both
 * fields. Equality and hashing both rest on exactly that pair, so equal units hash alike.
 */
package com.sylavel.newskit.ads.adunits

import java.io.Serializable
import java.util.Objects

/**
 * Base class for holding Ad Unit
 */
open class AdUnit : Serializable {
    var name: String? = null
    var size: String? = null

    constructor(from: AdUnit) {
        this.name = from.name
        this.size = from.size
    }

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdUnit) return false

        if (name != other.name) return false
        return !(size != other.size)
    }

    override fun hashCode(): Int {
        return Objects.hash(name, size)
    }
}
