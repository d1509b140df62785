/*
 * Prefetches a publication: force-fetches its app, records it, loads the theaters for the menu
 * items that pass the filter, then prefetches their articles concurrently.
 */
package com.sylavel.newskit.data

import com.news.screens.models.base.Theater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun CoroutineScope.prefetchTheaters(impl: OfflineManagerImpl, publicationId: String) {
    val app = impl.appRepository.obtainForceFetch(publicationId) ?: return
    impl.applicationLoaded(app)
    val menuItemScreenIds = app.screenIds.filter { impl.shouldPrefetchMenuItem(it) }
    val allTheaters = try {
        impl.theaterRepository.obtainList(menuItemScreenIds, impl.collectionParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load theaters: ${e.message}")
        // If the theaters fail to load, the list is empty and no articles are prefetched.
        emptyList<Theater<*, *>>()
    }
    allTheaters.map { async { prefetchTheaterArticles(impl, it) } }.map { it.await() }
}
