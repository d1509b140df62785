package com.news.screens.repository.repositories

import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.parse.AppParser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider

open class AppRepositoryImpl(
    appConfig: SKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: AppParser<App<*>>,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<App<*>>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
), AppRepository {

    override fun getEndpointType(): EndpointType = EndpointType.APP

    /**
     * Params are ignored, so every param set shares one memory entry per id.
     */
    override fun createMemoryId(id: String, params: Map<String, String>?) : String {
        val endpointConfig = appConfig.applicationEndpointConfig.endpointConfig
        return "$endpointConfig/$id"
    }

    override fun createUrl(id: String, params: Map<String, String>?) : String {
        return appConfig.applicationEndpointConfig.endpointForId(id, params)
    }

    /** The disk copy is kept under the memory id (see store). */
    override fun diskFetch(id: String, acceptExpired: Boolean, params: Map<String, String>?, domain: String): App<*>? =
        super.diskFetch(createMemoryId(id, params), acceptExpired, params, domain)

    /**
     * Writes to disk first, then to memory under the given domain.
     */
    override fun store(obj: App<*>, etag: String, timeStamp: Long, params: Map<String, String>?, domain: String) {
        // store on disk, under the memory id that networkFetch reads the ETag with
        val cacheId = createMemoryId(obj.id, params)
        persistenceManager.cache(domain, getEndpointType(), cacheId, obj, etag, timeStamp)

        // store in memory
        // The etag is kept beside the object under the same id plus "-etag", with the same
        // timestamp.
        memoryCache.write(domain, "$cacheId$ETAG_SUFFIX", etag, timeStamp)
        memoryCache.write(domain, cacheId, obj, timeStamp)
    }

}
