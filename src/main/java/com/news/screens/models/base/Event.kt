/*
 * An event tagged only by its Type, either a tap or a long press. Equality and hash use the type
 * alone, and both constructors set it directly.
 */
package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class Event() : Serializable, Verifiable {
    /**
     * Reading type before it is set throws, which also affects equals and hashCode.
     */
    lateinit var type: Type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * type.hashCode()
    }

    constructor(from: Event) : this() {
        this.type = from.type
    }

    constructor(type: Type) : this() {
        this.type = type
    }

    enum class Type {
        /**
         * These SerializedName values map the JSON strings "tap" and "longPress" to the constants.
         */
        @SerializedName("tap")
        TAP,

        @SerializedName("longPress")
        LONGPRESS
    }
}
