/*
 * Gson-mapped author of a Facebook post. Its copy constructor builds a new picture object instead
 * of sharing the source's.
 */
package com.sylavel.newskit.data.api.fbmodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class FacebookFromModel: Serializable {
    var id: String? = null
    var name: String? = null
    var picture: FacebookPictureModel? = null
    /**
     * Maps the JSON key is_verified.
     */
    @SerializedName("is_verified")
    var isVerified: Boolean = false

    constructor() {}

    constructor(from: FacebookFromModel) {
        this.id = from.id
        this.name = from.name
        this.picture = from.picture?.let{ FacebookPictureModel(it) }
        this.isVerified = from.isVerified
    }
}
