/*
 * Builds cache keys and request URLs for Edition objects from the app's edition endpoint
 * configuration, and stores fetched editions. The request flow is driven by BaseRepository, which
 * calls these overrides. store writes each edition to persistence and then to two memory-cache
 * entries, one for the object and one for its etag. If the edition endpoint configuration is
 * missing, building a URL or key throws NoSuchElementException.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.parse.Parser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Edition
import java.util.NoSuchElementException

class EditionRepositoryImpl constructor(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: Parser<Edition>,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<Edition>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), EditionRepository {
    /**
     * Kept as NKAppConfig so the edition-specific endpoint config can be read.
     */
    val nkAppConfig: NKAppConfig = appConfig

    /**
     * Params are ignored, so every params variant of one id shares a key; for id "e1" the key is
     * the endpoint type's string, then "/e1".
     */
    override fun createMemoryId(
        id: String,
        params: Map<String, String>?
    ): String = getEndpointType().toString() + "/" + id

    override fun createUrl(
        id: String,
        params: Map<String, String>?
    ): String {
        // The endpoint is built with no params, and the caller's params are applied to it
        // afterwards.
        val url = nkAppConfig.editionEndpointConfig?.endpointForId(id, emptyMap()) ?: throw NoSuchElementException()
        return applyParams(url, params)
    }

    override fun getEndpointType(): EndpointType =
        nkAppConfig.editionEndpointConfig?.endpointConfig ?: throw NoSuchElementException()

    override fun store(
        obj: Edition,
        etag: String,
        timestamp: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        // Editions without an id cannot be keyed, so they fail here before anything is written.
        val id = obj.id ?: throw IllegalStateException("store called with a null id")
        persistenceManager.cache(domain, getEndpointType(), id, obj, etag, timestamp)
        with(memoryCache) {
            // The etag sits under the object's key plus ETAG_SUFFIX, and both entries get the same
            // timestamp.
            write(domain, createMemoryId(id, params) + ETAG_SUFFIX, etag, timestamp)
            write(domain, createMemoryId(id, params), obj, timestamp)
        }
    }
}
