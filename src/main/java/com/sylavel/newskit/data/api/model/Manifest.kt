/*
 * Holds six nullable lists of manifest entries grouped by kind, and can be serialized or copied.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class Manifest() : Serializable {
    var publications: List<ManifestItem>? = null

    var issues: List<ManifestItem>? = null

    var collections: List<ManifestItem>? = null

    var articles: List<ManifestItem>? = null

    var images: List<ManifestItem>? = null

    var other: List<ManifestItem>? = null

    /**
     * Each list is copied into a new list, so the two manifests do not share lists, but the
     * ManifestItem objects inside are shared; a null list stays null.
     */
    constructor(from: Manifest) : this() {
        this.publications = from.publications?.toList()
        this.issues = from.issues?.toList()
        this.collections = from.collections?.toList()
        this.articles = from.articles?.toList()
        this.images = from.images?.toList()
        this.other = from.other?.toList()
    }

}
