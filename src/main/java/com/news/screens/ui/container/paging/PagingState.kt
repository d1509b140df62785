package com.news.screens.ui.container.paging

import com.news.screens.frames.DataSource

/** What the paging row at the end of a container shows. */
enum class PagingState {
    NONE,
    LOADING,
    ERROR
}

/** LOADING while [source] fetches, ERROR after a failed fetch, else NONE (also without a source). */
fun toPagingState(source: DataSource?): PagingState = when {
    source == null -> PagingState.NONE
    source.isFetching() -> PagingState.LOADING
    source.isErrorFetching() -> PagingState.ERROR
    else -> PagingState.NONE
}
