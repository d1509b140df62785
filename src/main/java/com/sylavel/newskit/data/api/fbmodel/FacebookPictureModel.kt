/*
 * Serializable picture holder whose copy constructor builds a new FacebookData instead of sharing
 * it.
 */
package com.sylavel.newskit.data.api.fbmodel

import java.io.Serializable

open class FacebookPictureModel: Serializable {
 var data: FacebookData? = null

    constructor() {}

    constructor(from: FacebookPictureModel) {
        this.data = from.data?.let { FacebookData(it) }
    }
}
