/*
 * Models a sticky placement whose only state is location, copied by constructors and compared by
 * equals and hashCode; Gson maps "top" to TOP.
 */
package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class StickyBehavior : Serializable, Verifiable {
    constructor()

    constructor(from: StickyBehavior){
        this.location = from.location
    }

    constructor(location: Location) {
        this.location = location
    }

    enum class Location {
        @SerializedName("top") TOP
    }

    /**
     * Must be set before equals or hashCode runs, since reading an unset lateinit throws.
     */
    lateinit var location: Location

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickyBehavior) return false
        return location == other.location
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result
        return result
    }
}
