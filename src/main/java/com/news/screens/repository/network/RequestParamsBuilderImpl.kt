/*
 * Builds the string parameter maps for Screens API calls, keyed by names from ConfigProvider,
 * always holding the application id. Most overloads end in the four-argument buildParams, which
 * adds the theater id, comma-joined screen ids and an optional ScreenQuery as JSON. The windowed
 * overload first trims the screen id list around a target using offsetLimit. getTheaterScreens
 * reads the theater id and joined ids back out of such a map.
 */
package com.news.screens.repository.network

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.network.query.ScreenQuery
import com.news.screens.util.config.ConfigProvider

/**
 * Default implementation of [RequestParamsBuilder] that constructs request
 * parameter maps for Screens API calls.
 *
 * @property appConfig Application configuration providing the application ID
 * @property configProvider Provider for API path and param key constants
 */
internal open class RequestParamsBuilderImpl(
    val appConfig: SKAppConfig,
    val configProvider: ConfigProvider
) : RequestParamsBuilder {

    /**
     * Created on first use, which only happens when a ScreenQuery is serialized.
     */
    val gson by lazy { Gson() }

    /**
     * With a null theaterId the map holds the application id alone.
     */
    override fun buildParams(theaterId: String?): Map<String, String> = mutableMapOf(
        configProvider.appApiEndpointPathKey to appConfig.applicationId
    ).apply {
        theaterId?.let {
            put(configProvider.theaterApiEndpointPathKey, it)
        }
    }

    override fun buildParams(
        theaterId: String,
        screenIds: List<String>?
    ): Map<String, String> = buildParams(appConfig.applicationId, theaterId, screenIds)

    override fun buildParams(
        theaterId: String,
        screenIds: List<String>?,
        screenQuery: ScreenQuery?
    ): Map<String, String> = buildParams(appConfig.applicationId, theaterId, screenIds, screenQuery)

    override fun buildParams(
        theaterId: String,
        screenIds: List<String>?,
        targetScreenId: String?,
        offsetLimit: Int
    ): Map<String, String> = if (targetScreenId.isNullOrEmpty()) {
        // Without a target, the first offsetLimit+1 ids are kept: 10 ids with offsetLimit 2 give
        // the first 3, and 2 ids give both; null screenIds adds no screen parameter.
        buildParams(
            theaterId,
            screenIds?.subList(0, (offsetLimit + 1).takeIf { screenIds.size >= it } ?: screenIds.size)
        )
    } else {
        // If the target is missing from the list, or the list is null or empty, only the target id
        // is requested.
        if (screenIds.isNullOrEmpty() || !screenIds.contains(targetScreenId)) {
            val rootScreenId = listOf(targetScreenId)
            buildParams(theaterId, rootScreenId)
        } else {
            // indexOf finds the first match; with 10 ids, target at index 5 and offsetLimit 2,
            // fromIndex 3 and toIndex 8 keep 5 ids, and a target at index 1 clamps fromIndex to 0.
            val subsetIndex = screenIds.indexOf(targetScreenId)
            val fromIndex =
                if (subsetIndex - offsetLimit >= 0) (subsetIndex - offsetLimit) else 0
            val toIndex = (subsetIndex + offsetLimit + 1).takeIf { screenIds.size >= it } ?: screenIds.size
            val subsetScreenIds = screenIds.subList(fromIndex, toIndex)
            buildParams(theaterId, subsetScreenIds)
        }
    }

    override fun buildParams(
        appId: String,
        theaterId: String,
        screenIds: List<String>?,
        screenQuery: ScreenQuery?
    ): Map<String, String> = mutableMapOf(
        configProvider.appApiEndpointPathKey to appId,
        configProvider.theaterApiEndpointPathKey to theaterId
    ).apply {
        // An empty list still adds the key, with an empty string as its value.
        if (screenIds != null) {
            put(configProvider.screenIdsApiParamKey, screenIds.joinToString(","))
        }
        screenQuery?.let {
            // The query travels as JSON text under the post-body key, not as separate fields.
            put(BaseRepository.POST_BODY_KEY_PARAMS, gson.toJson(screenQuery))
        }
    }

    override fun getTheaterScreens(
        params: Map<String, String>?
    ): Pair<String, String> {
        // A null map or absent key yields an empty string rather than null.
        val theaterId = params?.get(configProvider.theaterApiEndpointPathKey) ?: ""
        val screenIdsStr = params?.get(configProvider.screenIdsApiParamKey) ?: ""
        return Pair(theaterId, screenIdsStr)
    }
}
