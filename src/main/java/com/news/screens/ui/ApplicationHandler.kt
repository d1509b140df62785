/*
 * Declares app-level hooks for refreshing from a pull-to-refresh view and for an Observable saying
 * whether a message banner may show.
 */
package com.news.screens.ui

import androidx.annotation.CheckResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.Observable

interface ApplicationHandler {

    fun refreshApplication(swipeRefreshLayout: SwipeRefreshLayout)

    /**
     * CheckResult lets lint flag callers that drop the returned Observable.
     */
    @CheckResult
    fun canDisplayMessageBanner(): Observable<Boolean>
}
