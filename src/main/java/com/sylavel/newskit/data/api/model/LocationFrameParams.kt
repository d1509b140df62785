/*
 * Holds a single location text on top of the base FrameParams; equality, hashing and copying cover
 * the base state and that text.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

open class LocationFrameParams : FrameParams {

    var location: Text? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationFrameParams) return false
        if (!super.equals(other)) return false

        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null location adds 0, consistent with equals treating two null locations as equal.
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    constructor(from: LocationFrameParams) : super(from) {
        location = from.location?.let { Text(it) }
    }

    constructor() : super()
}
