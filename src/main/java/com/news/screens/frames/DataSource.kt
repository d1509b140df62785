/*
 * Base class for paged data sources. Paging state comes from the Paginator, while subclasses fetch
 * data and report results through done and error. Those methods forward to the optional onDone and
 * onError callbacks.
 */
package com.news.screens.frames

import androidx.annotation.CallSuper

import io.reactivex.functions.Consumer

abstract class DataSource(val paginator: Paginator) {

    open fun hasMore() = paginator.hasMore()

    /**
     * A flagged error hides a fetch that is still running.
     */
    open fun isFetching() =
        paginator.isFetching() && !isErrorFetching()

    abstract fun isErrorFetching(): Boolean

    /*
     * Process and send newly fetched data
     */
    var onDone: Consumer<FetchInfo>? = null

    @CallSuper
    open fun done(fetchInfo: FetchInfo) {
        onDone?.run {
            try {
                accept(fetchInfo)
            } catch (e: Exception) {
                // An exception from the onDone consumer is reported as an error instead of
                // propagating.
                error()
            }
        }
    }

    /*
     * Ask for additional data
     */
    abstract fun fetchMore()

    /*
     * Error receiving data
     */
    var onError: Runnable? = null

    @CallSuper
    open fun error() {
        onError?.run()
    }

    data class FetchInfo(val oldItemCount: Int, val newItemCount: Int, val dataHasChanged: Boolean)

}
