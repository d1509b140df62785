/*
 * Serializable edition record holding identity, timing and theme data plus the menu items of its
 * collections.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.MenuItem
import java.io.Serializable

open class Edition : Serializable {

    /**
     * The JSON key "object" is a Kotlin keyword, so the property is named obj and Gson maps it
     * back to that key.
     */
    @SerializedName("object")
    var obj: String? = null
    var type: String? = null
    var id: String? = null
    var name: String? = null
    var lastUpdate: Long? = null
    var expireDate: Long? = null
    var theme: EditionTheme? = null
    var collections: List<MenuItem>? = null

    constructor()

    constructor(from: Edition) {
        this.obj = from.obj
        this.type = from.type
        this.id = from.id
        this.name = from.name
        this.lastUpdate = from.lastUpdate
        this.expireDate = from.expireDate
        this.theme = from.theme?.let { EditionTheme(it) }
        // toList makes a new list, but the MenuItem elements are the same objects as in the
        // source.
        this.collections = from.collections?.toList()
    }
}
