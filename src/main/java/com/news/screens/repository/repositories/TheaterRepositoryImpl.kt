/*
 * Fetches theaters over the network and caches them on disk and in memory, both as a whole and
 * once per screen. networkListFetch joins the sorted ids and calls performNetworkRequest, which
 * looks up the app; doRequest then chooses GET or POST from the requested screen ids, the
 * theater's screen info and any post body in params. The parsed response goes through store. Every
 * cache key comes from createMemoryId, built from the endpoint type, theater id, requested screen
 * ids and post body, so diskFetch reads under the same keys that store writes.
 */
package com.news.screens.repository.repositories

import android.net.Uri

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Screen
import com.news.screens.models.base.ScreenInfo
import com.news.screens.models.base.Theater
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.network.HttpResponse
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.parse.TheaterParser
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.time.TimeProvider

import java.io.IOException
import java.util.Collections

/**
 * followManager supplies the followed categories for POST bodies, appRepository supplies the App
 * whose theater screen info drives the GET/POST choice, and requestParamsBuilder extracts the
 * theater id and screen ids from params.
 */
open class TheaterRepositoryImpl(
    appConfig: SKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: TheaterParser<Theater<*, *>>,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String,
    val followManager: FollowManager<*>,
    val appRepository: AppRepository,
    val requestParamsBuilder: RequestParamsBuilder
    ) : BaseRepository<Theater<*, *>>(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, domain), TheaterRepository {

    /**
     * Its string form prefixes every memory id and is also the endpoint key passed to the
     * persistence manager.
     */
    override fun getEndpointType(): EndpointType = appConfig.theaterEndpointConfig.endpointConfig

    /**
     * Created on first use, which happens when createPostBodyScreens serializes a POST body.
     */
    val gson: Gson by lazy { Gson() }

    /**
     * Example: with screenId "s1" the key is "<endpoint>/42/s1"; with a null or blank screenId it
     * is "<endpoint>/42".
     */
    open fun createMemoryId(id: String, screenId: String? = null): String {
        return if (screenId.isNullOrBlank()) "${getEndpointType()}/$id" else "${getEndpointType()}/$id/$screenId"
    }

    /**
     * Translates the plain id into the same params-aware key that store uses, so cached entries
     * are found again.
     */
    override fun diskFetch(id: String, acceptExpired: Boolean, params: Map<String, String>?, domain: String): Theater<*, *>? {
        val memoryId = createMemoryId(id, params)
        return super.diskFetch(memoryId, acceptExpired, params, domain)
    }

    override fun store(obj: Theater<*, *>, etag: String, expiration: Long, params: Map<String, String>?, domain: String) {
        // Caches the entire Theater and a copy of it for each of its screens
        val entireTheaterId = obj.id
        val entireTheaterScreens = obj.screens
        val entireTheaterScreenIds = obj.screensIds
        // The theater's screen fields are cleared so the entry under the theater key is cached
        // without screens; they are reassigned per screen below.
        obj.setCastedScreens(null)
        obj.screensIds = emptyList()

        // Cache entire Theater
        val memoryIdTheaterEntire = createMemoryId(entireTheaterId, params)
        // The etag goes to disk alongside the object and to memory under the key plus ETAG_SUFFIX.
        persistenceManager.cache(domain, getEndpointType(), memoryIdTheaterEntire, obj, etag, expiration)
        memoryCache.write(domain, "$memoryIdTheaterEntire$ETAG_SUFFIX", etag, expiration)
        memoryCache.write(domain, memoryIdTheaterEntire, obj, expiration)

        // Cache Theater by Screen
        entireTheaterScreens?.forEach { screen ->
            obj.setCastedScreens(listOf(screen))
            obj.screensIds = listOf(screen.id)

            // Uses the String overload, so the key is the theater id plus this single screen id,
            // without params or post body.
            val memoryId = createMemoryId(entireTheaterId, screen.id)

            // Save to disk
            persistenceManager.cache(domain, getEndpointType(), memoryId, obj, etag, expiration)
            // Read it back from disk
            val theaterParsed = persistenceManager.readSerializable(domain, getEndpointType(), memoryId, true) as Theater<*, *>?

            theaterParsed?.let {
                // Save to memory
                memoryCache.write(domain, "$memoryId$ETAG_SUFFIX", etag, expiration)
                // The memory entry is the object read back from disk, not obj, which keeps being
                // modified on later iterations.
                memoryCache.write(domain, memoryId, it, expiration)
            }
        }

        // Restores the original screens and ids so the caller, for example networkListFetch
        // returning this object, sees the full theater.
        obj.setCastedScreens(entireTheaterScreens)
        obj.screensIds = entireTheaterScreenIds
    }

    /**
     * Fetches the Theater for the given ids from the network and stores it.
     */
    override suspend fun networkListFetch(ids: List<String>, params: Map<String, String>?, forceNetwork: Boolean, domain: String): List<Theater<*, *>> {
        // Sorting makes the joined id independent of request order: ["b","a"] becomes "a,b".
        val orderedIds = ids.toList().sorted()
        val concatenatedIds = orderedIds.joinToString(SCREEN_IDS_DELIMITER)

        // The stored eTag is only used when a single id is requested
        val ifNoneMatch = if (orderedIds.size == 1) {
            // With several ids no stored etag is sent, so the request cannot produce a 304 from a
            // cached value.
            persistenceManager.readEtag(domain, getEndpointType(), createMemoryId(concatenatedIds, params))
        } else {
            ""
        }

        val response = performNetworkRequest(concatenatedIds, params, ifNoneMatch, forceNetwork)

        return if (response == null) {
            // Network exception was encountered
            emptyList()
        } else {
            // A 304 yields an empty list, not a cached theater, so callers fall back to what they
            // already hold.
            if (response.code == 304) {
                emptyList()
            } else {
                // A successful response without a body throws instead of returning an empty list.
                val responseBody = response.body ?: throw IllegalStateException("Received a null body")

                val theaterResponse = parser.parse(responseBody)

                val etagAndExpiration = getEtagExpiration(response.headers)
                val etag = etagAndExpiration.first
                val expiration = etagAndExpiration.second

                // Stored before returning, so cache keys exist for later diskFetch calls with the
                // same params.
                store(theaterResponse, etag, expiration, params, domain)
                listOf(theaterResponse)
            }
        }

    }

    /**
     * Obtains the App and performs the Theater request for it.
     */
    override suspend fun performNetworkRequest(
        id: String,
        params: Map<String, String>?,
        etag: String?,
        forceNetwork: Boolean
    ): HttpResponse? {

        // The !! throws a NullPointerException if the app cannot be obtained; it is not turned
        // into a null response.
        val app: App<*> = appRepository.obtain(appConfig.applicationId)!!
        return doRequest(id, etag, params, forceNetwork, app)
    }

    /**
     * Performs a GET request when none of the requested screens is listed in the Theater's screen info
     * and there is no post body, otherwise a POST request.
     */
    open suspend fun doRequest(
        id: String,
        etag: String?,
        params: Map<String, String>?,
        forceNetwork: Boolean,
        app: App<*>
    ): HttpResponse? {
        val theaterAndScreens = requestParamsBuilder.getTheaterScreens(params)
        val theaterIdToRequest = theaterAndScreens.first
        // Spaces are removed before splitting: "s1, s2" becomes ["s1","s2"]; a blank value becomes
        // a list with one empty string.
        val screenIdsAll = theaterAndScreens.second.replace(" ", "").split(SCREEN_IDS_DELIMITER)
        // No matching theater in the app means empty screen info, so every requested screen counts
        // as absent from it.
        val listScreenInfo = app.getTheater(theaterIdToRequest)?.screenInfo ?: listOf()

        //Get Screens by id
        val idScreenPW = listScreenInfo.map { it.id }
        return try {
            // Verify if only @param id are existing in list of screens if yes not used witch PW
            //If @param have PW but the @param id in the list of screens will use the GET
            val arePWScreens = Collections.disjoint(screenIdsAll, idScreenPW)

            if (arePWScreens && getPostBodyFromParams(params).isNullOrBlank()) {
                val url = createUrl(id, params, false)
                // forceNetwork drops the etag so the server cannot answer 304.
                val etagValue = if (forceNetwork) null else etag
                network.getHttpResponse(url, etagValue)
            } else {
                val url = createUrl(id, params, true)
                val etagValue = if (forceNetwork) null else etag
                // A non-blank post body from params wins; otherwise a body listing every requested
                // screen with its follow filters is generated.
                val postBodyValue = getPostBodyFromParams(params).takeIf { !it.isNullOrBlank() }
                    ?: createPostBodyScreens(screenIdsAll, listScreenInfo)
                network.postHttpResponse(url, etagValue, postBodyValue)
            }
        } catch (e: IOException) {
            // I/O failures become a null response, which networkListFetch turns into an empty
            // list.
            null
        }

    }

    open fun createUrl(id: String, params: Map<String, String>?, postMethod: Boolean): String {
        return if (postMethod) {
            // The POST URL is built through the config with a null third argument instead of
            // appending screen_ids as a query parameter.
            appConfig.theaterEndpointConfig.endpointForId(id, params, null)
        } else {
            createUrl(id, params)
        }
    }

    /**
     * Builds the Theater endpoint URL, adding the screen ids as query parameter
     */
    override fun createUrl(id: String, params: Map<String, String>?): String {
        val configEndpoint = appConfig.theaterEndpointConfig.endpointForId(id, params)
        val inputUri = Uri.parse(configEndpoint)

        // Add screen_ids query param
        val screensIdsConcatenated = requestParamsBuilder.getTheaterScreens(params).second

        // The value is added through Uri.Builder, which encodes it, and only when the params carry
        // screen ids.
        return if (screensIdsConcatenated.isBlank())
            inputUri.toString()
        else
            inputUri.buildUpon().appendQueryParameter("screen_ids", screensIdsConcatenated).build().toString()
    }


    /**
     * Builds the memory id from the screen ids and the post body of the params
     */
    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        val screenIds = requestParamsBuilder.getTheaterScreens(params).second
        val memoryIdWithoutBody = createMemoryId(id, screenIds)
        val postBodyParam = getPostBodyFromParams(params)
        // Different post bodies for the same theater and screens therefore get separate cache
        // entries.
        return if (postBodyParam.isNullOrBlank())
            memoryIdWithoutBody
        else {
            "$memoryIdWithoutBody/$postBodyParam"
        }
    }

    fun createPostBodyScreens(ids: List<String>, listScreenInfo : List<ScreenInfo>): String{
        // Each requested id gets a ScreenItem, even if it has no screen info; then its modifier is
        // null.
        val listScreenItem = ids.map { id ->
            listScreenInfo.firstOrNull { it.id == id }.let{ screenInfo ->
                val listFilterItem = screenInfo?.followingDomains?.flatMap { domain ->
                    followManager.getFollowingCategoryByDomain(domain).map {
                    FilterItem(domain, it)
                }
                } ?: listOf()
                // A screen with info but no followed categories also gets a null modifier instead
                // of an empty filter list.
                ScreenItem(
                    listFilterItem.takeIf { it.isNotEmpty() }?.let { Modifier(it) },
                    id)

            }
        }
        val bodyScreens = BodyScreens(listScreenItem)
        // Gson leaves out null fields by default, so screens without filters carry only their id
        // in the JSON.
        return gson.toJson(bodyScreens)

    }

    companion object {
        /**
         * Used both to join sorted ids in networkListFetch and to split the screen ids in
         * doRequest.
         */
        protected const val SCREEN_IDS_DELIMITER = ","
    }
}
