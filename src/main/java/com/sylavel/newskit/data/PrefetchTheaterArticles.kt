/*
 * Records a theater as a loaded collection, then prefetches the articles of each of its screens
 * concurrently.
 */
package com.sylavel.newskit.data

import com.news.screens.models.base.Theater
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.prefetchTheaterArticles(impl: OfflineManagerImpl, theater: Theater<*, *>): List<Unit>? {
    impl.collectionLoaded(theater as BaseCollectionTheater)
    // The result is null when the theater has no screens list.
    return theater.screens?.map { async { prefetchScreenArticles(it, impl) } }?.map { it.await() }
}
