package com.news.screens.util.config

/** The default names: "{app}" and "{theater}" in endpoint templates, "screen_ids" as query key. */
object SKConfigProvider : ConfigProvider {
    override val appApiEndpointPathKey: String = "{app}"
    override val theaterApiEndpointPathKey: String = "{theater}"
    override val screenIdsApiParamKey: String = "screen_ids"
    override fun getDefaultRepositoryDomain(): String = "default"
}
