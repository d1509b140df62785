/*
 * Holds one page of search results as frames, together with paging cursors and a
 * SearchResultRequest. All three are lateinit, so reading one before it is set throws.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class SearchResult() : Serializable, Verifiable {
    lateinit var results: List<FrameParams>
    lateinit var cursors: SearchResultCursors
    lateinit var request: SearchResultRequest

    constructor(
        results: List<FrameParams>,
        cursors: SearchResultCursors,
        request: SearchResultRequest
    ) : this() {
        this.results = results
        this.cursors = cursors
        this.request = request
    }

    constructor(from: SearchResult) : this() {
        // The results list is new but its frames are shared, while the cursors and the request go
        // through their own copy constructors.
        this.results = from.results.toList()
        this.cursors = SearchResultCursors(from.cursors)
        this.request = SearchResultRequest(from.request)
    }
}
