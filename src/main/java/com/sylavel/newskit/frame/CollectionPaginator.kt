/*
 * Pages through one collection's search results with an "after" cursor and emits each page's frame
 * params. fetchMore either ends paging when the cursor is blank, or returns the in-flight request,
 * or starts a new repository query. Each result updates the shared cursor and hasMore state, and
 * currentRequest marks a fetch in progress until the stream terminates. fetchScreen wraps one page
 * in a CollectionScreen.
 */
package com.sylavel.newskit.frame

import com.news.screens.frames.Paginator
import com.news.screens.models.base.FrameList
import com.news.screens.repository.config.SchedulersProvider
import com.sylavel.newskit.data.api.model.SearchResult
import com.sylavel.newskit.data.repository.repositories.SearchRepository
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

internal class CollectionPaginator(
    private val searchRepository: SearchRepository,
    private val collectionId: String,
    afterCursor: String?,
    private val schedulersProvider: SchedulersProvider,
) : Paginator {

    private var currentRequest: Observable<List<FrameParams>>? = null
    private var afterCursor: String? = afterCursor
    private var hasMore = true

    override fun fetchMore(): Observable<List<FrameParams>> {

        // With a null or blank cursor, such as "" after the last page, it emits one empty list,
        // sets hasMore to false and makes no repository call.
        return if (afterCursor.isNullOrBlank()) {
            Observable.just(emptyList<FrameParams>()).also {
                hasMore = false
                currentRequest = null
            }
        } else currentRequest ?: searchRepository.get(
            id = collectionId,
            params = mapOf(
                "after" to afterCursor!!,
                "collectionId" to collectionId
            )
        )
            .subscribeOn(schedulersProvider.highPriorityScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Timber.e(it, "Failed to fetch collection %s", collectionId)
            }
            .doOnNext {
                // Moves the cursor to the response's next cursor, so the next fetchMore call asks
                // for the following page.
                afterCursor = it.cursors.after
                // Paging stops after a page comes back empty. For example, zero results set
                // hasMore to false even if a cursor was returned.
                hasMore = it.results.isNotEmpty()
            }
            .doOnTerminate {
                // Clearing the request on completion or error makes isFetching false again and
                // lets the next call build a fresh request.
                currentRequest = null
            }
            .map<List<FrameParams>> { searchResults ->
                searchResults.results
            }.apply {
                // Stores the chain so that repeated calls return this same Observable instance
                // until it terminates.
                currentRequest = this
            }
    }

    /**
     * Shares fetchMore's cursor state, so calling this also advances the paging.
     */
    override fun fetchScreen(): Observable<CollectionScreen<CollectionScreenMetadata>> {
        return fetchMore().map { list ->
            CollectionScreen<CollectionScreenMetadata>().apply {
                this.frames = FrameList(list.toMutableList())
            }
        }
    }

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isFetching(): Boolean {
        return currentRequest != null
    }
}
