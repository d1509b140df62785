/*
 * Holds an ad unit's name and size as a serializable object, with a copy constructor.
 */
package com.news.screens.ads.adunits

import java.io.Serializable

open class AdUnit : Serializable {

    var name: String? = null
    var size: String? = null

    constructor() {}

    constructor(from: AdUnit) {
        name = from.name
        size = from.size
    }

}
