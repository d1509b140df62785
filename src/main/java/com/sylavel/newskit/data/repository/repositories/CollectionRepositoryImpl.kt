/*
 * Fetches, caches and stores Collection items through the base repository, taking endpoints from
 * the app config's collection settings. If those settings are missing, getEndpointType and
 * createUrl throw NoSuchElementException.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser

open class CollectionRepositoryImpl(
  appConfig: NKAppConfig,
  memoryCache: MemoryCache,
  network: Network,
  parser: CollectionParser,
  persistenceManager: PersistenceManager,
  timeProvider: TimeProvider,
  domain: String
) : BaseRepository<Collection>(
  appConfig,
  memoryCache,
  network,
  parser,
  persistenceManager,
  timeProvider,
  domain
), CollectionRepository {

  val nkAppConfig = appConfig

  override fun getEndpointType(): EndpointType {
    val collectionEndpointConfig = nkAppConfig.collectionEndpointConfig
    return collectionEndpointConfig?.endpointConfig ?: throw NoSuchElementException()
  }

  /**
   * Params are ignored, so one id with different params shares a single memory key built from the
   * endpoint type and the id.
   */
  override fun createMemoryId(id: String, params: Map<String, String>?): String {
    return "${getEndpointType()}/$id"
  }

  override fun createUrl(id: String, params: Map<String, String>?): String {
    val collectionEndpointConfig = nkAppConfig.collectionEndpointConfig
    // Params go straight into endpointForId, and no applyParams step follows, unlike the article
    // repository.
    return collectionEndpointConfig?.endpointForId(id, params) ?: throw NoSuchElementException()
  }

  override fun store(obj: Collection, etag: String, expiry: Long, params: Map<String, String>?, domain: String) {
    val itemId = obj.id
    // A null id throws IllegalStateException before any cache write.
    checkNotNull(itemId) { "store called with a null id" }

    persistenceManager.cache(domain, getEndpointType(), itemId, obj, etag, expiry)

    val memoryId = createMemoryId(itemId, params)
    // The etag and the object share the memory key, with ETAG_SUFFIX appended for the etag, and
    // both use one expiry.
    memoryCache.write(domain, "$memoryId$ETAG_SUFFIX", etag, expiry)
    memoryCache.write(domain, memoryId, obj, expiry)
  }
}
