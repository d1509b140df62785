/*
 * Carries a search request's collection id, cursors and limit; copying builds a new cursors object
 * rather than sharing the source's.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class SearchResultRequest: Serializable, Verifiable {
    lateinit var collectionId: String
    lateinit var cursors: SearchResultCursors
    var limit = 0

    constructor()
    constructor(collectionId: String, cursors: SearchResultCursors, limit: Int) {
        this.collectionId = collectionId
        this.cursors = cursors
        this.limit = limit
    }
    /**
     * Throws if the source's lateinit fields were never set.
     */
    constructor(from: SearchResultRequest) {
        this.collectionId = from.collectionId
        this.cursors = SearchResultCursors(from.cursors)
        this.limit = from.limit
    }
}
