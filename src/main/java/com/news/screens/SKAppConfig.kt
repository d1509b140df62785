package com.news.screens

import android.graphics.Color
import com.news.screens.annotation.Experimental
import com.news.screens.frames.Paginator
import com.news.screens.network.CertificatePin
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.ui.container.DiffUtilFramesCallback
import com.news.screens.util.extensions.getWithFallback
import com.news.screens.util.remoteconfig.RemoteConfig
import com.annimon.stream.Optional
import java.util.Locale

/**
 * Holds the app configuration. Values set on the Builder are fixed at construction. Properties
 * delegated through getWithFallback can also take a value from remoteConfig once it has been set,
 * keyed by the names in SKRemoteConfigKeys.
 */
open class SKAppConfig(builder: Builder<*>) {

    /**
     * Captured when the config is built, so replacing the Builder's keys object afterwards has no
     * effect on this config.
     */
    private val remoteConfigKeys = builder.remoteConfigKeys

    /**
     * Stays null until setRemoteConfigInternal runs. Until then every remote lookup below yields
     * null.
     */
    var remoteConfig: RemoteConfig? = null
        private set

    val applicationId: String = builder.applicationId ?: DEFAULT_APPLICATION_ID

    val devMode: Boolean = builder.devMode ?: false

    val readTimeout: Long = builder.readTimeout ?: DEFAULT_TIMEOUT

    val writeTimeout: Long = builder.writeTimeout ?: DEFAULT_TIMEOUT

    val connectTimeout: Long = builder.connectTimeout ?: DEFAULT_TIMEOUT

    /**
     * The lambda yields null while remoteConfig is unset. The builder value, or 10 when unset, is
     * the fallback passed to getWithFallback.
     */
    val memoryCacheSize: Int by getWithFallback(builder.memoryCacheSize ?: DEFAULT_MEMORY_CACHE_SIZE) {
        remoteConfig?.getInt(remoteConfigKeys.memoryCacheSizeKey)
    }

    val diskCacheSize: Int by getWithFallback(builder.diskCacheSize ?: DEFAULT_DISK_CACHE_SIZE) {
        remoteConfig?.getInt(remoteConfigKeys.diskCacheSizeKey)
    }

    val dateFormat: String by getWithFallback(builder.dateFormat ?: DEFAULT_DATE_FORMAT) {
        remoteConfig?.getString(remoteConfigKeys.dateFormatKey)
    }

    /**
     * The four required endpoints are checked in declaration order during construction. build()
     * throws for the first one that was never set, so a config missing any of them cannot exist.
     */
    val searchEndpointConfig: EndpointConfig = builder.searchEndpointConfig
        ?: throw UninitializedPropertyException("searchEndpointConfig")

    val theaterEndpointConfig: EndpointConfig = builder.theaterEndpointConfig
        ?: throw UninitializedPropertyException("theaterEndpointConfig")

    val manifestEndpointConfig: EndpointConfig = builder.manifestEndpointConfig
        ?: throw UninitializedPropertyException("manifestEndpointConfig")

    val applicationEndpointConfig: EndpointConfig = builder.applicationEndpointConfig
        ?: throw UninitializedPropertyException("applicationEndpointConfig")

    /**
     * Optional endpoint, and the only endpoint that may stay null.
     */
    val googleRemoteMediaEndpointConfig: EndpointConfig? = builder.googleRemoteMediaEndpointConfig

    /**
     * This is the builder's own list, not a copy. Pins added to the same builder after build()
     * therefore also show up here.
     */
    val certificatePins: List<CertificatePin> = builder.certificatePins

    val rateDialogInterval: Int = builder.rateDialogInterval ?: 0

    val currentVersionCode: Int = builder.currentVersionCode ?: 0

    val promptForRefresh: Boolean by getWithFallback(builder.promptForRefresh ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.promptForRefreshKey)
    }

    val injectFramesOnSwipe: Boolean by getWithFallback(builder.injectFramesOnSwipe ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.injectFramesOnSwipeKey)
    }

    val persistedScreensEnabled: Boolean by getWithFallback(builder.persistedScreensEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.persistedScreensEnabledKey)
    }

    val navigationDrawerEnabled: Boolean by getWithFallback(builder.navigationDrawerEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.navigationDrawerEnabledKey)
    }

    val orientationChangeSupported: Boolean by getWithFallback(builder.orientationChangeSupported ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.orientationChangeSupportedKey)
    }

    val orientationFrameStylesEnabled: Boolean by getWithFallback(builder.orientationFrameStylesEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.orientationFrameStylesEnabledKey)
    }

    val saveStateThroughBridgeEnabled: Boolean by getWithFallback(builder.saveStateThroughBridgeEnabled ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.saveStateThroughBridgeEnabledKey)
    }

    /**
     * The only remote-overridable flag whose default is true rather than false.
     */
    val sharedViewPool: Boolean by getWithFallback(builder.sharedViewPool ?: true) {
        remoteConfig?.getBoolean(remoteConfigKeys.sharedViewPoolKey)
    }

    val updateContainerOnAutoRefresh: Boolean by getWithFallback(builder.updateContainerOnAutoRefresh ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.updateContainerOnAutoRefreshKey)
    }

    /**
     * Unless specified locally allows selecting the type of callback used by DiffUtil
     * ("frameReference" or "structural").
     */
    val diffUtilFramesCallback: DiffUtilFramesCallback by getWithFallback(builder.diffUtilFramesCallback
        ?: DiffUtilFramesCallback.FrameReference) {
        // The remote value is matched exactly and case-sensitively. A missing key, any other
        // string, or no remoteConfig yields null, leaving the fallback to getWithFallback.
        when (remoteConfig?.getString(remoteConfigKeys.diffUtilFramesCallbackKey)) {
            "frameReference" -> DiffUtilFramesCallback.FrameReference
            "structural" -> DiffUtilFramesCallback.FrameParamsStructural
            else -> {
                null
            }
        }
    }

    /**
     * Unless specified locally allows clearing the SKCache every time an update is detected
     * (app version code changes).
     */
    val clearCacheAfterUpdate: Boolean by getWithFallback(builder.clearCacheAfterUpdate ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.clearCacheAfterUpdateKey)
    }

    private val defaultBrightcoveCredentials = builder.defaultBrightcoveCredentials

    private val brightcoveAccounts = HashMap(builder.brightcoveAccounts)

    /**
     * The Brightcove credentials of a publisher's account id; the default ones for an empty id.
     */
    fun getBrightcoveCredentials(accountId: String?): Optional<AppConfig.BrightcoveCredentials> =
        Optional.ofNullable(if (accountId.isNullOrEmpty()) defaultBrightcoveCredentials else brightcoveAccounts[accountId])

    val defaultAccentColor: Int = builder.defaultAccentColor ?: Color.WHITE

    val defaultShadowColor: Int = builder.defaultShadowColor ?: Color.WHITE

    val defaultPrimaryColor: Int = builder.defaultPrimaryColor ?: Color.WHITE

    val defaultPrimaryDarkColor: Int = builder.defaultPrimaryDarkColor ?: Color.BLACK

    /**
     * Unless specified locally allows for all Frames to
     * force their title and subtitle views to ellipsize (end if too long)
     */
    val forceEllipsize: Boolean by getWithFallback(builder.forceEllipsize
        ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.forceEllipsizeKey)
    }

    /**
     * Unless specified locally allows [SKParser] to skip over syntactically invalid screen params.
     */
    val skipInvalidFrames: Boolean by getWithFallback(builder.skipInvalidFrames
        ?: false) {
        remoteConfig?.getBoolean(remoteConfigKeys.skipInvalidFramesKey)
    }

    /**
     * Unless specified locally allows for using a different paging method or bypassing paging altogether.
     */
    val pagingMethod: Paginator.Method by getWithFallback(builder.pagingMethod
        ?: Paginator.Method.FRAMES) {
        // Enum.valueOf throws IllegalArgumentException for a name with no matching constant. That
        // is caught here and turned into null, so a bad remote value never escapes this getter.
        try {
            // The value is upper-cased with the default locale before the enum lookup, so "frames"
            // resolves to FRAMES.
            remoteConfig?.getString(remoteConfigKeys.pagingMethodKey)?.uppercase(Locale.getDefault())?.let {
                Paginator.Method.valueOf(it)
            }
        } catch (e: Exception) {
            // No-op.
            null
        }
    }

    /**
     * This flag, devMode, readStateEnabled, the timeouts and the colors are read from the builder
     * only and have no remote override.
     */
    val showSKDeveloperSettings: Boolean = builder.showSKDeveloperSettings ?: false

    val readStateEnabled: Boolean = builder.readStateEnabled ?: false

    val readStateIntervalMillis: Long by getWithFallback(builder.readStateIntervalMillis ?: DEFAULT_READ_STATE_INTERVAL_MILLIS) {
        remoteConfig?.getLong(remoteConfigKeys.readStateIntervalMillisKey)
    }

    /**
     * This is the only way to set remoteConfig, since its setter is private and this function is
     * internal to the module. It can be called again to replace an earlier instance.
     */
    internal fun setRemoteConfigInternal(remoteConfig: RemoteConfig) {
        this.remoteConfig = remoteConfig
    }

    /**
     * Remote key names. Subclasses may override any key, but keyPrefix is not open. With the
     * default prefix, memoryCacheSizeKey is "sk_android_memory_cache_size".
     */
    open class SKRemoteConfigKeys {
        /**
         * Must be declared before the keys below, because they read it while this object is being
         * initialised.
         */
        val keyPrefix = "sk_android_"
        open val memoryCacheSizeKey = "${keyPrefix}memory_cache_size"
        open val diskCacheSizeKey = "${keyPrefix}disk_cache_size"
        open val dateFormatKey = "${keyPrefix}date_format"
        open val promptForRefreshKey = "${keyPrefix}prompt_for_refresh"
        open val injectFramesOnSwipeKey = "${keyPrefix}inject_frames_on_swipe"
        open val persistedScreensEnabledKey = "${keyPrefix}persisted_screens_enabled"
        open val navigationDrawerEnabledKey = "${keyPrefix}navigation_drawer_enabled"
        open val orientationChangeSupportedKey = "${keyPrefix}orientation_change_supported"
        open val orientationFrameStylesEnabledKey = "${keyPrefix}orientation_frame_styles_enabled"
        open val saveStateThroughBridgeEnabledKey = "${keyPrefix}save_state_through_bridge_enabled"
        open val updateContainerOnAutoRefreshKey = "${keyPrefix}update_container_on_auto_refresh"
        open val diffUtilFramesCallbackKey = "${keyPrefix}diff_util_frames_callback"
        open val sharedViewPoolKey = "${keyPrefix}shared_view_pool"
        open val forceEllipsizeKey = "${keyPrefix}force_ellipsize"
        open val skipInvalidFramesKey = "${keyPrefix}skip_invalid_frames"
        open val pagingMethodKey = "${keyPrefix}paging_method"
        open val readStateIntervalMillisKey = "${keyPrefix}read_state_interval_millis"
        open val clearCacheAfterUpdateKey = "${keyPrefix}clear_cache_after_update"
        open val currentVersionKey = "${keyPrefix}current_version_value"
    }

    /**
     * Builder for constructing an [SKAppConfig].
     *
     * @param T Subclass of Builder<T>, required to correctly return `this` using generics.
     */
    open class Builder<T : Builder<T>> {

        /**
         * The Builder uses a self type: each setter casts this to T so chained calls keep the
         * subclass type. A subclass has to pass itself as T, or the unchecked casts fail where the
         * result is used. Every field stays null until its setter runs, and SKAppConfig supplies
         * the default.
         */
        internal var certificatePins: MutableList<CertificatePin> = mutableListOf()
        /**
         * Replaced whole by remoteConfigKeys(), never merged with another keys object.
         */
        internal var remoteConfigKeys = SKRemoteConfigKeys()

        /** See [SKAppConfig.applicationId]. */
        internal var applicationId: String? = null

        /** See [SKAppConfig.devMode]. */
        internal var devMode: Boolean? = null

        /** See [SKAppConfig.diskCacheSize]. */
        internal var diskCacheSize: Int? = null

        /** See [SKAppConfig.memoryCacheSize]. */
        internal var memoryCacheSize: Int? = null

        /** See [SKAppConfig.dateFormat]. */
        internal var dateFormat: String? = null

        /** See [SKAppConfig.readTimeout]. */
        internal var readTimeout: Long? = null

        /** See [SKAppConfig.writeTimeout]. */
        internal var writeTimeout: Long? = null

        /** See [SKAppConfig.connectTimeout]. */
        internal var connectTimeout: Long? = null

        /** See [SKAppConfig.searchEndpointConfig]. */
        internal var searchEndpointConfig: EndpointConfig? = null

        /** See [SKAppConfig.theaterEndpointConfig]. */
        internal var theaterEndpointConfig: EndpointConfig? = null

        /** See [SKAppConfig.manifestEndpointConfig]. */
        internal var manifestEndpointConfig: EndpointConfig? = null

        /** See [SKAppConfig.applicationEndpointConfig]. */
        internal var applicationEndpointConfig: EndpointConfig? = null

        /** See [SKAppConfig.googleRemoteMediaEndpointConfig]. */
        internal var googleRemoteMediaEndpointConfig: EndpointConfig? = null

        /** See [SKAppConfig.rateDialogInterval]. */
        internal var rateDialogInterval: Int? = null

        /** See [SKAppConfig.currentVersionCode]. */
        internal var currentVersionCode: Int? = null

        /** See [SKAppConfig.promptForRefresh]. */
        internal var promptForRefresh: Boolean? = null

        /** See [SKAppConfig.injectFramesOnSwipe]. */
        internal var injectFramesOnSwipe: Boolean? = null

        /** See [SKAppConfig.persistedScreensEnabled]. */
        internal var persistedScreensEnabled: Boolean? = null

        /** See [SKAppConfig.navigationDrawerEnabled]. */
        internal var navigationDrawerEnabled: Boolean? = null

        /** See [SKAppConfig.orientationChangeSupported]. */
        internal var orientationChangeSupported: Boolean? = null

        /** See [SKAppConfig.orientationFrameStylesEnabled]. */
        internal var orientationFrameStylesEnabled: Boolean? = null

        /** See [SKAppConfig.saveStateThroughBridgeEnabled]. */
        internal var saveStateThroughBridgeEnabled: Boolean? = null

        /** See [SKAppConfig.sharedViewPool]. */
        internal var sharedViewPool: Boolean? = null

        /** See [SKAppConfig.updateContainerOnAutoRefresh]. */
        internal var updateContainerOnAutoRefresh: Boolean? = null

        /** See [SKAppConfig.diffUtilFramesCallback]. */
        internal var diffUtilFramesCallback: DiffUtilFramesCallback? = null

        /** See [SKAppConfig.clearCacheAfterUpdate]. */
        internal var clearCacheAfterUpdate: Boolean? = null

        /** See [SKAppConfig.getBrightcoveCredentials]. */
        internal var defaultBrightcoveCredentials: AppConfig.BrightcoveCredentials? = null
        internal var brightcoveAccounts: Map<String, AppConfig.BrightcoveCredentials> = emptyMap()

        /** See [SKAppConfig.defaultAccentColor]. */
        internal var defaultAccentColor: Int? = null

        /** See [SKAppConfig.defaultShadowColor]. */
        internal var defaultShadowColor: Int? = null

        /** See [SKAppConfig.defaultPrimaryColor]. */
        internal var defaultPrimaryColor: Int? = null

        /** See [SKAppConfig.defaultPrimaryDarkColor]. */
        internal var defaultPrimaryDarkColor: Int? = null

        /** See [SKAppConfig.forceEllipsize]. */
        internal var forceEllipsize: Boolean? = null

        /** See [SKAppConfig.skipInvalidFrames]. */
        internal var skipInvalidFrames: Boolean? = null

        /** See [SKAppConfig.pagingMethod]. */
        internal var pagingMethod: Paginator.Method? = null

        /** See [SKAppConfig.showSKDeveloperSettings]. */
        internal var showSKDeveloperSettings: Boolean? = null

        /** See [SKAppConfig.readStateEnabled]. */
        internal var readStateEnabled: Boolean? = null

        /** See [SKAppConfig.readStateIntervalMillis]. */
        internal var readStateIntervalMillis: Long? = null

        /**
         * The Brightcove credentials for an empty publisher id, and those of each publisher's account id.
         */
        open fun brightcoveCredentials(
            defaultCredentials: AppConfig.BrightcoveCredentials?,
            accounts: Map<String, AppConfig.BrightcoveCredentials>
        ): T = apply {
            this.defaultBrightcoveCredentials = defaultCredentials
            this.brightcoveAccounts = accounts
        } as T

        /**
         * The application ID for this application.
         *
         * @param applicationId The application identifier.
         */
        open fun applicationId(applicationId: String): T = apply {
            // Calling a setter again overwrites the earlier value. The last call before build()
            // wins.
            this.applicationId = applicationId
        } as T

        /**
         * Flag to set DEV mode.
         *
         * @param devMode The DEV mode.
         */
        open fun devMode(devMode: Boolean): T = apply { this.devMode = devMode } as T

        /**
         * Sets the disk cache size used by the SKCache.
         *
         * @param diskCacheSize The disk cache size in MB.
         */
        open fun diskCacheSize(diskCacheSize: Int): T = apply {
            this.diskCacheSize = diskCacheSize
        } as T

        /**
         * Sets the memory cache size used by the SKCache.
         *
         * @param memoryCacheSize The memory cache size in MB.
         */
        open fun memoryCacheSize(memoryCacheSize: Int): T = apply {
            this.memoryCacheSize = memoryCacheSize
        } as T

        /**
         * Sets the date format used by the SKParser when parsing Asset start times and expiration times.
         *
         * @param dateFormat The format.
         */
        open fun dateFormat(dateFormat: String): T = apply {
            this.dateFormat = dateFormat
        } as T

        /**
         * Convenience method to set all the timeouts the same value.
         *
         * @param timeout The timeout in milliseconds.
         */
        open fun timeouts(timeout: Long): T {
            // Sets all three timeouts at once. A later call to timeout() or timeouts() overwrites
            // all three.
            connectTimeout = timeout
            readTimeout = timeout
            writeTimeout = timeout
            return this as T
        }

        /**
         * Sets all timeouts in milliseconds
         */
        open fun timeout(connectTimeout: Long,
                    readTimeout: Long,
                    writeTimeout: Long): T {
            this.connectTimeout = connectTimeout
            this.readTimeout = readTimeout
            this.writeTimeout = writeTimeout
            return this as T
        }

        /**
         * Sets the endpoint config for the SKCardAPI.Search.
         *
         * @param endpointConfig The config object.
         */
        open fun searchEndpoint(endpointConfig: EndpointConfig): T =
            apply { this.searchEndpointConfig = endpointConfig } as T

        /**
         * Sets the endpoint config for the SKCardAPI.Theater.
         *
         * @param endpointConfig The config object.
         */
        open fun theaterEndpoint(endpointConfig: EndpointConfig): T =
            apply { this.theaterEndpointConfig = endpointConfig } as T

        /**
         * Sets the endpoint config for the SKCardAPI.Manifest.
         *
         * @param endpointConfig The config object.
         */
        open fun manifestEndpoint(endpointConfig: EndpointConfig): T =
            apply { this.manifestEndpointConfig = endpointConfig } as T

        /**
         * Sets the endpoint config for the SKCardAPI.Application.
         *
         * @param endpointConfig The config object.
         */
        open fun appEndpoint(endpointConfig: EndpointConfig): T =
            apply { this.applicationEndpointConfig = endpointConfig } as T

        /**
         * Sets the endpoint config for the GoogleRemoteMediaAPI.
         *
         * @param endpointConfig The config object.
         */
        open fun googleRemoteMediaEndpoint(endpointConfig: EndpointConfig) : T {
            this.googleRemoteMediaEndpointConfig = endpointConfig
            return this as T
        }

        /**
         * Adds a certificate pin to the OkHttp client.
         *
         * @param certificatePin The object containing the hostname and pin details.
         */
        open fun addCertificatePin(certificatePin: CertificatePin): T {
            // Pins are appended in call order. A duplicate pin is added again rather than ignored.
            certificatePins.add(certificatePin)
            return this as T
        }

        /**
         * Sets the interval used for the rate dialog.
         *
         * @param rateDialogInterval The interval.
         */
        open fun rateDialogInterval(rateDialogInterval: Int): T =
            apply { this.rateDialogInterval = rateDialogInterval } as T

        /**
         * Sets the app version code.
         *
         * @param currentVersion The version code.
         */
        open fun currentVersionCode(currentVersion: Int): T =
            apply { this.currentVersionCode = currentVersion } as T

        /**
         * Sets the flag, which determines if the user should be prompted for refresh when the app
         * to foreground or expiration of session within a Theater.
         *
         * @param promptForRefresh The prompt for refresh flag.
         */
        open fun promptForRefresh(promptForRefresh: Boolean): T =
            apply { this.promptForRefresh = promptForRefresh } as T

        /**
         * Sets the flag, which determines if frames are injected on swipe.
         *
         * @param injectFramesOnSwipe The inject frames on swipe flag.
         */
        open fun injectFramesOnSwipe(injectFramesOnSwipe: Boolean): T =
            apply { this.injectFramesOnSwipe = injectFramesOnSwipe } as T

        /**
         * Sets the flag, which determines if the Persisted Screens feature is available.
         *
         * @param persistedScreensEnabled The persisted screens enabled flag.
         */
        open fun persistedScreensEnabled(persistedScreensEnabled: Boolean): T =
            apply { this.persistedScreensEnabled = persistedScreensEnabled } as T

        /**
         * Sets the flag, which determines if Navigation Drawer is available.
         *
         * @param navigationDrawerEnabled The navigation drawer enabled flag.
         */
        open fun navigationDrawerEnabled(navigationDrawerEnabled: Boolean): T =
            apply { this.navigationDrawerEnabled = navigationDrawerEnabled } as T

        open fun orientationChangeSupported(orientationChangeSupported: Boolean): T =
            apply { this.orientationChangeSupported = orientationChangeSupported } as T

        open fun orientationFrameStylesEnabled(orientationFrameStylesEnabled: Boolean): T =
            apply { this.orientationFrameStylesEnabled = orientationFrameStylesEnabled } as T

        open fun saveStateThroughBridgeEnabled(saveStateThroughBridgeEnabled: Boolean): T =
            apply { this.saveStateThroughBridgeEnabled = saveStateThroughBridgeEnabled } as T

        open fun sharedViewPool(useSharedViewPool: Boolean): T =
            apply { this.sharedViewPool = useSharedViewPool } as T

        open fun updateContainerOnAutoRefresh(updateContainerOnAutoRefresh: Boolean): T =
            apply { this.updateContainerOnAutoRefresh = updateContainerOnAutoRefresh } as T

        open fun diffUtilFramesCallback(diffUtilFramesCallback: DiffUtilFramesCallback): T =
            apply { this.diffUtilFramesCallback = diffUtilFramesCallback } as T

        open fun clearCacheAfterUpdate(clearCacheAfterUpdate: Boolean): T =
            apply { this.clearCacheAfterUpdate = clearCacheAfterUpdate } as T

        /**
         * Sets the default app colors.
         *
         * @param primaryColor The app primary color.
         * @param primaryDarkColor The app primary dark color.
         * @param accentColor The app accent color.
         * @param shadowColor The app shadow color.
         */
        open fun defaultColors(
            primaryColor: Int, primaryDarkColor: Int, accentColor: Int, shadowColor: Int
        ): T =
            apply {
                // All four colors are set together. Any color never set falls back to white,
                // except primary dark, which falls back to black.
                defaultPrimaryColor = primaryColor
                defaultPrimaryDarkColor = primaryDarkColor
                defaultAccentColor = accentColor
                defaultShadowColor = shadowColor
            } as T


        open fun forceEllipsize(force: Boolean): T = apply { forceEllipsize = force } as T

        /**
         * Enabling this flag allows [SKParser] to skip over syntactically invalid screen params.
         */
        @Experimental
        open fun skipInvalidFrames(skip: Boolean): T = apply { skipInvalidFrames = skip } as T

        open fun pagingMethod(method: Paginator.Method): T = apply { this.pagingMethod = method } as T

        open fun remoteConfigKeys(remoteConfigKeys: SKRemoteConfigKeys): T = apply { this.remoteConfigKeys = remoteConfigKeys } as T

        open fun showSKDeveloperSettings(showSKDeveloperSettings: Boolean): T = apply { this.showSKDeveloperSettings = showSKDeveloperSettings } as T

        open fun readStateEnabled(readStateEnabled: Boolean): T = apply { this.readStateEnabled = readStateEnabled} as T

        open fun readStateIntervalMillis(readStateIntervalMillis: Long): T = apply { this.readStateIntervalMillis = readStateIntervalMillis } as T

        /**
         * Throws UninitializedPropertyException if the search, theater, manifest or application
         * endpoint was never set.
         */
        open fun build(): SKAppConfig = SKAppConfig(this)
    }

    companion object {

        /**
         * Used when applicationId() is never called.
         */
        const val DEFAULT_APPLICATION_ID = "p1"

        const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

        /**
         * 10,000 ms, i.e. 10 seconds, applied to each of connect, read and write when unset.
         */
        const val DEFAULT_TIMEOUT = 10_000L

        /**
         * 10, in MB per the builder docs. This is used only when neither the builder nor remote
         * config supplies a value.
         */
        const val DEFAULT_MEMORY_CACHE_SIZE = 10

        /**
         * 10, in MB per the builder docs, with the same fallback rule as the memory cache size.
         */
        const val DEFAULT_DISK_CACHE_SIZE = 10

        /**
         * 5,000 ms, i.e. 5 seconds, when neither the builder nor remote config supplies a value.
         */
        const val DEFAULT_READ_STATE_INTERVAL_MILLIS = 5_000L

        /**
         * Stale-cache header: only a cached response is requested, accepting up to
         * 3 days (259200 seconds) of staleness.
         */
        const val STALE_CACHE_HEADER_KEY = "Cache-Control"
        const val STALE_CACHE_HEADER_VALUE = "only-if-cached,max-stale=259200" // 3 days of "stale" cache
    }
}
