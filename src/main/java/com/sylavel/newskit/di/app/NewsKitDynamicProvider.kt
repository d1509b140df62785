/*
 * Hands out the app's shared services (router, parsers, repositories, download scheduling,
 * location, text-to-speech and more) by delegating each request to an injected javax.inject
 * Provider. The injector first builds the instance through the empty constructor, then fills every
 * Provider field through its setter, and only after that can any provides method be called safely.
 * Each method reads its field with !! and calls get(), so whether a caller gets a new or a shared
 * object is decided by that Provider's binding, not here. The five override methods answer the
 * base ScreenKitDynamicProvider's requests, while the open ones let a subclass return other
 * implementations.
 */
package com.sylavel.newskit.di.app

import com.google.gson.GsonBuilder
import com.news.screens.di.app.ScreenKitDynamicProvider
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.parse.AppParser
import com.news.screens.ui.Router
import com.news.screens.ui.misc.intent.IntentHelper
import com.sylavel.newskit.data.NKPermissionsManager
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.ReelLocationManager
import com.sylavel.newskit.data.framedata.DataService
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.data.repository.repositories.EditionRepository
import com.sylavel.newskit.data.repository.repositories.FileRepository
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository
import com.sylavel.newskit.data.repository.repositories.ManifestRepository
import com.sylavel.newskit.data.repository.repositories.SearchRepository
import com.sylavel.newskit.data.repository.repositories.TTSCacheFileRepository
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler
import com.sylavel.newskit.file.FileManager
import com.sylavel.newskit.push.PushIntentHandler
import com.sylavel.newskit.ui.article.InterstitialTrigger
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.rating.AppRating
import com.sylavel.newskit.util.TextToSpeechHelper

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Singleton scope gives one instance per component, so every holder of this object reads the same
 * Provider fields. The constructor takes no arguments; all dependencies arrive afterwards through
 * setter injection.
 */
@Singleton
open class NewsKitDynamicProvider @Inject constructor() : ScreenKitDynamicProvider() {

    @set:Inject @setparam:NewsKit
    var nkRouterProvider: Provider<Router>? = null

    @set:Inject @setparam:NewsKit
    var nkAppParserProvider: Provider<AppParser<*>>? = null

    @set:Inject @setparam:NewsKit
    var nkOfflineManagerProvider: Provider<OfflineManager>? = null

    @set:Inject @setparam:NewsKit
    var nkIntentHelperProvider: Provider<IntentHelper>? = null

    @set:Inject @setparam:NewsKit
    var nkGsonBuilderProvider: Provider<GsonBuilder>? = null

    /**
     * Calls get() on every request instead of caching the result. If this runs before member
     * injection has set the field, the !! throws NullPointerException.
     */
    override fun providesRouter(): Router = nkRouterProvider!!.get()

    /**
     * The star projection hides the bound parser's type argument from callers of this override.
     */
    override fun providesAppParser(): AppParser<*> = nkAppParserProvider!!.get()

    /**
     * Like the other overrides, this answers the base class's request with the NewsKit-annotated
     * binding in place of whatever the base class would supply.
     */
    override fun providesOfflineManager(): OfflineManager = nkOfflineManagerProvider!!.get()

    override fun providesIntentHelper(): IntentHelper = nkIntentHelperProvider!!.get()

    /**
     * A GsonBuilder is mutable, and whether each call gets a fresh one depends on the binding. A
     * caller that configures the returned builder should therefore not assume that no other caller
     * holds it.
     */
    override fun providesGsonBuilder(): GsonBuilder = nkGsonBuilderProvider!!.get()

    /**
     * The fields from here down back the open provides methods rather than base-class overrides.
     * They follow the same rule: null until injection, set once, then read on every call.
     */
    @set:Inject @setparam:NewsKit
    var defaultSearchRepositoryProvider: Provider<SearchRepository>? = null

    @set:Inject @setparam:NewsKit
    var defaultSearchResultParserProvider: Provider<SearchParser>? = null

    @set:Inject @setparam:NewsKit
    var defaultLocationManagerProvider: Provider<ReelLocationManager>? = null

    /**
     * The weather and ticker fields share the raw type DataService. The injector tells them apart
     * by the full generic type, WeatherInfo versus TickerInfo, together with the NewsKit
     * annotation.
     */
    @set:Inject @setparam:NewsKit
    var defaultWeatherServiceProvider: Provider<DataService<WeatherInfo>>? = null

    @set:Inject @setparam:NewsKit
    var defaultTickerServiceProvider: Provider<DataService<TickerInfo>>? = null

    @set:Inject @setparam:NewsKit
    var defaultPermissionsManagerProvider: Provider<NKPermissionsManager>? = null

    /**
     * The four download-related fields (constraints, scheduler, helper, back-off) are injected
     * independently. Nothing in this class wires one into another.
     */
    @set:Inject @setparam:NewsKit
    var defaultWorkConstraintsProvider: Provider<WorkConstraintsProvider>? = null

    @set:Inject @setparam:NewsKit
    var defaultDownloadsSchedulerProvider: Provider<DownloadsScheduler>? = null

    @set:Inject @setparam:NewsKit
    var defaultDownloadsHelperProvider: Provider<DownloadsHelper>? = null

    @set:Inject @setparam:NewsKit
    var defaultWorkBackOffProvider: Provider<WorkBackOffProvider>? = null

    @set:Inject @setparam:NewsKit
    var defaultTextToSpeechHelper: Provider<TextToSpeechHelper>? = null

    @set:Inject @setparam:NewsKit
    var defaultAppRatingProvider: Provider<AppRating>? = null

    @set:Inject @setparam:NewsKit
    var defaultInterstitialTriggerProvider: Provider<InterstitialTrigger>? = null

    @set:Inject @setparam:NewsKit
    var defaultArticleRepositoryProvider: Provider<ArticleRepository>? = null

    @set:Inject @setparam:NewsKit
    var defaultCollectionRepositoryProvider: Provider<CollectionRepository>? = null

    @set:Inject @setparam:NewsKit
    var defaultEditionRepositoryProvider: Provider<EditionRepository>? = null

    @set:Inject @setparam:NewsKit
    var defaultGoogleRemoteMediaRepositoryProvider: Provider<GoogleRemoteMediaRepository>? = null

    @set:Inject @setparam:NewsKit
    var defaultMediaFileRepositoryProvider: Provider<FileRepository>? = null

    /**
     * The injector also fills this field through its setter, even though the property name leaves
     * out the Provider suffix the other fields use.
     */
    @set:Inject @setparam:NewsKit
    var defaultTTSCacheFileRepository : Provider<TTSCacheFileRepository>? = null

    @set:Inject @setparam:NewsKit
    var defaultManifestRepositoryProvider: Provider<ManifestRepository>? = null

    @set:Inject @setparam:NewsKit
    var defaultArticleParserProvider: Provider<ArticleParser>? = null

    @set:Inject @setparam:NewsKit
    var defaultCollectionParserProvider: Provider<CollectionParser>? = null

    @set:Inject @setparam:NewsKit
    var defaultEditionParserProvider: Provider<EditionParser>? = null

    @set:Inject @setparam:NewsKit
    var defaultFileParserProvider: Provider<SavedFileParser>? = null

    @set:Inject @setparam:NewsKit
    var defaultGoogleRemoteMediaParserProvider: Provider<GoogleRemoteMediaParser>? = null

    @set:Inject @setparam:NewsKit
    var defaultManifestParserProvider: Provider<ManifestParser>? = null

    @set:Inject @setparam:NewsKit
    var defaultFileManagerProvider: Provider<FileManager>? = null

    @set:Inject @setparam:NewsKit
    var defaultRecentlyViewedManagerProvider: Provider<RecentlyViewedManager>? = null

    @set:Inject @setparam:NewsKit
    var defaultBookmarkManagerProvider: Provider<BookmarkManager>? = null

    @set:Inject @setparam:NewsKit
    var defaultPushIntentHandlerProvider: Provider<PushIntentHandler>? = null

    /**
     * A subclass can override any open method below to return a different implementation, and that
     * override bypasses the injected field entirely. Without an override, the method throws
     * NullPointerException if its field was never injected.
     */
    open fun providesSearchRepository(): SearchRepository = defaultSearchRepositoryProvider!!.get()

    open fun providesSearchResultParser(): SearchParser = defaultSearchResultParserProvider!!.get()

    open fun providesLocationManager(): ReelLocationManager = defaultLocationManagerProvider!!.get()

    /**
     * This returns the WeatherInfo binding. providesTickerService reads a separate field, so
     * swapping one in a subclass leaves the other untouched.
     */
    open fun providesWeatherService(): DataService<WeatherInfo> = defaultWeatherServiceProvider!!.get()

    open fun providesTickerService(): DataService<TickerInfo> = defaultTickerServiceProvider!!.get()

    open fun providesPermissionsManager(): NKPermissionsManager = defaultPermissionsManagerProvider!!.get()

    /**
     * Each download-related method from here to providesWorkBackOffProvider fetches its object on
     * its own. A caller that needs several of them makes several calls.
     */
    open fun providesWorkConstraintsProvider(): WorkConstraintsProvider = defaultWorkConstraintsProvider!!.get()

    open fun providesDownloadsScheduler(): DownloadsScheduler = defaultDownloadsSchedulerProvider!!.get()

    open fun providesDownloadsHelper(): DownloadsHelper = defaultDownloadsHelperProvider!!.get()

    open fun providesWorkBackOffProvider(): WorkBackOffProvider = defaultWorkBackOffProvider!!.get()

    open fun providesTextToSpeechHelper(): TextToSpeechHelper = defaultTextToSpeechHelper!!.get()

    open fun providesAppRating(): AppRating = defaultAppRatingProvider!!.get()

    open fun providesInterstitialTrigger(): InterstitialTrigger = defaultInterstitialTriggerProvider!!.get()

    /**
     * The repository methods from here to providesManifestRepository mirror the parser methods
     * after them, one field per type. Overriding a repository does not change which parser the
     * matching parser method returns.
     */
    open fun providesArticleRepository(): ArticleRepository = defaultArticleRepositoryProvider!!.get()

    open fun providesCollectionRepository(): CollectionRepository = defaultCollectionRepositoryProvider!!.get()

    open fun providesEditionRepository(): EditionRepository = defaultEditionRepositoryProvider!!.get()

    open fun providesGoogleRemoteMediaRepository(): GoogleRemoteMediaRepository =
        defaultGoogleRemoteMediaRepositoryProvider!!.get()

    /**
     * The method name lacks the "s" used by its neighbours. A subclass must override it under
     * exactly this name to replace the FileRepository.
     */
    open fun provideMediaFileRepository(): FileRepository = defaultMediaFileRepositoryProvider!!.get()

    open fun providesTTSCacheFileRepository(): TTSCacheFileRepository = defaultTTSCacheFileRepository!!.get()

    open fun providesManifestRepository(): ManifestRepository = defaultManifestRepositoryProvider!!.get()

    open fun providesArticleParser(): ArticleParser = defaultArticleParserProvider!!.get()

    open fun providesCollectionParser(): CollectionParser = defaultCollectionParserProvider!!.get()

    open fun providesEditionParser(): EditionParser = defaultEditionParserProvider!!.get()

    open fun providesFileParser(): SavedFileParser = defaultFileParserProvider!!.get()

    open fun providesGoogleRemoteMediaParser(): GoogleRemoteMediaParser = defaultGoogleRemoteMediaParserProvider!!.get()

    open fun providesManifestParser(): ManifestParser = defaultManifestParserProvider!!.get()

    /**
     * The FileManager comes from its own field. Any link to the file repositories or to the
     * saved-file parser above exists only inside those bindings, not in this class.
     */
    open fun providesFileManager(): FileManager = defaultFileManagerProvider!!.get()

    open fun providesRecentlyViewedManager(): RecentlyViewedManager = defaultRecentlyViewedManagerProvider!!.get()

    open fun providesBookmarkManager(): BookmarkManager = defaultBookmarkManagerProvider!!.get()

    /**
     * This method ends the open factories. Under javax.inject rules, an unscoped binding behind
     * this Provider yields a new handler on each call, while a scoped binding returns the same
     * instance.
     */
    open fun providesPushIntentHandler(): PushIntentHandler = defaultPushIntentHandlerProvider!!.get()
}
