/*
 * Binds BaseCollectionTheater to a nested screen class, CollectionTheaterScreenMetadata (a
 * CollectionScreen over CollectionScreenMetadata), and to CollectionTheaterMetadata. The nested
 * CollectionTheaterEntry answers CollectionTheater as its parameter class and the inherited
 * "collection" TYPE as its key. The constructors only forward to the base.
 */
package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.theaters.TheaterEntry
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

open class CollectionTheater : BaseCollectionTheater<CollectionTheater.CollectionTheaterScreenMetadata, CollectionTheaterMetadata> {

    open class CollectionTheaterScreenMetadata : CollectionScreen<CollectionScreenMetadata>()

    open class CollectionTheaterEntry : TheaterEntry<CollectionTheater> {
        override fun paramClass() = CollectionTheater::class.java

        override fun typeKey() = TYPE
    }


    constructor() : super()

    constructor(id: String, type: String) : super(id, type)

    constructor(from: CollectionTheater) : super(from)
}
