/*
 * Gson-mapped Facebook post. The copy constructor copies every field, builds a new
 * FacebookFromModel for the author and shares the immutable strings.
 */
package com.sylavel.newskit.data.api.fbmodel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class FacebookPostModel: Serializable {
    var id: String? = null
    var type: String? = null
    var message: String? = null
    var link: String? = null
    var source: String? = null
    var from: FacebookFromModel? = null
    /**
     * Gson reads the snake_case keys created_time and full_picture into these camelCase fields.
     */
    @SerializedName("created_time")
    var createdTime: String? = null
    @SerializedName("full_picture")
    var fullPicture: String? = null

    constructor() {}

    constructor(model: FacebookPostModel) {
        this.id = model.id
        this.type = model.type
        this.message = model.message
        this.link = model.link
        this.source = model.source
        this.from = model.from?.let { FacebookFromModel(it) }
        this.createdTime = model.createdTime
        this.fullPicture = model.fullPicture
    }
}
