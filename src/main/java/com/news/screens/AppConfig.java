package com.news.screens;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.annimon.stream.Optional;
import com.news.screens.models.FacebookAuthConfig;
import com.news.screens.models.VimeoAuthConfig;
import com.news.screens.repository.config.EndpointConfig;
import com.news.screens.repository.config.OfflineModeConfig;
import com.news.screens.ui.Router;
import com.news.screens.util.Util;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import java.util.HashMap;

/**
 * Contains app configuration information like application identifier and endpoints to use for
 * retrieving content.
 */
public class AppConfig {

    /**
     * Default application ID (currently "p1")
     */
    @NonNull
    public static final String DEFAULT_APPLICATION_ID = "p1";

    /**
     * The default date format to use.
     */
    @NonNull public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * The default memory cache size.
     */
    public static final int DEFAULT_MEMORY_CACHE_SIZE = 10;

    /**
     * The default disk cache size.
     */
    public static final int DEFAULT_DISK_CACHE_SIZE = 10;

    /**
     * The default offline mode refresh interval, in minutes.
     */
    public static final int DEFAULT_OFFLINE_MODE_REFRESH_MINUTES = 30;

    /**
     * Builder default for recentlyViewedArticlesLimit. It is private because callers read the
     * effective value through getRecentlyViewedArticlesLimit.
     */
    private static final int DEFAULT_RECENTLY_VIEWED_ARTICLES_LIMIT = 20;
    /**
     * Header set on a request to the server if we always want to get updated content.
     */
    @NonNull
    public static final String FORCE_NETWORK_HEADER = "Cache-Control: no-cache";

    /**
     * Header set on a request to the server so that only cached content is used, accepting
     * responses that are up to 259200 seconds stale.
     */
    @NonNull
    public static final String STALE_CACHE_HEADER = "Cache-Control: only-if-cached,max-stale=259200";

    /**
     * The key of {@link #STALE_CACHE_HEADER} without the value, for Retrofit usage.
     */
    @NonNull
    public static final String STALE_CACHE_HEADER_KEY = "Cache-Control";

    /**
     * The value of {@link #STALE_CACHE_HEADER} without the key, for Retrofit usage.
     */
    @NonNull
    public static final String STALE_CACHE_HEADER_VALUE = "only-if-cached,max-stale=259200";

    @NonNull
    private final String applicationId;
    @NonNull
    private final Boolean devMode;
    @NonNull
    private final Router router;
    @NonNull
    private final Boolean pagingEnabled;
    @NonNull
    private final Boolean promptForRefresh;
    @NonNull
    private final Boolean persistedScreensEnabled;
    @NonNull
    private final Boolean isNavigationDrawerEnabled;
    @NonNull
    private final Optional<String> youtubeDeveloperKey;
    @NonNull
    private final Optional<BrightcoveCredentials> defaultBrightcoveCredentials;
    @NonNull
    private final HashMap<String, BrightcoveCredentials> brightcoveAccounts;
    @NonNull
    private final Optional<String> adMobAppId;
    @NonNull
    private final Optional<String> ooyalaKey;
    @NonNull
    private final Integer defaultAccentColor;
    @NonNull
    private final Integer defaultShadowColor;
    @NonNull
    private final Integer defaultPrimaryColor;
    @NonNull
    private final Integer defaultPrimaryDarkColor;
    @NonNull
    private final Optional<OfflineModeConfig> offlineModeConfig;
    @NonNull
    private final TwitterAuthConfig twitterAuthConfig;
    @Nullable
    private final FacebookAuthConfig facebookAuthConfig;
    @Nullable
    private final VimeoAuthConfig vimeoAuthConfig;
    @NonNull
    private final EndpointConfig applicationEndpointConfig;
    @Deprecated @NonNull
    private final Optional<EndpointConfig> editionEndpointConfig;
    @Deprecated @NonNull
    private final Optional<EndpointConfig> collectionEndpointConfig;
    @Deprecated @NonNull
    private final Optional<EndpointConfig> articleEndpointConfig;
    @NonNull
    private final EndpointConfig searchEndpointConfig;
    @NonNull
    private final EndpointConfig manifestEndpointConfig;
    @NonNull
    private final EndpointConfig theaterEndpointConfig;
    @NonNull
    private final Integer memoryCacheSize;
    @NonNull
    private final Integer diskCacheSize;
    @NonNull
    private final Integer rateDialogInterval;
    @NonNull
    private final String dateFormat;
    @NonNull
    private final Long readTimeout;
    @NonNull
    private final Long connectTimeout;
    @NonNull
    private final Long writeTimeout;
    @NonNull
    private final Boolean injectFramesOnSwipe;
    /**
     * Primitive, so it needs no null check; the builder always supplies at least the default of
     * 20.
     */
    private final int recentlyViewedArticlesLimit;
    @NonNull
    private final Boolean isOrientationChangeSupported;

    /**
     * Runs every required-field check in the order written, so when several are missing, the
     * exception names the first one in this order. The builder's primitive flags are boxed on the
     * way in and can never trip notNull.
     */
    protected AppConfig(@NonNull Builder builder) {
        // Null only if applicationId(null) was called, because the builder starts with
        // DEFAULT_APPLICATION_ID; build() then throws.
        this.applicationId = notNull(builder.applicationId, "applicationId");
        this.devMode = notNull(builder.devMode, "devMode");
        this.router = notNull(builder.router, "router");
        this.pagingEnabled = notNull(builder.pagingEnabled, "pagingEnabled");
        this.promptForRefresh = builder.promptForRefresh;
        this.persistedScreensEnabled = builder.persistedScreensEnabled;
        this.isNavigationDrawerEnabled = builder.isNavigationDrawerEnabled;
        this.youtubeDeveloperKey = Optional.ofNullable(builder.youtubeKey);
        this.defaultBrightcoveCredentials = notNull(builder.defaultBrightcoveCredentials,
                "defaultBrightcoveCredentials");
        // Stores the builder's map by reference. Later changes to the map passed to
        // setBrightcoveCredentials are seen by this config and by any builder made from it.
        this.brightcoveAccounts = notNull(builder.brightcoveAccounts, "brightcoveAccounts");
        this.adMobAppId = Optional.ofNullable(builder.adMobAppId);
        this.ooyalaKey = Optional.ofNullable(builder.ooyalaKey);
        this.defaultAccentColor = notNull(builder.defaultAccentColor, "defaultAccentColor");
        this.defaultShadowColor = notNull(builder.defaultShadowColor, "defaultShadowColor");
        this.defaultPrimaryColor = notNull(builder.defaultPrimaryColor, "defaultPrimaryColor");
        this.defaultPrimaryDarkColor = notNull(builder.defaultPrimaryDarkColor,
                "defaultPrimaryDarkColor");
        this.offlineModeConfig = Optional.ofNullable(builder.offlineModeConfig);
        // Twitter config is the one required value that fails with IllegalStateException and a
        // setup hint instead of the NullPointerException that notNull throws.
        this.twitterAuthConfig = validateTwitterAuthConfig(builder.twitterAuthConfig);
        this.facebookAuthConfig = builder.facebookAuthConfig;
        this.vimeoAuthConfig = builder.vimeoAuthConfig;
        // The message uses the setter-style name ("applicationEndpoint"), not the field name, as
        // do the search, manifest and theater checks below. Search logs for those names.
        this.applicationEndpointConfig = notNull(builder.applicationEndpointConfig,
                "applicationEndpoint");
        this.editionEndpointConfig = Optional.ofNullable(builder.editionEndpointConfig);
        this.collectionEndpointConfig = Optional.ofNullable(builder.collectionEndpointConfig);
        this.articleEndpointConfig = Optional.ofNullable(builder.articleEndpointConfig);
        this.searchEndpointConfig = notNull(builder.searchEndpointConfig, "searchEndpoint");
        this.manifestEndpointConfig = notNull(builder.manifestEndpointConfig, "manifestEndpoint");
        this.theaterEndpointConfig = notNull(builder.theaterEndpointConfig, "theaterEndpoint");
        this.memoryCacheSize = notNull(builder.memoryCacheSize, "memoryCacheSize");
        this.diskCacheSize = notNull(builder.diskCacheSize, "diskCacheSize");
        this.rateDialogInterval = notNull(builder.rateDialogInterval, "rateDialogInterval");
        this.dateFormat = notNull(builder.dateFormat, "dateFormat");
        this.readTimeout = notNull(builder.readTimeout, "readTimeout");
        this.connectTimeout = notNull(builder.connectTimeout, "connectTimeout");
        this.writeTimeout = notNull(builder.writeTimeout, "writeTimeout");
        this.injectFramesOnSwipe = notNull(builder.injectFramesOnSwipe, "injectFramesOnSwipe");
        this.recentlyViewedArticlesLimit = builder.recentlyViewedArticlesLimit;
        this.isOrientationChangeSupported = builder.isOrientationChangeSupported;
    }

    @NonNull
    private static <T> T notNull(@Nullable T reference, @NonNull String message) {
        if (reference == null) {
            throw new NullPointerException(message + " cannot be null");
        }
        return reference;
    }

    @NonNull
    private TwitterAuthConfig validateTwitterAuthConfig(@Nullable TwitterAuthConfig twitterAuthConfig) {
        if (twitterAuthConfig == null) {
            throw new IllegalStateException("TwitterKit is required. Call " +
                    "twitterAuthConfig(new TwitterAuthConfig(...)) before building configuration");
        }

        return twitterAuthConfig;
    }

    @NonNull
    public Optional<String> getAdMobAppId() {
        return adMobAppId;
    }

    @NonNull
    public EndpointConfig getApplicationEndpointConfig() {
        return applicationEndpointConfig;
    }

    /**
     * Returns the {@link #applicationId} provided in {@link Builder#applicationId(String)} or
     * {@link #DEFAULT_APPLICATION_ID} if one wasn't provided.
     */
    @NonNull
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * Returns the {@link #articleEndpointConfig}, or an empty {@link Optional} if not set.
     */
    @Deprecated
    @NonNull
    @VisibleForTesting
    public Optional<EndpointConfig> getArticleEndpointConfig() {
        return articleEndpointConfig;
    }

    /**
     * Returns the {@link #defaultBrightcoveCredentials} if the account ID is empty, otherwise
     * the credentials from {@link #brightcoveAccounts} for that account ID, or an empty
     * {@link Optional} if not found.
     */
    @NonNull
    public Optional<BrightcoveCredentials> getBrightcoveCredentials(String accountId) {
        // An account ID that Util.isEmpty treats as empty falls back to the default credentials.
        // Any other ID is looked up only in brightcoveAccounts and never falls back to the
        // default.
        return Util.isEmpty(accountId)
                ? getDefaultBrightcoveCredentials()
                : Optional.ofNullable(brightcoveAccounts.get(accountId));
    }

    /**
     * Returns the {@link #collectionEndpointConfig}, or an empty {@link Optional} if not set.
     */
    @Deprecated
    @NonNull
    @VisibleForTesting
    public Optional<EndpointConfig> getCollectionEndpointConfig() {
        return collectionEndpointConfig;
    }

    /**
     * See {@link Builder#connectTimeout(long)}
     */
    public long getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * See {@link Builder#dateFormat(String)}
     */
    @NonNull
    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Unboxing here cannot throw, because the constructor rejects a null color; the other int,
     * long and boolean getters rely on the same guarantee.
     */
    public int getDefaultAccentColor() {
        return defaultAccentColor;
    }

    /**
     * Returns the {@link #defaultBrightcoveCredentials} that was set by
     * {@link Builder#setBrightcoveCredentials(BrightcoveCredentials, HashMap)}, or an empty
     * {@link Optional} if not set.
     */
    @NonNull
    public Optional<BrightcoveCredentials> getDefaultBrightcoveCredentials() {
        return defaultBrightcoveCredentials;
    }

    public int getDefaultPrimaryColor() {
        return defaultPrimaryColor;
    }

    public int getDefaultPrimaryDarkColor() {
        return defaultPrimaryDarkColor;
    }

    public int getDefaultShadowColor() {
        return defaultShadowColor;
    }

    /**
     * Returns the {@link #diskCacheSize}, or {@link #DEFAULT_DISK_CACHE_SIZE} if not set.
     */
    public int getDiskCacheSize() {
        return diskCacheSize;
    }

    /**
     * Returns the {@link #editionEndpointConfig}, or an empty {@link Optional} if not set.
     */
    @Deprecated
    @NonNull
    @VisibleForTesting
    public Optional<EndpointConfig> getEditionEndpointConfig() {
        return editionEndpointConfig;
    }

    @Nullable
    public FacebookAuthConfig getFacebookAuthConfig() {
        return facebookAuthConfig;
    }

    /**
     * Returns the {@link #manifestEndpointConfig}.
     */
    @NonNull
    public EndpointConfig getManifestEndpointConfig() {
        return manifestEndpointConfig;
    }

    /**
     * Returns the {@link #memoryCacheSize}, or {@link #DEFAULT_MEMORY_CACHE_SIZE} if not set.
     */
    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }

    /**
     * Returns the refresh minutes of {@link #offlineModeConfig} or
     * {@link #DEFAULT_OFFLINE_MODE_REFRESH_MINUTES} if not set.
     */
    public long getOfflineModeRefreshMinutes() {
        return offlineModeConfig.isPresent()
                ? offlineModeConfig.get().getOfflineModeRefreshMinutes()
                : DEFAULT_OFFLINE_MODE_REFRESH_MINUTES;
    }

    /**
     * The getter name is spelled differently from the field it returns; keep it as is for existing
     * callers.
     */
    @NonNull
    public Optional<String> getOooayaKey() {
        return ooyalaKey;
    }

    /**
     * See {@link Builder#rateDialogInterval(int)}
     */
    public int getRateDialogInterval() {
        return rateDialogInterval;
    }

    /**
     * See {@link Builder#readTimeout(long)}
     */
    public long getReadTimeout() {
        return readTimeout;
    }

    /**
     * See {@link Builder#recentlyViewedArticlesLimit(int)}
     */
    public int getRecentlyViewedArticlesLimit() {
        return recentlyViewedArticlesLimit;
    }

    /**
     * Returns {@link #router}. This does not return an {@link Optional} since it is required
     * to build the configuration.
     */
    @NonNull
    public Router getRouter() {
        return router;
    }

    /**
     * Returns the {@link #searchEndpointConfig}.
     */
    @NonNull
    public EndpointConfig getSearchEndpointConfig() {
        return searchEndpointConfig;
    }

    /**
     * Returns the {@link #theaterEndpointConfig}.
     */
    @NonNull
    public EndpointConfig getTheaterEndpointConfig() {
        return theaterEndpointConfig;
    }

    /**
     * Retrieves the value set by {@link Builder#twitterAuthConfig(TwitterAuthConfig)}.  This value is
     * validated in {@link #validateTwitterAuthConfig(TwitterAuthConfig)}.
     */
    @NonNull
    public TwitterAuthConfig getTwitterAuthConfig() {
        return twitterAuthConfig;
    }

    @Nullable
    public VimeoAuthConfig getVimeoAuthConfig() {
        return vimeoAuthConfig;
    }

    /**
     * See {@link Builder#writeTimeout(long)}
     */
    public long getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Returns the {@link #youtubeDeveloperKey} set by {@link Builder#youtubeCredentials(String)},
     * or an empty {@link Optional} if not set.
     */
    @NonNull
    public Optional<String> getYoutubeDeveloperKey() {
        return youtubeDeveloperKey;
    }

    /**
     * See {@link Builder#injectFramesOnSwipe(boolean)}
     */
    public boolean injectFramesOnSwipe() {
        return injectFramesOnSwipe;
    }

    public boolean isDevMode() {
        return devMode;
    }

    public boolean isNavigationDrawerEnabled() {
        return isNavigationDrawerEnabled;
    }

    /**
     * See {@link Builder#supportOrientationChange(boolean)}
     */
    public boolean isOrientationChangeSupported() {
        return isOrientationChangeSupported;
    }

    /**
     * Returns {@code true} if paging has been enabled via {@link Builder#pagingEnabled(boolean)}.
     */
    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public boolean isPersistedScreensEnabled() {
        return persistedScreensEnabled;
    }

    @NonNull
    public Builder newBuilder() {
        // Always builds the base Builder, so build() on the result yields a plain AppConfig even
        // when this instance came from a subclass builder.
        return new Builder<>(this);
    }

    /**
     * Returns true if the offline mode config was set and enables prefetching.
     */
    public boolean shouldPrefetchForOfflineMode() {
        return offlineModeConfig.isPresent() &&
                offlineModeConfig.get().getShouldPrefetchForOfflineMode();
    }

    /**
     * Returns {@link #promptForRefresh}.
     */
    public boolean shouldPromptForRefresh() {
        return promptForRefresh;
    }

    /**
     * Builder for {@link AppConfig}.
     */
    public static class Builder<T extends Builder> {
        @Nullable String adMobAppId;
        /**
         * Stays at this value unless setBrightcoveCredentials is called, which is the only setter
         * for the default credentials and the accounts map.
         */
        @NonNull Optional<BrightcoveCredentials> defaultBrightcoveCredentials = Optional.empty();
        @NonNull HashMap<String, BrightcoveCredentials> brightcoveAccounts = new HashMap<>();
        /**
         * Starts at the default, so applicationId is the one required field that can be left
         * unset.
         */
        @Nullable String applicationId = DEFAULT_APPLICATION_ID;
        /**
         * Router, Twitter config and the application, search, manifest and theater endpoints have
         * no default here; build() throws unless each one is set.
         */
        @Nullable Router router;
        @Nullable OfflineModeConfig offlineModeConfig;
        @Nullable TwitterAuthConfig twitterAuthConfig;
        @Nullable FacebookAuthConfig facebookAuthConfig;
        @Nullable VimeoAuthConfig vimeoAuthConfig;
        @Nullable EndpointConfig applicationEndpointConfig;
        @Deprecated @Nullable EndpointConfig editionEndpointConfig;
        @Deprecated @Nullable EndpointConfig collectionEndpointConfig;
        @Deprecated @Nullable EndpointConfig articleEndpointConfig;
        @Nullable EndpointConfig searchEndpointConfig;
        @Nullable EndpointConfig manifestEndpointConfig;
        @Nullable EndpointConfig theaterEndpointConfig;
        @Nullable String ooyalaKey;
        @Nullable String youtubeKey;
        @Nullable Integer memoryCacheSize = DEFAULT_MEMORY_CACHE_SIZE;
        @Nullable Integer diskCacheSize = DEFAULT_DISK_CACHE_SIZE;
        @Nullable String dateFormat = DEFAULT_DATE_FORMAT;
        /**
         * Defaults to false like the flags below; it is the only boolean without an explicit
         * initializer.
         */
        boolean injectFramesOnSwipe;
        boolean devMode = false;
        boolean pagingEnabled = false;
        boolean promptForRefresh = false;
        boolean persistedScreensEnabled = false;
        boolean isNavigationDrawerEnabled = false;
        boolean isOrientationChangeSupported = false;
        /**
         * With no call to defaultColors, primary, accent and shadow are Color.WHITE and primary
         * dark is Color.BLACK.
         */
        int defaultPrimaryColor = Color.WHITE;
        int defaultAccentColor = Color.WHITE;
        int defaultShadowColor = Color.WHITE;
        int defaultPrimaryDarkColor = Color.BLACK;
        /**
         * No initializer, so the interval is 0 unless rateDialogInterval is called.
         */
        int rateDialogInterval;

        /**
         * All three timeouts default to 10000 and are stored as given; no range is checked, so
         * zero or negative values pass through to callers.
         */
        long connectTimeout = 10000L;
        long readTimeout = 10000L;
        long writeTimeout = 10000L;
        int recentlyViewedArticlesLimit = DEFAULT_RECENTLY_VIEWED_ARTICLES_LIMIT;

        public Builder() {
        }

        /**
         * Sets {@link #adMobAppId}.
         *
         * @param adMobAppId The AdMob app id to use in the application.
         */
        @NonNull
        public T adMobCredentials(@NonNull String adMobAppId) {
            this.adMobAppId = adMobAppId;
            return (T) this;
        }

        /**
         * Sets {@link #applicationEndpointConfig}.
         */
        @NonNull public T appEndpoint(@NonNull EndpointConfig applicationEndpoint) {
            this.applicationEndpointConfig = applicationEndpoint;
            return (T) this;
        }

        /**
         * sets {@link #applicationId}.
         */
        @NonNull public T applicationId(@NonNull String applicationId) {
            this.applicationId = applicationId;
            return (T) this;
        }

        /**
         * Sets {@link #articleEndpointConfig}.
         */
        @Deprecated @NonNull @VisibleForTesting
        public T articleEndpoint(@NonNull EndpointConfig articleEndpoint) {
            this.articleEndpointConfig = articleEndpoint;
            return (T) this;
        }

        /**
         * Instantiate a {@link AppConfig} object with the provided parameters.
         */
        @NonNull
        public AppConfig build() {
            return new AppConfig(this);
        }

        /**
         * Sets {@link #collectionEndpointConfig}.
         */
        @Deprecated @NonNull @VisibleForTesting
        public T collectionEndpoint(@NonNull EndpointConfig collectionEndpoint) {
            this.collectionEndpointConfig = collectionEndpoint;
            return (T) this;
        }

        /**
         * Sets {@link #connectTimeout}.
         *
         * @param timeout Connection timeout.
         * @return This instance.
         */
        @NonNull public T connectTimeout(long timeout) {
            connectTimeout = timeout;
            return (T) this;
        }

        /**
         * Sets {@link #dateFormat}.
         */
        @NonNull public T dateFormat(@NonNull String dateFormat) {
            this.dateFormat = dateFormat;
            return (T) this;
        }

        /**
         * Sets {@link #defaultAccentColor}, {@link #defaultPrimaryColor},
         * {@link #defaultShadowColor} and {@link #defaultPrimaryDarkColor}.
         */
        @NonNull public T defaultColors(int primaryColor, int primaryDarkColor, int accentColor,
                                        int shadowColor) {
            defaultPrimaryColor = primaryColor;
            defaultAccentColor = accentColor;
            defaultShadowColor = shadowColor;
            defaultPrimaryDarkColor = primaryDarkColor;
            return (T) this;
        }

        /**
         * Sets whether the library is in dev mode.
         */
        @NonNull
        public T devMode(boolean devMode) {
            this.devMode = devMode;
            return (T) this;
        }

        /**
         * Sets {@link #diskCacheSize}.
         */
        @NonNull
        public T diskCacheSize(int count) {
            this.diskCacheSize = count;
            return (T) this;
        }

        /**
         * Sets {@link #editionEndpointConfig}.
         */
        @Deprecated @NonNull @VisibleForTesting
        public T editionEndpoint(@NonNull EndpointConfig editionEndpoint) {
            this.editionEndpointConfig = editionEndpoint;
            return (T) this;
        }

        /**
         * Sets whether the navigation drawer is enabled.
         *
         * @param isNavigationDrawerEnabled {@code false} (default) disables the navigation drawer,
         *                                  {@code true} enables it.
         */
        @NonNull
        public T enableNavigationDrawer(boolean isNavigationDrawerEnabled) {
            this.isNavigationDrawerEnabled = isNavigationDrawerEnabled;
            return (T) this;
        }

        /**
         * Sets whether persisted screens are enabled. Defaults to {@code false}.
         */
        @NonNull
        public T enablePersistedScreens(boolean persistedScreensEnabled) {
            this.persistedScreensEnabled = persistedScreensEnabled;
            return (T) this;
        }

        /**
         * Set the FacebookAuthConfig in your {@link AppConfig} builder.
         */
        @NonNull
        public T facebookAuthConfig(@NonNull FacebookAuthConfig facebookAuthConfig) {
            this.facebookAuthConfig = facebookAuthConfig;
            return (T) this;
        }

        /**
         * Sets whether frames are injected on swipe.
         */
        @NonNull
        public T injectFramesOnSwipe(boolean injectFramesOnSwipe) {
            this.injectFramesOnSwipe = injectFramesOnSwipe;
            return (T) this;
        }

        /**
         * Sets {@link #manifestEndpointConfig}.
         */
        @NonNull
        public T manifestEndpoint(@NonNull EndpointConfig manifestEndpoint) {
            this.manifestEndpointConfig = manifestEndpoint;
            return (T) this;
        }

        /**
         * Sets {@link #memoryCacheSize}.
         */
        @NonNull public T memoryCacheSize(int count) {
            this.memoryCacheSize = count;
            return (T) this;
        }

        /**
         * Sets {@link #offlineModeConfig}.
         */
        @NonNull
        public T offlineModeConfig(@NonNull OfflineModeConfig offlineModeConfig) {
            this.offlineModeConfig = offlineModeConfig;
            return (T) this;
        }

        /**
         * Sets whether paging is enabled.
         *
         * @param pagingEnabled If {@code true}, paging is enabled.
         */
        @NonNull
        public T pagingEnabled(boolean pagingEnabled) {
            this.pagingEnabled = pagingEnabled;
            return (T) this;
        }

        /**
         * Sets {@link #rateDialogInterval}. Defaults to 0.
         */
        @NonNull public T rateDialogInterval(int rateDialogInterval) {
            this.rateDialogInterval = rateDialogInterval;
            return (T) this;
        }

        /**
         * See {@link #connectTimeout(long)}.
         */
        @NonNull public T readTimeout(long timeout) {
            readTimeout = timeout;
            return (T) this;
        }

        /**
         * Sets the limit of recently viewed articles.
         */
        @NonNull public T recentlyViewedArticlesLimit(int recentlyViewedArticlesLimit) {
            this.recentlyViewedArticlesLimit = recentlyViewedArticlesLimit;
            return (T) this;
        }

        /**
         * Sets the {@link Router}.
         */
        @NonNull public T router(@NonNull Router router) {
            this.router = router;
            return (T) this;
        }

        /**
         * Sets {@link #searchEndpointConfig}.
         */
        @NonNull
        public T searchEndpoint(@NonNull EndpointConfig searchEndpoint) {
            this.searchEndpointConfig = searchEndpoint;
            return (T) this;
        }

        /**
         * Set the credentials for the brightcove account to use in the application.
         */
        @NonNull
        public T setBrightcoveCredentials(@NonNull BrightcoveCredentials defaultAccountCredentials,
                                          @NonNull HashMap<String,
                                                                   BrightcoveCredentials> accounts) {
            // Keeps the caller's map itself; the built config shares the same instance.
            this.brightcoveAccounts = accounts;
            defaultBrightcoveCredentials = Optional.of(defaultAccountCredentials);
            return (T) this;
        }

        /**
         * Sets {@link #ooyalaKey}.
         */
        @NonNull
        public T setOoyalaKey(@NonNull String ooyalaKey) {
            this.ooyalaKey = ooyalaKey;
            return (T) this;
        }

        /**
         * Sets {@link #promptForRefresh}
         *
         * @param promptForRefresh Allow the app to prompt the user whether to refresh or not.
         */
        @NonNull public T shouldPromptForRefresh(boolean promptForRefresh) {
            this.promptForRefresh = promptForRefresh;
            return (T) this;
        }

        /**
         * Sets whether orientation changes are supported.
         *
         * @param isOrientationChangeSupported {@code true} if orientation changes are supported,
         * {@code false} otherwise.
         */
        @NonNull public T supportOrientationChange(boolean isOrientationChangeSupported) {
            this.isOrientationChangeSupported = isOrientationChangeSupported;
            return (T) this;
        }

        /**
         * Sets {@link #theaterEndpointConfig}.
         */
        @NonNull
        public T theaterEndpointConfig(@NonNull EndpointConfig theaterEndpoint) {
            this.theaterEndpointConfig = theaterEndpoint;
            return (T) this;
        }

        /**
         * Set the TwitterAuthConfig in your {@link AppConfig} builder. This will set
         * {@link #twitterAuthConfig}.
         */
        @NonNull
        public T twitterAuthConfig(@NonNull TwitterAuthConfig twitterAuthConfig) {
            this.twitterAuthConfig = twitterAuthConfig;
            return (T) this;
        }

        /**
         * Set the VimeoAuthConfig in your {@link AppConfig} builder.
         */
        @NonNull
        public T vimeoAuthConfig(@NonNull VimeoAuthConfig vimeoAuthConfig) {
            this.vimeoAuthConfig = vimeoAuthConfig;
            return (T) this;
        }

        /**
         * See {@link #connectTimeout(long)}.
         */
        @NonNull public T writeTimeout(long timeout) {
            writeTimeout = timeout;
            return (T) this;
        }

        /**
         * Sets {@link #youtubeKey}.
         */
        @NonNull public T youtubeCredentials(@NonNull String developerKey) {
            this.youtubeKey = developerKey;
            return (T) this;
        }

        /**
         * Used by newBuilder so a config can be changed and rebuilt. Required values come from an
         * already validated config, so build() on this builder passes those checks unless a setter
         * clears them.
         */
        Builder(AppConfig appConfig) {
            this.applicationId = appConfig.applicationId;
            this.devMode = appConfig.devMode;
            this.router = appConfig.router;
            this.pagingEnabled = appConfig.pagingEnabled;
            this.promptForRefresh = appConfig.promptForRefresh;
            this.persistedScreensEnabled = appConfig.persistedScreensEnabled;
            this.isNavigationDrawerEnabled = appConfig.isNavigationDrawerEnabled;
            this.isOrientationChangeSupported = appConfig.isOrientationChangeSupported;
            this.youtubeKey = appConfig.youtubeDeveloperKey.orElse(null);
            // Shares the map with the source config; putting entries through either one changes
            // both.
            this.brightcoveAccounts = appConfig.brightcoveAccounts;
            this.defaultBrightcoveCredentials = appConfig.defaultBrightcoveCredentials;
            this.adMobAppId = appConfig.adMobAppId.orElse(null);
            this.ooyalaKey = appConfig.ooyalaKey.orElse(null);
            this.defaultAccentColor = appConfig.defaultAccentColor;
            this.defaultShadowColor = appConfig.defaultShadowColor;
            this.defaultPrimaryColor = appConfig.defaultPrimaryColor;
            this.defaultPrimaryDarkColor = appConfig.defaultPrimaryDarkColor;
            this.offlineModeConfig = appConfig.offlineModeConfig.orElse(null);
            this.twitterAuthConfig = appConfig.twitterAuthConfig;
            this.applicationEndpointConfig = appConfig.applicationEndpointConfig;
            this.editionEndpointConfig = appConfig.editionEndpointConfig.orElse(null);
            this.collectionEndpointConfig = appConfig.collectionEndpointConfig.orElse(null);
            this.articleEndpointConfig = appConfig.articleEndpointConfig.orElse(null);
            this.searchEndpointConfig = appConfig.searchEndpointConfig;
            this.manifestEndpointConfig = appConfig.manifestEndpointConfig;
            this.theaterEndpointConfig = appConfig.theaterEndpointConfig;
            this.rateDialogInterval = appConfig.rateDialogInterval;
            this.memoryCacheSize = appConfig.memoryCacheSize;
            this.diskCacheSize = appConfig.diskCacheSize;
            this.dateFormat = appConfig.dateFormat;
            this.readTimeout = appConfig.readTimeout;
            this.connectTimeout = appConfig.connectTimeout;
            this.writeTimeout = appConfig.writeTimeout;
            this.injectFramesOnSwipe = appConfig.injectFramesOnSwipe;
            this.facebookAuthConfig = appConfig.facebookAuthConfig;
            this.vimeoAuthConfig = appConfig.vimeoAuthConfig;
            this.recentlyViewedArticlesLimit = appConfig.recentlyViewedArticlesLimit;
        }
    }

    /**
     * Object used to store data for a particular brightcove account.
     */
    public static class BrightcoveCredentials {
        @NonNull private final String accountId;
        @NonNull private final String policyKey;

        public BrightcoveCredentials(@NonNull final String accountId,
                                     @NonNull final String policyKey) {
            this.accountId = accountId;
            this.policyKey = policyKey;

        }

        @NonNull
        public String getAccountId() {
            return accountId;
        }

        @NonNull
        public String getPolicyKey() {
            return policyKey;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // Two credentials are equal when both the policy key and the account ID match;
            // comparing against null or another type returns false.
            return obj instanceof BrightcoveCredentials
                    && ((BrightcoveCredentials) obj).getPolicyKey().equals(this.policyKey)
                    && ((BrightcoveCredentials) obj).getAccountId().equals(this.accountId);
        }

    }
}
