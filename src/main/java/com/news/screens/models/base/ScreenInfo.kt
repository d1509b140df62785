/*
 * Holds a screen id and the domains it follows; the getters return an empty string or an empty
 * list instead of null.
 */
package com.news.screens.models.base

import java.io.Serializable

open class ScreenInfo : Serializable {
    var id: String? = null
        get() = field ?: ""
    var followingDomains: List<String>? = null
        get() = field ?: emptyList()

    constructor()

    constructor(from: ScreenInfo) {
        this.id = from.id
        this.followingDomains = from.followingDomains?.toList()
    }
}
