package com.sylavel.newskit.data.api.fbmodel

import java.io.Serializable

/**
 * The data object of a Facebook picture: its address.
 */
open class FacebookData : Serializable {
    var url: String? = null

    constructor()

    constructor(from: FacebookData) {
        this.url = from.url
    }
}
