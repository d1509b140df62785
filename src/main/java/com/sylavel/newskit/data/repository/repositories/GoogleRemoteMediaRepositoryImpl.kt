/*
 * Fetches and caches the media catalog for the remote media endpoint on top of the shared base
 * repository's fetch, parse and cache flow. loadData asks for the catalog using the application
 * id, and createUrl turns that id into the endpoint URL. store then writes the parsed catalog and
 * its etag to persistence and the memory cache under the fixed ID. Without a configured endpoint,
 * loading yields null and URLs are empty.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.MediaCatalog
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser
import timber.log.Timber

class GoogleRemoteMediaRepositoryImpl constructor(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: GoogleRemoteMediaParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<MediaCatalog>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
),
    GoogleRemoteMediaRepository {

    companion object {
        @Deprecated("")
        const val ID: String = "remotemedia"
    }

    /**
     * The memory key is the endpoint type's text, a slash and the id, so id "remotemedia" gives
     * "<type>/remotemedia". Params never change the key.
     */
    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        return getEndpointType().toString() + "/" + id
    }

    override fun getEndpointType(): EndpointType =
        EndpointType.GOOGLE_REMOTE_MEDIA

    override fun createUrl(id: String, params: Map<String, String>?): String {
        // An absent endpoint config yields an empty URL rather than an error.
        val endpointConfig = appConfig.googleRemoteMediaEndpointConfig ?: return ""
        // The template is filled with the id alone, and query params are added afterwards by
        // applyParams.
        val url = endpointConfig.endpointForId(id, emptyMap())
        return applyParams(url, params)
    }

    override suspend fun loadData(): MediaCatalog? {
        val endpoint = appConfig.googleRemoteMediaEndpointConfig
        // This is checked before the try, so a missing config returns null without any logging.
        if (endpoint == null) return null
        return try {
            // The application id serves as the id for this forced fetch.
            val remoteId = appConfig.applicationId
            obtainForceFetch(remoteId)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.w("Can't find automotive url")
            null
        }
    }

    override fun store(
        obj: MediaCatalog,
        etag: String,
        staleAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        // Persistence, then the etag, then the object are written with the same staleAt. All are
        // keyed by the constant ID rather than by the id that was fetched.
        persistenceManager.cache(domain, getEndpointType(), ID, obj, etag, staleAt)
        memoryCache.write(domain, createMemoryId(ID, params) + ETAG_SUFFIX, etag, staleAt)
        memoryCache.write(domain, createMemoryId(ID, params), obj, staleAt)
    }
}
