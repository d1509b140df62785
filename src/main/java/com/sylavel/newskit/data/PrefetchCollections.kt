/*
 * Force-fetches the application for a publication, reports it, keeps only the screen ids that
 * shouldPrefetchMenuItem accepts and loads those collections. It then prefetches each collection's
 * articles in child coroutines of the receiver scope. A null application stops the work before
 * anything is reported.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.Collection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

internal suspend fun CoroutineScope.prefetchCollections(
    impl: OfflineManagerImpl,
    publicationId: String
) {
    val app = impl.appRepository.obtainForceFetch(publicationId) ?: return
    impl.applicationLoaded(app)

    val screenIds: List<String> = app.screenIds.filter { impl.shouldPrefetchMenuItem(it) }

    val collections: List<Collection> = try {
        impl.collectionRepository.obtainList(screenIds, impl.collectionParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load collections: ${e.message}")
        // With no collections, no article prefetch starts and the function returns normally.
        emptyList()
    }

    // Start all collections concurrently, then wait for each in order
    collections.map { coll -> async { prefetchCollectionArticles(impl, coll) } }
        .map { it.await() }
}
