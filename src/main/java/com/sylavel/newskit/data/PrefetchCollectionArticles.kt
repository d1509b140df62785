/*
 * Reports a collection to the manager, then loads the articles for its container's screen ids with
 * parameters built from the collection id and reports each one. Errors from loading the articles
 * are logged rather than rethrown.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.Collection
import timber.log.Timber

internal suspend fun prefetchCollectionArticles(
    impl: OfflineManagerImpl,
    collection: Collection
) {
    impl.collectionLoaded(collection)

    // A collection without a container still reaches obtainList, with an empty id list.
    val screenIds: List<String> = collection.container?.screenIds ?: emptyList()

    try {
        val articles = impl.articleRepository.obtainList(
            screenIds,
            impl.requestParamsBuilder.buildParams(collection.id)
        )
        for (a in articles) impl.articleLoaded(a)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load articles: ${e.message}")
    }
}
