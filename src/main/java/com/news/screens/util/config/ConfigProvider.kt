package com.news.screens.util.config

/** Names of the path and query parameters of the content API, and the default cache domain. */
interface ConfigProvider {
    val appApiEndpointPathKey: String
    val theaterApiEndpointPathKey: String
    val screenIdsApiParamKey: String
    fun getDefaultRepositoryDomain(): String
}
