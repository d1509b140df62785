package com.news.screens.repository.network.query

import java.io.Serializable
import java.util.Objects

/**
 * This holds an optional list of filters and is compared by value.
 */
open class ScreenQueryModifier : Serializable {
    var filters: List<Filter>? = null

    /**
     * Empty constructor for GSON
     */
    internal constructor()

    /**
     * Copy constructor
     *
     * @param from modifier
     */
    constructor(from: ScreenQueryModifier) {
        // Each Filter is copied, so the copy's filters can be changed without affecting the
        // source.
        filters = from.filters?.map { Filter(it) }
    }

    /**
     * A property and value pair. Either part may be null.
     */
    open class Filter : Serializable {
        var property: String? = null
        var value: String? = null

        /**
         * Empty constructor for GSON
         */
        internal constructor()

        /**
         * Copy constructor
         *
         * @param from filter
         */
        constructor(from: Filter) {
            property = from.property
            value = from.value
        }

        /**
         * Compare two Filter objects
         *
         * @param other any object to be compared
         * @return true if the objects are equals or false otherwise
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Filter) {
                return false
            }
            if (property != other.property) return false
            if (value != other.value) return false
            return true
        }

        /**
         * Gets the hash code for Filter object
         *
         * @return int that represents hash code for this Filter object
         */
        override fun hashCode(): Int {
            return Objects.hash(property, value)
        }
    }

    /**
     * Compare two ScreenQueryModifier objects
     *
     * @param other any object to be compared
     * @return true if the objects are equals or false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenQueryModifier) {
            return false
        }
        // Lists are compared element by element, in order, using Filter.equals. A null list and an
        // empty list are not equal.
        if (filters != other.filters) return false
        return true
    }

    /**
     * Gets the hash code for ScreenQueryModifier object
     *
     * @return int that represents hash code for this ScreenQueryModifier object
     */
    override fun hashCode(): Int {
        // This uses the same single field as equals, so equal modifiers hash alike.
        return Objects.hash(filters)
    }
}
