/*
 * Marks a collection as loaded, then fetches the articles its container lists and reports each one
 * back to the offline manager.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.Collection
import timber.log.Timber

suspend fun loadTheaterArticles(
    offlineManager: OfflineManagerImpl,
    collection: Collection,
    domain: String
) {
    // This runs outside the try, so the collection is reported even when article loading fails.
    offlineManager.collectionLoaded(collection)
    // Then load all of the associated articles
    try {
        val articleIds = collection.container?.screenIds ?: emptyList()
        val articles =
            offlineManager.articleRepository.obtainList(
                articleIds,
                offlineManager.requestParamsBuilder.buildParams(collection.id),
                domain
            )
        articles.forEach { offlineManager.articleLoaded(it) }
    } catch (e: Exception) {
        Timber.e(e, "Failed to load articles ${e.message}")
    }
}
