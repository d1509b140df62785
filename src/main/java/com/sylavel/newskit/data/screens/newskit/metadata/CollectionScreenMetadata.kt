/*
 * Serializable, Gson-mapped metadata for a collection screen: background colour, key, name and
 * vendor extensions, plus a copy constructor.
 */
package com.sylavel.newskit.data.screens.newskit.metadata

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

open class CollectionScreenMetadata() : Serializable, Verifiable {
    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    /**
     * Maps the JSON key "object", which is a reserved word in Kotlin.
     */
    @SerializedName("object")
    var obj: String? = null
    var key: String? = null
    var name: String? = null
    var vendorExtensions: VendorExtensions? = null

    @Suppress("ComplexMethod")
    constructor(from: CollectionScreenMetadata) : this() {
        backgroundColor = from.backgroundColor
        backgroundColorID = from.backgroundColorID
        obj = from.obj
        key = from.key
        name = from.name
        vendorExtensions = from.vendorExtensions
    }
}
