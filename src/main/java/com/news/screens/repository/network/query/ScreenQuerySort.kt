package com.news.screens.repository.network.query

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Objects

/**
 * This sorts on a property in a given order and is compared by value.
 */
open class ScreenQuerySort : Serializable {
    var property: String? = null
    var order: Order? = null

    /**
     * Empty constructor for GSON
     */
    internal constructor()

    /**
     * Copy constructor
     *
     * @param from sort
     */
    constructor(from: ScreenQuerySort) {
        property = from.property
        // The enum value is shared rather than copied, since enum constants are singletons.
        order = from.order
    }

    /**
     * Compare two ScreenQuerySort objects
     *
     * @param other any object to be compared
     * @return true if the objects are equals or false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenQuerySort) {
            return false
        }
        if (property != other.property) return false
        if (order != other.order) return false
        return true
    }

    /**
     * Gets the hash code for ScreenQuerySort object
     *
     * @return int that represents hash code for this ScreenQuerySort object
     */
    override fun hashCode(): Int {
        return Objects.hash(property, order)
    }

    enum class Order {
        /**
         * Gson reads and writes these as lowercase "asc" and "desc", so renaming the constants
         * does not change the JSON.
         */
        @SerializedName("asc")
        ASC,

        @SerializedName("desc")
        DESC
    }
}
