/*
 * Loads the named collection screens in one call, then prefetches each collection concurrently and
 * waits for all; repository errors reach the caller.
 */
package com.sylavel.newskit.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.prefetchTheaterCollections(impl: OfflineManagerImpl, screens: List<String>, theater: String, domain: String): List<Unit> =
    impl.collectionRepository.obtainList(screens, impl.requestParamsBuilder.buildParams(theater), domain)
        .map { async { prefetchCollection(impl, it, domain) } }
        .map { it.await() }
