/*
 * Frame parameters for an ad slot that add an ad unit id and a list of AdUnit providers to
 * FrameParams; equality, hashing and the copy constructor each handle the superclass state first.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.ads.adunits.AdUnit
import java.util.Objects

open class AdFrameParams : FrameParams {
    var adUnitId: String? = null
    /**
     * Reads never return null, because an unset list reads as empty, so equals and hashCode treat
     * null and empty providers alike.
     */
    var providers: List<out AdUnit>? = null
        get() = field ?: listOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdFrameParams) return false
        if (!super.equals(other)) return false

        if (adUnitId != other.adUnitId) return false
        if (providers != other.providers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(adUnitId, providers)
        return result
    }

    constructor() : super()
    constructor(from: AdFrameParams) : super(from) {
        adUnitId = from.adUnitId
        providers = from.providers?.toList()
    }
}
