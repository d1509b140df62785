/*
 * Holds an app's Gson-mapped name and theater ids, including the home theater id that
 * BaseNewskitApp uses to find its menu collections; it is Serializable and can be copied.
 */
package com.sylavel.newskit.data.screens.newskit.app

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AppMetadata() : Serializable {
    @SerializedName("object")
    var obj: String? = null
    var name: String? = null
    var defaultArticleTheater: String? = null
    var defaultCollectionTheater: String? = null
    var homeTheater: String? = null

    @Suppress("ComplexMethod")
    constructor(from: AppMetadata) : this() {
        obj = from.obj
        name = from.name
        defaultArticleTheater = from.defaultArticleTheater
        defaultCollectionTheater = from.defaultCollectionTheater
        homeTheater = from.homeTheater
    }
}
