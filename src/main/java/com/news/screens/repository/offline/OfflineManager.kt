/*
 * Declares prefetching of publications, manifests and theaters, plus cache dumping, refresh checks
 * and shutdown. Most operations come as a suspend form and a form that takes a completion lambda.
 * Default methods adapt an Rx Consumer onto the lambda form, so implementers only write the
 * suspend and lambda forms. The NetworkData overloads let callers decide on refresh or prefetch
 * from the current connection state.
 */
package com.news.screens.repository.offline

import io.reactivex.functions.Consumer

interface OfflineManager {
    suspend fun prefetch(publicationId: String)

    // Rx callback variant: reports -1 once the prefetch has completed
    fun prefetch(publicationId: String, onComplete: Consumer<Any?>?) {
        prefetch(publicationId) { onComplete?.accept(-1) }
    }
    fun prefetch(publicationId: String, onComplete: () -> Unit)

    suspend fun prefetchManifest()
    // Rx callback variant: reports false once the manifest prefetch has completed
    fun prefetchManifest(onComplete: Consumer<Any?>?) {
        prefetchManifest { onComplete?.accept(false) }
    }
    fun prefetchManifest(onComplete: () -> Unit)

    /**
     * Wraps the Consumer in a lambda that passes -1 on completion; a null Consumer means
     * completion is reported to no one.
     */
    fun prefetchAll(publicationId: String, onComplete: Consumer<Any?>?) {
        prefetchAll(publicationId) { onComplete?.accept(-1) }
    }
    fun prefetchAll(publicationId: String, onComplete: () -> Unit)

    suspend fun prefetchTheaters(publicationId: String)

    suspend fun prefetchTheater(theater: String, screens: List<String>, domain: String)
    /**
     * Follows the same adapter pattern: a non-null Consumer receives -1 once the lambda form
     * finishes.
     */
    fun prefetchTheater(theater: String, screens: List<String>, domain: String,
                        onComplete: Consumer<Any?>?) {
        prefetchTheater(theater, screens, domain) { onComplete?.accept(-1) }
    }
    fun prefetchTheater(theater: String, screens: List<String>, domain: String,
                        onComplete: () -> Unit)

    fun startPrefetch()

    fun dumpCache()
    /**
     * The Throws annotation makes Java callers handle ClassNotFoundException when dumping a
     * domain.
     */
    @Throws(ClassNotFoundException::class)
    fun dumpDomain(domain: String)

    fun shouldRefresh(networkData: NetworkData): Boolean

    fun checkAndPrefetch(networkData: NetworkData)

    fun checkAndPrefetchManifest(networkData: NetworkData)

    fun close()
}
