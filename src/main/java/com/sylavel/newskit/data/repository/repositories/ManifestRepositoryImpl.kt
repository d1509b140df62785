/*
 * Loads the app manifest through the shared base repository, taking both the endpoint type and the
 * URL template from the manifest endpoint config. createUrl fills the template with the id and
 * then adds query params. store writes the parsed manifest and its etag to persistence and the
 * memory cache under the fixed ID.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Manifest
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser

open class ManifestRepositoryImpl constructor(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: ManifestParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<Manifest>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), ManifestRepository {

    companion object {
        const val ID: String = "manifest"
    }

    /**
     * The key is the endpoint type's text, a slash and the id; params do not affect it.
     */
    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        return getEndpointType().toString() + "/" + id
    }

    override fun getEndpointType(): EndpointType =
        appConfig.manifestEndpointConfig.endpointConfig

    override fun createUrl(id: String, params: Map<String, String>?): String {
        // The id alone fills the template, and params are appended by applyParams afterwards.
        val url = appConfig.manifestEndpointConfig.endpointForId(id, emptyMap())
        return applyParams(url, params)
    }

    override fun store(
        obj: Manifest,
        etag: String,
        staleAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        // The etag and object share one staleAt and are always keyed by ID, whatever id was
        // requested.
        persistenceManager.cache(domain, getEndpointType(), ID, obj, etag, staleAt)
        memoryCache.write(domain, createMemoryId(ID, params) + ETAG_SUFFIX, etag, staleAt)
        memoryCache.write(domain, createMemoryId(ID, params), obj, staleAt)
    }
}
