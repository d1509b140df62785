/*
 * Serializable metadata of a collection theater; BaseNewskitApp returns its collections list as
 * menu items.
 */
package com.sylavel.newskit.data.screens.newskit.metadata

import com.news.screens.models.base.MenuItem
import com.news.screens.models.base.VendorExtensions
import java.io.Serializable

open class CollectionTheaterMetadata(
    val collections: List<MenuItem>?,
    val vendorExtensions: VendorExtensions?
) : Serializable {

    constructor() : this(null, null)

    @Suppress("ComplexMethod")
    constructor(from: CollectionTheaterMetadata) : this(from.collections?.toList(), from.vendorExtensions)
}
