package com.sylavel.newskit

import com.news.screens.SKAppConfig
import com.news.screens.models.VimeoAuthConfig
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.OfflineModeConfig
import com.news.screens.util.extensions.getWithFallback
import com.news.screens.util.remoteconfig.RemoteConfig
import com.sylavel.newskit.ads.AdInfoProvider
import com.sylavel.newskit.ads.AdManager
import com.sylavel.newskit.ads.StubAdInfoProvider
import com.sylavel.newskit.ads.providers.AdProvider

/**
 * Application level configuration for SK flavour.
 */
open class NKAppConfig(internal val builder: Builder<*>) : SKAppConfig(builder) {
    /**
     * The key set is read once, so reassigning it on the builder after construction has no effect
     * here.
     */
    private val remoteConfigKeys = builder.nkRemoteConfigKeys

    /**
     * See [Builder.recentlyViewedArticlesLimit].
     */
    val recentlyViewedArticlesLimit by getWithFallback(
        builder.recentlyViewedArticlesLimit ?: DEFAULT_RECENTLY_VIEWED_ARTICLES_LIMIT
    ) {
        // Queries "sk_android_recently_viewed_articles_limit" with the default keys; without
        // remote config the lambda yields null.
        remoteConfig?.getInt(remoteConfigKeys.recentlyViewedArticlesLimitKey)
    }

    /**
     * Unset on the builder means false unless remote config supplies a value.
     */
    val pagingEnabled by getWithFallback(
        builder.pagingEnabled ?: /*default*/ false
    ) {
        remoteConfig?.getBoolean(remoteConfigKeys.pagingEnabledKey)
    }

    /**
     * See [Builder.adManager].
     */
    val adManager: AdManager = builder.adManager ?: AdManager(
        StubAdInfoProvider,
        emptyMap()
    )

    /**
     * See [Builder.offlineModeConfig].
     */
    val offlineModeConfig: OfflineModeConfig by getWithFallback(
        builder.offlineModeConfig ?: /*default*/
        OfflineModeConfig()
    ) {
        // A remote false gives the same null as a missing flag, so remote config can switch
        // prefetching on but never off.
        if (remoteConfig?.getBoolean(remoteConfigKeys.shouldPrefetchForOfflineModeKey) == true) {
            // Only read once the prefetch flag is true; an absent value keeps the default refresh
            // interval.
            val offlineModeRefreshMinutes = remoteConfig?.getLong(
                remoteConfigKeys.offlineModeRefreshMinutesKey
            )
            // Leaves the lambda early with the remote interval, e.g. 30 minutes gives
            // OfflineModeConfig(true, 30).
            offlineModeRefreshMinutes?.let { minutes ->
                return@getWithFallback OfflineModeConfig(shouldPrefetchForOfflineMode = true, offlineModeRefreshMinutes = minutes)
            }
            // Prefetch is on but no interval came back, so the constructor's default refresh
            // interval applies.
            OfflineModeConfig(shouldPrefetchForOfflineMode = true)
        } else {
            null // The provided override or default is used then
        }
    }

    /**
     * See [Builder.youtubeDeveloperKey].
     */
    val youtubeDeveloperKey = builder.youtubeDeveloperKey

    /**
     * See [Builder.ooyalaKey].
     */
    val ooyalaKey: java.util.Optional<String> = java.util.Optional.ofNullable(builder.ooyalaKey)

    /**
     * See [Builder.editionEndpoint].
     */
    val editionEndpointConfig = builder.editionEndpointConfig

    /**
     * See [Builder.articleEndpoint].
     */
    val articleEndpointConfig = builder.articleEndpointConfig

    /**
     * See [Builder.collectionEndpoint].
     */
    val collectionEndpointConfig = builder.collectionEndpointConfig

    /**
     * See [Builder.vimeoAuthConfig].
     */
    val vimeoAuthConfig = builder.vimeoAuthConfig

    /**
     * Builder for [NKAppConfig].
     */
    @Suppress("UNCHECKED_CAST")
    open class Builder<T : Builder<T>> : SKAppConfig.Builder<T>() {
        /**
         * Subclasses of NKRemoteConfigKeys can override each key; the default keys use the
         * "sk_android_" prefix.
         */
        internal var nkRemoteConfigKeys = NKRemoteConfigKeys()
        internal var recentlyViewedArticlesLimit: Int? = null
        internal var pagingEnabled: Boolean? = null
        internal var adManager: AdManager? = null
        internal var offlineModeConfig: OfflineModeConfig? = null
        internal var youtubeDeveloperKey: String? = null
        internal var ooyalaKey: String? = null
        internal var vimeoAuthConfig: VimeoAuthConfig? = null
        internal var editionEndpointConfig: EndpointConfig? = null
        internal var articleEndpointConfig: EndpointConfig? = null
        internal var collectionEndpointConfig: EndpointConfig? = null

        /**
         * Recently viewed articles will be stored up to this limit.
         *
         * Can be overridden by [RemoteConfig] value keyed with `sk_android_recently_viewed_articles_limit`.
         *
         * Default is 20.
         */
        fun recentlyViewedArticlesLimit(limit: Int): T = apply {
            // The unchecked cast holds only while each subclass passes itself as T, as
            // AppConfig.Builder does.
            recentlyViewedArticlesLimit = limit
        } as T

        /**
         * Keys used when querying [RemoteConfig].
         *
         * Default is using the prefix 'sk_android_'.
         */
        fun remoteConfigKeys(remoteConfigKeys: NKRemoteConfigKeys): T = apply {
            this.nkRemoteConfigKeys = remoteConfigKeys
        } as T

        /**
         * Default is `false`
         */
        fun pagingEnabled(pagingEnabled: Boolean): T = apply {
            this.pagingEnabled = pagingEnabled
        } as T

        /**
         * Default is noop.
         */
        fun adManager(adManager: AdManager): T = apply {
            // This and the two-argument overload write the same field, so the last call wins.
            this.adManager = adManager
        } as T

        /**
         * Configuration to offline mode that has a flag for prefetching edition and articles and
         * a refresh interval for the prefetch
         */
        fun offlineModeConfig(offlineModeConfig: OfflineModeConfig): T = apply {
            this.offlineModeConfig = offlineModeConfig
        } as T

        /**
         * The Youtube developer key.
         */
        fun youtubeDeveloperKey(youtubeDeveloperKey: String): T = apply {
            this.youtubeDeveloperKey = youtubeDeveloperKey
        } as T

        /**
         * The Ooyala provider code that Ooyala frames without their own code play under.
         */
        fun ooyalaKey(ooyalaKey: String): T = apply {
            this.ooyalaKey = ooyalaKey
        } as T

        /**
         * The Vimeo authentication configuration.
         */
        fun vimeoAuthConfig(vimeoAuthConfig: VimeoAuthConfig): T = apply {
            this.vimeoAuthConfig = vimeoAuthConfig
        } as T

        /**
         * Edition endpoint config.
         *
         * @see [EndpointConfig]
         */
        fun editionEndpoint(editionEndpointConfig: EndpointConfig): T = apply {
            this.editionEndpointConfig = editionEndpointConfig
        } as T

        /**
         * Article endpoint config.
         *
         * @see [EndpointConfig]
         */
        fun articleEndpoint(articleEndpointConfig: EndpointConfig): T = apply {
            this.articleEndpointConfig = articleEndpointConfig
        } as T

        /**
         * Collection endpoint config.
         *
         * @see [EndpointConfig]
         */
        fun collectionEndpoint(collectionEndpointConfig: EndpointConfig): T = apply {
            this.collectionEndpointConfig = collectionEndpointConfig
        } as T

        /**
         * Creates the [AdManager] from the given info provider and ad providers.
         */
        fun adManager(
            adInfoProvider: AdInfoProvider,
            adProviders: Map<String, AdProvider<*>>
        ): T = apply {
            // Replaces any AdManager set earlier through either overload.
            this.adManager =
                AdManager(
                    adInfoProvider,
                    adProviders
                )
        } as T

        /**
         * Subclasses override this so the built type matches the builder; otherwise they still get
         * an NKAppConfig.
         */
        override fun build(): NKAppConfig {
            return NKAppConfig(
                this
            )
        }
    }

    /**
     * Keys used for querying [RemoteConfig].
     *
     * @see [Builder.remoteConfigKeys]
     */
    open class NKRemoteConfigKeys {

        /**
         * Must stay declared above the keys: they read it during initialisation, and moved below
         * they would start with "null".
         */
        val keyPrefix = "sk_android_"

        /**
         * See [Builder.recentlyViewedArticlesLimit].
         */
        open val recentlyViewedArticlesLimitKey = "${keyPrefix}recently_viewed_articles_limit"

        /**
         * Used to query [Builder.pagingEnabled] flag.
         */
        open val pagingEnabledKey = "${keyPrefix}paging_enabled"

        /**
         * Used to query refresh time for edition prefetching in offline mode
         */
        open val offlineModeRefreshMinutesKey = "${keyPrefix}offline_mode_refresh_minutes"

        /**
         * Used to query if the edition and the articles should prefetch
         */
        open val shouldPrefetchForOfflineModeKey = "${keyPrefix}should_prefetch_for_offline_mode"
    }

    /**
     * Used only when the builder limit is unset; remote config can still override it.
     */
    companion object {
        /**
         * Default limit for [recentlyViewedArticlesLimit].
         */
        const val DEFAULT_RECENTLY_VIEWED_ARTICLES_LIMIT = 20
    }
}
