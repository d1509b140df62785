/*
 * Implements every abstract OfflineManager member by throwing UnsupportedOperationException. The
 * interface's Consumer-based default methods delegate to these lambda forms, so they throw as
 * well. Any use of this manager therefore fails at the first call.
 */
package com.news.screens.repository.offline

internal class StubOfflineManager : OfflineManager {
    override suspend fun prefetch(publicationId: String) = throw UnsupportedOperationException()
    override fun prefetch(publicationId: String, onComplete: () -> Unit) = throw UnsupportedOperationException()
    override fun prefetchAll(publicationId: String, onComplete: () -> Unit) = throw UnsupportedOperationException()
    override suspend fun prefetchManifest() = throw UnsupportedOperationException()
    override fun prefetchManifest(onComplete: () -> Unit) = throw UnsupportedOperationException()
    override suspend fun prefetchTheaters(publicationId: String) = throw UnsupportedOperationException()
    override suspend fun prefetchTheater(theater: String, screens: List<String>, domain: String) = throw UnsupportedOperationException()
    override fun prefetchTheater(theater: String, screens: List<String>, domain: String, onComplete: () -> Unit) = throw UnsupportedOperationException()
    override fun startPrefetch() = throw UnsupportedOperationException()
    /**
     * The throw expression has type Nothing, which is accepted where the interface expects a
     * Boolean.
     */
    override fun shouldRefresh(networkData: NetworkData) = throw UnsupportedOperationException()
    override fun dumpCache() = throw UnsupportedOperationException()
    override fun dumpDomain(domain: String) = throw UnsupportedOperationException()
    override fun checkAndPrefetch(data: NetworkData) = throw UnsupportedOperationException()
    override fun checkAndPrefetchManifest(data: NetworkData) = throw UnsupportedOperationException()
    /**
     * close throws too, so teardown code that closes this manager gets an exception.
     */
    override fun close() = throw UnsupportedOperationException()
}
