package com.news.screens.repository.network.query

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * Payload that describes a query to fetch screens.
 */
open class ScreenQuery : Serializable, Verifiable {

    @SerializedName("id")
    lateinit var screenId: String
    var sort: List<ScreenQuerySort>? = null
    var modifier: ScreenQueryModifier? = null
    var resources: List<String>? = null

    /**
     * Empty constructor for GSON
     */
    internal constructor()

    /**
     * Copy constructor
     *
     * @param from ScreenQuery
     */
    constructor(from: ScreenQuery) {
        screenId = from.screenId
        // This is a deep copy: sorts and the modifier get new instances and resources gets a new
        // list, so changing the copy leaves the source unchanged.
        sort = from.sort?.map { ScreenQuerySort(it) }
        modifier = from.modifier?.let { ScreenQueryModifier(it) }
        resources = from.resources?.toList()
    }

    /**
     * Compare two ScreenQuery objects
     *
     * @param other any object to be compared
     * @return true if the objects are equals or false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenQuery) {
            return false
        }
        if (screenId != other.screenId) return false
        if (sort != other.sort) return false
        if (modifier != other.modifier) return false
        if (resources != other.resources) return false

        return true
    }

    /**
     * Gets the hash code for ScreenQuery object
     *
     * @return int that represents hash code for this ScreenQuery object
     */
    override fun hashCode(): Int {
        // This hashes exactly the fields that equals compares, which keeps the two consistent.
        return Objects.hash(screenId, sort, modifier, resources)
    }
}
