/*
 * Holds a column span as a Type plus a float value, built empty, copied or from both parts, and
 * compared on both; Gson reads Type from "cw", "dp" or "intrinsic".
 */
package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

class WrappableColumnSpan() : Serializable, Verifiable {
    constructor(from: WrappableColumnSpan): this(){
        this.type = from.type
        this.value = from.value
    }

    constructor(type: Type, value: Float) : this() {
        this.type = type
        this.value = value
    }

    enum class Type {
        @SerializedName("cw") Cw,
        @SerializedName("dp") Dp,
        @SerializedName("intrinsic") Intrinsic
    }

    /**
     * The no-argument constructor leaves this unset, and equals or hashCode then throw until it is
     * assigned.
     */
    lateinit var type: Type
    var value: Float = 0.0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WrappableColumnSpan) return false
        if (type != other.type) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

}
