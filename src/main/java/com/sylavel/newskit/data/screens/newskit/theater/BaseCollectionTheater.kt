/*
 * Abstract base for theaters bound to CollectionScreen screens and CollectionTheaterMetadata. It
 * defines the "collection" TYPE constant that CollectionTheater's entry returns as its key, and
 * forwards all three constructors to Theater.
 */
package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.models.base.Theater
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

abstract class BaseCollectionTheater<S : CollectionScreen<*>, M: CollectionTheaterMetadata> : Theater<S, M> {

    companion object {
        const val TYPE = "collection"
    }

    constructor():super()

    constructor(id: String, type: String) : super(id, type)

    constructor(from: BaseCollectionTheater<S, M>) : super(from)
}
