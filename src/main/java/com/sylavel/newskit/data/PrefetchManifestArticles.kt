/*
 * Loads the articles a manifest lists using the default article parameters, catching any Exception
 * and returning Unit instead.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.Manifest
import timber.log.Timber

// Yields the loaded articles, or Unit when loading failed
internal suspend fun prefetchManifestArticles(
    manifest: Manifest,
    impl: OfflineManagerImpl
): Any? {
    return try {
        // Articles with a null id are skipped, and a null article list becomes empty ids.
        val ids = manifest.articles?.mapNotNull { it.id } ?: emptyList()
        impl.articleRepository.obtainList(ids, impl.defaultArticleParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load articles: ${e.message}")
        Unit
    }
}
