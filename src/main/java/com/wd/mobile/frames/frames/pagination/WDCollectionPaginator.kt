/*
 * Pages through a theater by requesting it again with the latest cursor and emitting the first
 * screen's frames for each page. The next cursor is read from each response's trailing loader
 * frame. Once the cursor is missing or blank, fetchMore returns an empty list and hasMore turns
 * false. currentRequest marks a request as in flight and is cleared on each response or error.
 */
package com.wd.mobile.frames.frames.pagination

import androidx.annotation.CheckResult
import com.news.screens.frames.Paginator
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.wd.mobile.core.ext.logError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class WDCollectionPaginator(
    private val theaterRepository: TheaterRepository,
    private val theaterId: String,
    private val requestParamsBuilder: RequestParamsBuilder,
    private var afterCursor: String?,
) : Paginator {
    private var hasMore = true
    private var currentRequest: Observable<List<FrameParams>>? = null


    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun isFetching(): Boolean {
        return currentRequest != null
    }

    override fun fetchMore(): Observable<List<FrameParams>> {
        // A blank cursor ends paging without a network call, for example after a page whose last
        // frame is not a loader.
        if (afterCursor.isNullOrBlank()) {
            hasMore = false
            currentRequest = null
            return Observable.just(listOf())
        }
        // While a request is pending, the stored Observable is returned instead of a new chain. It
        // is stored when built, so isFetching is already true before anyone subscribes.
        return currentRequest ?: theaterRepository.get(
            theaterId,
            requestParamsBuilder.buildParams(theaterId, listOf(afterCursor!!))
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e ->
                logError(e)
                currentRequest = null
                throw e
            }
            .doOnNext {
                // Runs before filter, so the cursor and hasMore are updated even for a response
                // that has no screens.
                afterCursor = getNextPageCursor(it)
                currentRequest = null
                hasMore = !isEmpty(it)
            }.filter {
                it.screens?.isNotEmpty() ?: false
            }.map {
                it.screens?.get(0)
            }.map {
                it!!.frames.toList()
            }.apply {
                currentRequest = this
            }
    }

    private fun isEmpty(theater: Theater<*, *>): Boolean {
        val theaterScreens = theater.screens ?: return true
        val theaterFrames = theaterScreens.firstOrNull()?.frames
        return theaterFrames?.isEmpty() ?: true
    }

    /**
     * For the frames [A, B, Loader(cursor = "p2")], the result is "p2". Any other last frame
     * yields "", which makes the next fetchMore stop paging.
     */
    private fun getNextPageCursor(theater: Theater<*, *>): String {
        val theaterScreens = theater.screens ?: return ""
        val theaterFrames = theaterScreens.firstOrNull()?.frames
        return (theaterFrames?.lastOrNull() as? PaginationLoaderFrameParams)?.cursor ?: ""
    }
}
