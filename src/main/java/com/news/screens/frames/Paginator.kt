package com.news.screens.frames

import androidx.annotation.CheckResult
import io.reactivex.Observable

interface Paginator {
    enum class Method {
        FRAMES,
        SCREEN
    }

    fun hasMore(): Boolean

    fun isFetching(): Boolean

    @CheckResult
    fun fetchMore(): Observable<*>

    @CheckResult
    fun fetchScreen(): Observable<*> = Observable.empty<Any>()
}
