/*
 * Declares how more content is loaded: frame params come from fetchMore and a whole screen from
 * fetchScreen, which by default completes without emitting.
 */
package com.news.screens.frames

import androidx.annotation.CheckResult
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import io.reactivex.Observable

interface Paginator {
    enum class Method {
        FRAMES,
        SCREEN
    }

    fun hasMore(): Boolean

    fun isFetching(): Boolean

    @CheckResult
    fun fetchMore(): Observable<out List<FrameParams>>

    @CheckResult
    fun fetchScreen(): Observable<out Screen<*>> = Observable.empty()
}
