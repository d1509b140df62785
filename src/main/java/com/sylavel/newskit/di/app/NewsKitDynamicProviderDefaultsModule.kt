/*
 * Supplies the default bindings behind NewsKit's dynamic provider: Gson-based parsers,
 * repositories, and managers for bookmarks, recently viewed items, location, text-to-speech, app
 * rating and permissions. Parsers feed repositories: each repository provider takes the parser of
 * its own kind, together with the shared cache, network, persistence, time and config services.
 * Most providers are @Singleton, giving one instance per component. The weather and ticker
 * services and the companion's intent helper are unscoped, so they are built anew for each
 * request. The GsonBuilder provider registers the AdUnit type adapter factory, so any Gson built
 * from that builder gets it.
 */
package com.sylavel.newskit.di.app

import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.misc.intent.SKIntentHelper
import com.sylavel.newskit.ui.misc.intent.NKIntentHelper
import com.sylavel.newskit.ui.misc.intent.NKIntentHelperImpl
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.LocationManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.events.EventBus
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.network.Network
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.persistence.PersistenceManager
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.news.screens.user.UserManager
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ads.adunits.AdUnit
import com.sylavel.newskit.data.NKPermissionsManager
import com.sylavel.newskit.data.NKReelLocationManager
import com.sylavel.newskit.data.RecentlyViewedManager
import com.sylavel.newskit.data.ReelLocationManager
import com.sylavel.newskit.data.framedata.DataService
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser
import com.sylavel.newskit.data.repository.parse.parsers.EditionParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParserImpl
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser
import com.sylavel.newskit.data.repository.parse.parsers.SearchParserImpl
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.data.repository.repositories.ArticleRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.data.repository.repositories.CollectionRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.EditionRepository
import com.sylavel.newskit.data.repository.repositories.EditionRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.ManifestRepository
import com.sylavel.newskit.data.repository.repositories.ManifestRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.SearchRepository
import com.sylavel.newskit.data.repository.repositories.SearchRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.TTSCacheFileRepository
import com.sylavel.newskit.data.repository.repositories.TTSCacheFileRepositoryImpl
import com.sylavel.newskit.data.screens.newskit.theater.ArticleTheater
import com.sylavel.newskit.data.screens.newskit.theater.CollectionTheater
import com.sylavel.newskit.push.PushIntentHandler
import com.sylavel.newskit.push.SimplePushIntentHandler
import com.sylavel.newskit.ui.article.BaseInterstitialTrigger
import com.sylavel.newskit.ui.article.InterstitialTrigger
import com.sylavel.newskit.ui.article.StoredArticleMetadata
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.rating.AppRating
import com.sylavel.newskit.util.TextToSpeechHelper
import com.sylavel.newskit.util.TextToSpeechHelperImpl

import io.reactivex.Observable

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Singleton

@Module
class NewsKitDynamicProviderDefaultsModule {

    @NewsKit
    @Singleton
    @Provides
    fun provideArticleParser(gson: Gson): ArticleParser {
        // Besides Gson, the parser gets the Class of ArticleTheater, so the theater type is chosen
        // here and not inside the parser; the collection parser below does the same with
        // CollectionTheater.
        return ArticleParserImpl(gson, ArticleTheater::class.java)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideCollectionParser(gson: Gson): CollectionParser {
        return CollectionParserImpl(gson, CollectionTheater::class.java)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideAutomotiveParser(gson: Gson): GoogleRemoteMediaParser {
        // The bound type is GoogleRemoteMediaParser whatever the method is called; Dagger keys
        // bindings on the return type, not the method name.
        return GoogleRemoteMediaParserImpl(gson)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideSearchParser(gson: Gson): SearchParser {
        return SearchParserImpl(gson)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideEditionParser(gson: Gson): EditionParser {
        return EditionParserImpl(gson)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideManifestParser(gson: Gson): ManifestParser {
        return ManifestParserImpl(gson)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideFileParser(gson: Gson): SavedFileParser {
        return SavedFileParserImpl(gson)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideArticleRepository(
        appConfig: NKAppConfig,
        cache: MemoryCache,
        network: Network,
        parser: ArticleParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): ArticleRepository {
        // This provider and the five repository providers after it pass the same arguments in the
        // same order and differ only in parser and repository type. getDefaultRepositoryDomain()
        // is called once, when the singleton is first created, and only its result reaches the
        // repository.
        return ArticleRepositoryImpl(
            appConfig,
            cache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideAutomotiveRepository(
        appConfig: NKAppConfig,
        cache: MemoryCache,
        network: Network,
        parser: GoogleRemoteMediaParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): GoogleRemoteMediaRepository {
        return GoogleRemoteMediaRepositoryImpl(
            appConfig,
            cache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideCollectionRepository(
        appConfig: NKAppConfig,
        cache: MemoryCache,
        network: Network,
        parser: CollectionParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): CollectionRepository {
        return CollectionRepositoryImpl(
            appConfig,
            cache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideSearchRepository(
        appConfig: NKAppConfig,
        cache: MemoryCache,
        network: Network,
        parser: SearchParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): SearchRepository {
        return SearchRepositoryImpl(
            appConfig,
            cache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideEditionRepository(
        appConfig: NKAppConfig,
        cache: MemoryCache,
        network: Network,
        parser: EditionParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): EditionRepository {
        return EditionRepositoryImpl(
            appConfig,
            cache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideManifestRepository(
        appConfig: NKAppConfig,
        cache: MemoryCache,
        network: Network,
        parser: ManifestParser,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): ManifestRepository {
        return ManifestRepositoryImpl(
            appConfig,
            cache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideBookmarkManager(
        gson: Gson,
        userManager: UserManager,
        appConfig: NKAppConfig,
        eventBus: EventBus
    ): BookmarkManager {
        // Both this manager and RecentlyViewedManager receive StoredArticleMetadata's Class
        // alongside Gson, so a change to that class affects bookmarks and recently viewed items
        // together.
        return BookmarkManager(
            StoredArticleMetadata::class.java,
            gson,
            userManager,
            appConfig,
            eventBus
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideRecentlyViewedManager(
        gson: Gson,
        userManager: UserManager,
        appConfig: NKAppConfig
    ): RecentlyViewedManager {
        // Unlike BookmarkManager, which gets the whole UserManager, this one gets
        // userManager.userPreferences, read once at creation; it keeps the reference obtained at
        // that moment.
        return RecentlyViewedManager(
            StoredArticleMetadata::class.java,
            gson,
            userManager.userPreferences,
            appConfig
        )
    }

    @NewsKit
    @Singleton
    @Provides
    fun providePushIntentHandler(offlineManager: OfflineManager): PushIntentHandler {
        return SimplePushIntentHandler(offlineManager)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideInterstitialTrigger(
        application: Application,
        newsKitAppConfig: NKAppConfig
    ): InterstitialTrigger {
        return BaseInterstitialTrigger(application, newsKitAppConfig)
    }

    @NewsKit
    @Provides
    fun provideWeatherService(): DataService<WeatherInfo> {
        // Unscoped and empty by default: getDataValues ignores its symbols, and the Observable
        // completes at once without emitting. A subscriber asking for, say, ["a", "b"] gets no
        // list at all, not even an empty one; onComplete fires immediately.
        return object : DataService<WeatherInfo> {
            override fun getDataValues(symbols: List<String>): Observable<List<WeatherInfo>> {
                return Observable.empty()
            }
        }
    }

    @NewsKit
    @Provides
    fun provideTickerService(): DataService<TickerInfo> {
        // Has the same stub shape as the weather service: the symbols are ignored and the stream
        // completes with no items, so consumers of ticker data receive nothing.
        return object : DataService<TickerInfo> {
            override fun getDataValues(symbols: List<String>): Observable<List<TickerInfo>> {
                return Observable.empty()
            }
        }
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideAppRating(
        application: Application,
        newsKitAppConfig: NKAppConfig,
        sharedPrefs: SharedPreferences
    ): AppRating {
        return AppRating(application, newsKitAppConfig, sharedPrefs)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideLocationManager(app: Application): ReelLocationManager {
        // The Geocoder is fixed to the default locale as read when this singleton is first
        // created; a later locale change does not reach it.
        val geocoder = Geocoder(app, Locale.getDefault())
        val locationManager =
            app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return NKReelLocationManager(locationManager, geocoder)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideTextToSpeechHelper(
        app: Application,
        eventBus: EventBus,
        textToSpeechRepository: TTSCacheFileRepository
    ): TextToSpeechHelper {
        // The constructor takes the repository before the event bus, the reverse of this method's
        // parameter order.
        return TextToSpeechHelperImpl(app, textToSpeechRepository, eventBus)
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideGsonBuilder(
        adUnitRuntimeTypeAdapterFactory: RuntimeTypeAdapterFactory<AdUnit>
    ): GsonBuilder {
        // RuntimeTypeAdapterFactory lets Gson read and write AdUnit values as their registered
        // subtypes, chosen by a type label in the JSON. Because this builder is one shared
        // instance, any later register call on it affects every Gson built from it afterwards.
        return GsonBuilder()
            .registerTypeAdapterFactory(adUnitRuntimeTypeAdapterFactory)
    }

    @NewsKit
    @Singleton
    @Provides
    fun providePermissionsManager(): NKPermissionsManager {
        return NKPermissionsManager()
    }

    @NewsKit
    @Singleton
    @Provides
    fun provideTTSCacheFileRepository(app: Application) =
        TTSCacheFileRepositoryImpl(app) as TTSCacheFileRepository

    companion object {
        /**
         * NewsKit's intent helper over ScreenKit's: videos by their transformed URI, the rest
         * handed to [SKIntentHelper].
         */
        @JvmStatic
        @Provides
        fun provideNKIntentHelper(
            application: Application,
            videoUriTransformer: VideoUriTransformer,
            skIntentHelper: SKIntentHelper
        ): NKIntentHelper = NKIntentHelperImpl(application, videoUriTransformer, skIntentHelper)
    }
}
