/*
 * Exposes the app's parsers, repositories, managers, download helpers, push handling and
 * text-to-speech helpers to the Dagger graph by forwarding each request to the matching method of
 * the NewsKitDynamicProvider reached through the inherited dynamicProviderOrThrow. Nothing is
 * built here: each method only maps a binding key (a type, plus a name for the media file
 * repository) to one provider method, so changing an implementation means changing the dynamic
 * provider rather than this module. The ticker and weather DataService bindings are consumed by
 * UtilsModule to build its singleton DataUpdater instances.
 */
package com.sylavel.newskit.di.app

import com.news.screens.di.app.DynamicProviderModule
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
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Every binding here is unscoped, so Dagger calls the matching method on each injection and never
 * caches the result. Whether callers share one instance depends only on what the dynamic provider
 * returns. The provider must be in place before the graph resolves any of these types, because
 * each lookup goes through dynamicProviderOrThrow.
 */
@Module
class NewsKitDynamicProviderModule : DynamicProviderModule<NewsKitDynamicProvider>() {

    /**
     * Each method follows the same pattern: the return type is the key other classes inject, and
     * the body is a single call on the dynamic provider, so any exception raised there surfaces at
     * the injection site.
     */
    @Provides
    fun provideAppRating(): AppRating = dynamicProviderOrThrow.providesAppRating()

    @Provides
    fun provideArticleParser(): ArticleParser = dynamicProviderOrThrow.providesArticleParser()

    @Provides
    fun provideArticleRepository(): ArticleRepository = dynamicProviderOrThrow.providesArticleRepository()

    @Provides
    fun provideBookmarkManager(): BookmarkManager = dynamicProviderOrThrow.providesBookmarkManager()

    @Provides
    fun provideCollectionParser(): CollectionParser = dynamicProviderOrThrow.providesCollectionParser()

    @Provides
    fun provideCollectionRepository(): CollectionRepository = dynamicProviderOrThrow.providesCollectionRepository()

    @Provides
    fun provideDownloadsScheduler(): DownloadsScheduler = dynamicProviderOrThrow.providesDownloadsScheduler()

    @Provides
    fun provideEditionParser(): EditionParser = dynamicProviderOrThrow.providesEditionParser()

    @Provides
    fun provideEditionRepository(): EditionRepository = dynamicProviderOrThrow.providesEditionRepository()

    /**
     * The binding key is SavedFileParser even though the method names speak of a file parser;
     * injection sites must ask for SavedFileParser.
     */
    @Provides
    fun provideFileParser(): SavedFileParser = dynamicProviderOrThrow.providesFileParser()

    @Provides
    fun provideGoogleRemoteMediaParser(): GoogleRemoteMediaParser =
        dynamicProviderOrThrow.providesGoogleRemoteMediaParser()

    @Provides
    fun provideGoogleRemoteMediaRepository(): GoogleRemoteMediaRepository =
        dynamicProviderOrThrow.providesGoogleRemoteMediaRepository()

    @Provides
    fun provideInterstitialTrigger(): InterstitialTrigger =
        dynamicProviderOrThrow.providesInterstitialTrigger()

    /**
     * Bound under ReelLocationManager, so a constructor parameter of that exact type is needed to
     * receive it.
     */
    @Provides
    fun provideLocationManager(): ReelLocationManager = dynamicProviderOrThrow.providesLocationManager()

    @Provides
    fun provideManifestParser(): ManifestParser = dynamicProviderOrThrow.providesManifestParser()

    @Provides
    fun provideManifestRepository(): ManifestRepository = dynamicProviderOrThrow.providesManifestRepository()

    @Provides
    @Named("media_repository")
    fun provideMediaFileRepository(): FileRepository = dynamicProviderOrThrow.provideMediaFileRepository()

    @Provides
    fun providePermissionsManager(): NKPermissionsManager = dynamicProviderOrThrow.providesPermissionsManager()

    @Provides
    fun providePushIntentHandler(): PushIntentHandler = dynamicProviderOrThrow.providesPushIntentHandler()

    @Provides
    fun provideRecentlyViewedManager(): RecentlyViewedManager =
        dynamicProviderOrThrow.providesRecentlyViewedManager()

    @Provides
    fun provideSearchRepository(): SearchRepository = dynamicProviderOrThrow.providesSearchRepository()

    @Provides
    fun provideSearchResultParser(): SearchParser = dynamicProviderOrThrow.providesSearchResultParser()

    /**
     * Dagger keys include type arguments, so DataService<TickerInfo> and DataService<WeatherInfo>
     * below are two distinct bindings that can come from different provider methods without a
     * qualifier.
     */
    @Provides
    fun provideTickerService(): DataService<TickerInfo> = dynamicProviderOrThrow.providesTickerService()

    @Provides
    fun provideWeatherService(): DataService<WeatherInfo> = dynamicProviderOrThrow.providesWeatherService()

    /**
     * The binding key is WorkBackOffProvider itself, so callers inject the provider directly
     * rather than a factory type.
     */
    @Provides
    fun provideWorkBackOffProviderFactory(): WorkBackOffProvider = dynamicProviderOrThrow.providesWorkBackOffProvider()

    @Provides
    fun provideWorkConstraintsProviderFactory(): WorkConstraintsProvider = dynamicProviderOrThrow.providesWorkConstraintsProvider()

    @Provides
    fun providesDownloadsHelper(): DownloadsHelper = dynamicProviderOrThrow.providesDownloadsHelper()

    /**
     * FileManager and TTSCacheFileRepository are separate keys with separate provider methods, so
     * they resolve independently.
     */
    @Provides
    fun providesFileManager(): FileManager = dynamicProviderOrThrow.providesFileManager()

    @Provides
    fun providesTTSCacheFileRepository(): TTSCacheFileRepository = dynamicProviderOrThrow.providesTTSCacheFileRepository()

    @Provides
    fun providesTextToSpeechHelper(): TextToSpeechHelper = dynamicProviderOrThrow.providesTextToSpeechHelper()
}
