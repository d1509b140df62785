package com.news.screens.repository

import androidx.annotation.CheckResult
import com.news.screens.SKAppConfig
import com.news.screens.repository.RepositorySource.FreshData
import com.news.screens.repository.RepositorySource.LocalDataFirst
import com.news.screens.repository.RepositorySource.OnlyLocalData
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.HttpResponse
import com.news.screens.repository.network.Network
import com.news.screens.repository.parse.Parser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Base implementation of different strategies of getting data. This class handles the data fetch
 * from the Network and persistence.
 *
 * @param <T> Type of object to retrieve
 *
 * @param domain A string name for what the data type is for this [BaseRepository]. For example,
 *               this may be "ads", or "articles". This is the name of the file storage path used as
 *               part of identification of files downloaded.
 *
 * @see LocalDataFirst
 * @see FreshData
 * @see OnlyLocalData
 */
abstract class BaseRepository<T : Serializable>(
    val appConfig: SKAppConfig,
    val memoryCache: MemoryCache,
    val network: Network,
    val parser: Parser<T>,
    val persistenceManager: PersistenceManager,
    val timeProvider: TimeProvider,
    domain: String,
) : Repository<T> {

    companion object {
        /**
         * Allows only letters, digits, underscore and hyphen, 1 to 120 characters, so a domain is
         * never empty and can't contain '/' or '.' when used as part of the file storage path.
         */
        private val VALID_DOMAIN_PATTERN = Pattern.compile("[A-Za-z0-9_-]{1,120}")

        private fun isValidDomain(domain: String) = VALID_DOMAIN_PATTERN.matcher(domain).matches()

        private val uniqueEtagGenerator = AtomicLong(0)

        const val ETAG_SUFFIX = "-etag"

        const val POST_BODY_KEY_PARAMS = "POST_BODY_KEY"
        const val MAX_AGE_HEADER = "max-age"
        const val ETAG_HEADER = "ETag"
    }

    /**
     * A string name for what the data type is for this [BaseRepository]. For example, this may be
     * "ads", or "articles". This is the name of the file storage path used as part of identification
     * of files downloaded
     */
    val domain = if (isValidDomain(domain)) {
        domain
    } else {
        // Construction fails for an invalid domain. The per-call domain override in obtain is not
        // checked against this pattern.
        throw IllegalArgumentException("Invalid repository domain: $domain")
    }

    /**
     * Retrieves a value from memory cache or disk or from the network, depending on the [RepositorySource] passed
     *
     * @param id The unique ID for the request (ex: article ID)
     * @param params Params to be put inside the request
     * @param domain Overrides the default implementation for the domain type
     * @param source The type of data needed
     */
    override suspend fun obtain(id: String, params: Map<String, String>?, domain: String?, source: RepositorySource): T? {
        val d = domain ?: this.domain
        return when (source) {
            LocalDataFirst -> {
                var item = memoryFetch(id, true, params, d)
                if (item == null) {
                    item = diskFetch(id, true, params, d)
                }
                if (item == null) {
                    // Not found in memory or file cache, fall back to the network
                    item = networkFetch(id, params, true, false, d)
                }
                item
            }
            FreshData -> {
                var item = memoryFetch(id, false, params, d)
                if (item == null) {
                    item = diskFetch(id, false, params, d)
                }
                if (item == null) {
                // From network or from either memory or file cache, if not found, try old cache
                    item = networkFetch(id, params, true, false, d)
                }
                // Reached when the network failed or answered 304. Expired memory or disk copies
                // are accepted only as a last resort, after fresh data was tried.
                if (item == null) {
                    item = memoryFetch(id, true, params, d)
                    if (item == null) {
                        item = diskFetch(id, true, params, d)
                    }
                }

                item
            }
            OnlyLocalData -> {
                var item = memoryFetch(id, true, params, d)
                if (item == null) {
                    item = diskFetch(id, true, params, d)
                }

                item
            }
        }
    }

    /**
     * Retrieves a value from the network, falling back to the (possibly expired) disk cache if the request fails
     *
     * @param id The unique ID for the request (ex: article ID)
     * @param params Params to be put inside the request
     * @param domain Overrides the default implementation for the domain type
     */
    override suspend fun obtainForceFetch(id: String, params: Map<String, String>?, domain: String?): T {
        return try {
            // forceNetwork sends no stored etag, so the request is unconditional. Any exception,
            // including a null response, falls back to disk accepting expired data. If disk has
            // nothing, the original exception is rethrown.
            networkFetch(id, params, false, true, domain ?: this.domain) ?: throw IllegalStateException("Null network response")
        } catch (e: Exception) {
            diskFetch(id, true, params, domain ?: this.domain) ?: throw e
        }
    }

    /**
     * Retrieves a list of values from the network, without etag support.
     *
     * @param ids The unique IDs for the request (ex: article IDs)
     * @param domain Overrides the default implementation for the domain type
     */
    override suspend fun obtainList(ids: List<String>, params: Map<String, String>?, domain: String?): List<T> {
        return networkListFetch(ids, params, true, domain ?: this.domain)
    }

    @CheckResult
    open fun getEtagExpiration(headers: Map<String, String?>, defaultEtag: String = "", defaultMaxAge: Long = 0): Pair<String, Long> {
        val etag = headers[ETAG_HEADER] ?: defaultEtag

        // A non-numeric max-age throws NumberFormatException. Example: now = 1_000_000 ms and
        // max-age "60" gives an expiration of 1_060_000. With no header and the default 0, the
        // entry expires immediately.
        val maxAge = headers[MAX_AGE_HEADER]?.toLong() ?: defaultMaxAge
        val expiration = timeProvider.currentTimeMillis + TimeUnit.SECONDS.toMillis(maxAge)

        return etag to expiration
    }

    /**
     * Returns the etag, or a unique generated value if it is null or empty
     */
    open fun etagOrUniqueNumber(etag: String? = null): String {
        // The counter lives in the companion object, so it is shared by every repository in the
        // process. The first generated value is "NcEtag1".
        return if (etag.isNullOrEmpty()) "NcEtag" + uniqueEtagGenerator.incrementAndGet() else etag
    }

    /**
     * Retrieve the value from the disk storage
     */
    @CheckResult
    open fun diskFetch(id: String, acceptExpired: Boolean, params: Map<String, String>? = null, domain: String): T? {
        return persistenceManager.readSerializable(domain, getEndpointType(), id, acceptExpired)
    }

    @CheckResult
    open fun memoryFetch(id: String, acceptExpired: Boolean, params: Map<String, String>? = null, domain: String): T? {
        val memoryId = createMemoryId(id, params)
        val cachedObject = memoryCache.read(domain, memoryId, acceptExpired) as? T

        return if (cachedObject != null && cachedObject is Serializable) {
            cachedObject
        } else {
            null
        }
    }

    /**
     * Returns the request Url for the given id
     *
     * @param params Extra parameters to get built into the Url, or as POST body parameters
     */
    abstract fun createUrl(id: String, params: Map<String, String>? = null): String

    /**
     * Apply all the params to the Url
     */
    open fun applyParams(url: String, params: Map<String, String>? = null): String {
        var urlWithParams = url
        // Each key is a literal substring replaced wherever it appears in the url. Replacements
        // run in map iteration order, so one value can be altered by a later key.
        params?.entries?.forEach { (urlInsert, value) ->
            urlWithParams = urlWithParams.replace(urlInsert, value)
        }

        return urlWithParams
    }

    /**
     * Get the id for a request stored in memory. This can be different than the ID for how it's
     * stored on the disk
     */
    abstract fun createMemoryId(id: String, params: Map<String, String>? = null): String

    /**
     * Returns the POST body stored in the params under [POST_BODY_KEY_PARAMS]
     */
    open fun getPostBodyFromParams(params: Map<String, String>?): String? {
        return params?.get(POST_BODY_KEY_PARAMS)
    }

    /**
     * Retrieve list of items from the network
     */
    @CheckResult
    open suspend fun networkListFetch(ids: List<String>, params: Map<String, String>?, forceNetwork: Boolean, domain: String): List<T> {
        // Sorting makes the combined id independent of input order, e.g. ["b","a"] becomes "a,b".
        val sortedId = ids.sorted()
        val combinedId = sortedId.joinToString(",")

        val url = createUrl(combinedId, params)
        val httpResponse = try {
            if (forceNetwork) {
                network.getHttpResponse(url)
            } else {
                // A stored etag is only used for single-id requests. Multi-id requests send an
                // empty etag.
                val randomIdentifier = if (sortedId.size == 1) {
                    persistenceManager.readEtag(domain, getEndpointType(), combinedId)
                } else {
                    ""
                }
                network.getHttpResponse(url, randomIdentifier)
            }
        } catch (e: IOException) {
            // A network failure returns an empty list, the same result as a 304. Other exceptions
            // propagate.
            return listOf()
        }

        if (httpResponse?.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return listOf()
        }

        val body = httpResponse?.body ?: throw IllegalStateException("Received a null body")
        val result = parser.parseList(body)
        val cacheData = getEtagExpiration(httpResponse.headers)
        // Every parsed item is stored with the same etag and expiration from this one response.
        result?.forEach {
            store(it, cacheData.first, cacheData.second, params, domain)
        }
        return result
    }

    /**
     * Retrieve the item from the network
     */
    @CheckResult
    open suspend fun networkFetch(id: String, params: Map<String, String>? = null, ignoreCached: Boolean, forceNetwork: Boolean, domain: String): T? {
        val memoryId = createMemoryId(id, params)

        // The stored etag is looked up by the memory id, not by the raw id.
        val httpResponse = performNetworkRequest(id, params, persistenceManager.readEtag(domain, getEndpointType(), memoryId), forceNetwork)
        if (httpResponse == null) {
            return null
        } else if (ignoreCached && httpResponse.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
            return null
        }

        val body = httpResponse.body ?: throw IllegalStateException("Received a null body")
        val result = parser.parse(body)
        val cacheData = getEtagExpiration(httpResponse.headers)
        store(result, cacheData.first, cacheData.second, params, domain)

        return result
    }

    abstract fun getEndpointType(): EndpointType

    /**
     * Call the network to obtain the data
     */
    open suspend fun performNetworkRequest(id: String, params: Map<String, String>? = null, etag: String? = null, forceNetwork: Boolean): HttpResponse? {
        // createUrl is inside the try, but only IOException is caught. It is logged and turned
        // into null, which callers treat as "no network data".
        return try {
            val url = createUrl(id, params)
            // Dropping the etag prevents a 304 reply when the caller needs the full body.
            val etagValue: String? = if (forceNetwork) null else etag
            network.getHttpResponse(url, etagValue)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Store the object in cache
     */
    abstract fun store(obj: T, etag: String, expiresAt: Long, params: Map<String, String>? = null, domain: String)
}
