/*
 * A serializable entry with four nullable string fields, which the second constructor copies one
 * by one from another entry.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class ManifestItem() : Serializable {
    var id: String? = null

    var theater: String? = null

    var etag: String? = null

    var url: String? = null

    constructor(from: ManifestItem) : this() {
        this.id = from.id
        this.theater = from.theater
        this.etag = from.etag
        this.url = from.url

    }
}
