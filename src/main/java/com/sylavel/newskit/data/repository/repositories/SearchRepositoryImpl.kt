/*
 * Builds search request URLs and fetches results through the shared base repository, taking the
 * endpoint type and URL template from the search endpoint config. createUrl rebuilds the template
 * with Uri.Builder, appends each param as a query parameter and then decodes the whole string
 * once. store is a no-op, so fetched results are handed back without being written anywhere.
 */
package com.sylavel.newskit.data.repository.repositories

import android.net.Uri
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.SearchResult
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

// no caching, so no point in persistence and store function can be empty
open class SearchRepositoryImpl constructor(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: SearchParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) : BaseRepository<SearchResult>(
    appConfig,
    memoryCache,
    network,
    parser,
    persistenceManager,
    timeProvider,
    domain
),
    SearchRepository {

    /**
     * The key is the endpoint type's text, a slash and the id, independent of the search params.
     */
    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        return getEndpointType().toString() + "/" + id
    }

    override fun getEndpointType(): EndpointType =
        appConfig.searchEndpointConfig.endpointConfig

    override fun createUrl(id: String, params: Map<String, String>?): String {
        val url = appConfig.searchEndpointConfig.endpointForId(id, emptyMap())

        // Only scheme, authority, path and query are copied into the builder, so any fragment in
        // the template is dropped.
        val originalTemplate = Uri.parse(url)
        val encoded = Uri.Builder()
        encoded.scheme(originalTemplate.scheme)
        encoded.authority(originalTemplate.authority)
        encoded.path(originalTemplate.path)
        encoded.query(originalTemplate.query)

        // Keys and values are encoded here and again by appendQueryParameter. For example, "a b"
        // becomes "a%20b" and then "a%2520b" in the built string, before the single decode below.
        params?.forEach { (key, value) ->
            encoded.appendQueryParameter(Uri.encode(key), Uri.encode(value))
        }

        var decoded = encoded
            .build()
            .toString()
        // URLDecoder also turns any "+" into a space.
        try {
            // Decodes the whole URL, undoing one layer of escapes from appendQueryParameter and any
            // in the template; params are encoded beforehand, so a value "a b" ends up as "a%20b".
            decoded = URLDecoder.decode(decoded, StandardCharsets.UTF_8.toString())
        } catch (e: UnsupportedEncodingException) {
            // On failure, the still-encoded built URL is returned as is.
            Timber.e("Unable to decode $decoded : ${e.message}")
        }



        return decoded
    }

    override fun store(
        obj: SearchResult,
        etag: String,
        staleAt: Long,
        params: Map<String, String>?,
        domain: String
    ) {
    }
}
