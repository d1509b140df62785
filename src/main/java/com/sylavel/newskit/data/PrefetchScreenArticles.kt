/*
 * Fetches, in one batched request, the theaters referenced by a collection screen's screen-owning
 * frames and passes each to the offline manager; any failure is logged and swallowed, so the
 * caller carries on.
 */
package com.sylavel.newskit.data

import com.news.screens.frames.ScreenOwner
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater
import timber.log.Timber

internal suspend fun prefetchScreenArticles(screen: CollectionScreen<*>, impl: OfflineManagerImpl) {
    // Take all frames that are ScreenOwners and collect their screen IDs.
    val articleSlashVideoIds = screen.frames.mapNotNull { it as? ScreenOwner }.map { it.screenIds }.flatten()
    try {
        // A failed cast to BaseArticleTheater is also caught and logged below.
        impl.theaterRepository.obtainList(articleSlashVideoIds, impl.requestParamsBuilder.buildParams(screen.id))
            .forEach { impl.articleLoaded(it as BaseArticleTheater) }
    } catch (e: Exception) {
        Timber.e(e, "Failed to load articles: ${e.message}")
    }
}
