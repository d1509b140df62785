/*
 * Force-fetches the manifest and prefetches everything it lists. Publications, issues, collections
 * and articles load in parallel coroutines started in the receiver scope, while images prefetch
 * one at a time on the calling coroutine. A null manifest starts nothing. Each loader shown here
 * catches and logs its own exceptions, and the awaits at the end keep the function suspended until
 * every started job has finished.
 */
package com.sylavel.newskit.data

import com.sylavel.newskit.data.api.model.Manifest
import com.sylavel.newskit.data.api.model.ManifestItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

private fun onImagePrefetched() {}

private fun onImagePrefetchFailed() {}

suspend fun CoroutineScope.prefetchManifestBody(offlineManager: OfflineManagerImpl) {
    // A null manifest returns before any async job is launched.
    val manifest = offlineManager.manifestRepository.obtainForceFetch("") ?: return
    val publicationsDeferred = manifest.publications?.let { publications ->
        publications.map { async { loadPublication(offlineManager, it) } }
    }
    val issuesDeferred = manifest.issues?.let { issues ->
        issues.map { async { loadIssue(offlineManager, it) } }
    }
    val collectionsDeferred = async { loadCollections(manifest, offlineManager) }
    val articlesDeferred = async { prefetchArticles(manifest, offlineManager) }

    // Load images
    manifest.images?.mapNotNull { it.url }?.forEach {
        // Images prefetch in sequence here while the async jobs above run. An exception for one
        // URL is logged, and the loop moves on to the next.
        try {
            offlineManager.imageLoader.prefetchImage(
                offlineManager.context,
                it,
                ::onImagePrefetched,
                ::onImagePrefetchFailed
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to load image for $it: ${e.message}")
        }
    }

    // Make sure all of the async work is finished
    publicationsDeferred?.map { it.await() }
    issuesDeferred?.map { it.await() }
    collectionsDeferred.await()
    articlesDeferred.await()
}

private suspend fun loadPublication(offlineManager: OfflineManagerImpl, item: ManifestItem) {
    if (!offlineManager.isValidManifestItem(item)) {
        return
    }
    try {
        // A null id makes the !! throw, and the catch below logs it like a failed fetch.
        offlineManager.appRepository.obtainForceFetch(item.id!!)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load app: ${e.message}")
    }
}

private suspend fun loadIssue(offlineManager: OfflineManagerImpl, item: ManifestItem) {
    if (!offlineManager.isValidManifestItem(item)) {
        return
    }
    try {
        offlineManager.editionRepository.obtainForceFetch(item.id!!)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load edition: ${e.message}")
    }
}

private suspend fun loadCollections(manifest: Manifest, offlineManager: OfflineManagerImpl) {
    try {
        // A null collection list becomes an empty id list, and items without ids are dropped, so
        // obtainList is still called.
        val collectionIds = manifest.collections?.mapNotNull { it.id } ?: emptyList()
        offlineManager.collectionRepository.obtainList(collectionIds, offlineManager.collectionParams)
    } catch (e: Exception) {
        Timber.e(e, "Failed to load collections: ${e.message}")
    }
}
