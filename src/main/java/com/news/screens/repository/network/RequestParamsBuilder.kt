package com.news.screens.repository.network

import com.news.screens.repository.network.query.ScreenQuery

/** Builds the params maps that repositories turn into endpoint URLs (see EndpointConfig). */
interface RequestParamsBuilder {
    fun buildParams(theaterId: String?): Map<String, String>

    fun buildParams(theaterId: String, screenIds: List<String>?): Map<String, String>

    fun buildParams(theaterId: String, screenIds: List<String>?, screenQuery: ScreenQuery?): Map<String, String>

    fun buildParams(theaterId: String, screenIds: List<String>?, targetScreenId: String?, offsetLimit: Int): Map<String, String>

    fun buildParams(appId: String, theaterId: String, screenIds: List<String>?, screenQuery: ScreenQuery? = null): Map<String, String>

    /** The theater id and the comma separated screen ids of a params map. */
    fun getTheaterScreens(params: Map<String, String>?): Pair<String, String>
}
