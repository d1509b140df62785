package com.news.screens.frames

import androidx.annotation.CheckResult
import io.reactivex.z_2

interface Paginator {
    enum class Method {
        FRAMES,
        SCREEN
    }

    fun hasMore(): Boolean

    fun isFetching(): Boolean

    @CheckResult
    fun fetchMore(): z_2<*>

    @CheckResult
    fun fetchScreen(): z_2<*> = z_2.empty<Any>()
}
