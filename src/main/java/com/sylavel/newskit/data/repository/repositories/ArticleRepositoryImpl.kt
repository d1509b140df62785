/*
 * Fetches, caches and stores Article items through the base repository, taking endpoints from the
 * app config's article settings. If those settings are missing, getEndpointType and createUrl
 * throw NoSuchElementException.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.Article
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser

open class ArticleRepositoryImpl constructor(
  appConfig: NKAppConfig,
  memoryCache: MemoryCache,
  network: Network,
  parser: ArticleParser,
  persistenceManager: PersistenceManager,
  timeProvider: TimeProvider,
  domain: String
) : BaseRepository<Article>(
  appConfig,
  memoryCache,
  network,
  parser,
  persistenceManager,
  timeProvider,
  domain
), ArticleRepository {

  val nkAppConfig = appConfig

  override fun getEndpointType(): EndpointType {
    val articleEndpointConfig = nkAppConfig.articleEndpointConfig
    return articleEndpointConfig?.endpointConfig ?: throw NoSuchElementException()
  }

  override fun createUrl(id: String, params: Map<String, String>?): String {
    val articleEndpointConfig = nkAppConfig.articleEndpointConfig
    // The template is resolved without params, and applyParams then adds them to the URL.
    val urlTemplate = articleEndpointConfig?.endpointForId(id, emptyMap()) ?: throw NoSuchElementException()
    return applyParams(urlTemplate, params)
  }

  /**
   * Params are ignored, so requests for one id with different params share a memory key: id 42
   * gives the endpoint type, a slash, then 42.
   */
  override fun createMemoryId(id: String, params: Map<String, String>?): String {
    return "${getEndpointType()}/$id"
  }

  override fun store(obj: Article, etag: String, expiry: Long, params: Map<String, String>?, domain: String) {
    val itemId = obj.id
    // A null id throws IllegalStateException before anything is written.
    checkNotNull(itemId) { "store called with a null id" }

    persistenceManager.cache(domain, getEndpointType(), itemId, obj, etag, expiry)
    val memoryId = createMemoryId(itemId, params)
    // The etag sits beside the object under the same key plus ETAG_SUFFIX, with the same expiry.
    memoryCache.write(domain, "$memoryId$ETAG_SUFFIX", etag, expiry)
    memoryCache.write(domain, memoryId, obj, expiry)
  }
}
