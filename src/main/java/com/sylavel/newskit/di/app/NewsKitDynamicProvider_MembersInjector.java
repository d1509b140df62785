package com.sylavel.newskit.di.app;

import com.google.gson.GsonBuilder;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.sylavel.newskit.data.NKPermissionsManager;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.data.ReelLocationManager;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.dto.TickerInfo;
import com.sylavel.newskit.data.framedata.dto.WeatherInfo;
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser;
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser;
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser;
import com.sylavel.newskit.data.repository.parse.parsers.ManifestParser;
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser;
import com.sylavel.newskit.data.repository.parse.parsers.SearchParser;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.data.repository.repositories.EditionRepository;
import com.sylavel.newskit.data.repository.repositories.FileRepository;
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository;
import com.sylavel.newskit.data.repository.repositories.ManifestRepository;
import com.sylavel.newskit.data.repository.repositories.SearchRepository;
import com.sylavel.newskit.data.repository.repositories.TTSCacheFileRepository;
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider;
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider;
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;
import com.sylavel.newskit.file.FileManager;
import com.sylavel.newskit.push.PushIntentHandler;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.collection.BookmarkManager;
import com.sylavel.newskit.ui.rating.AppRating;
import com.sylavel.newskit.util.TextToSpeechHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Written by hand in the style of Dagger's output: the setter injection of [NewsKitDynamicProvider],
 * each setter given the Provider itself (the provider asks it for an instance only when called).
 * Only the static members that the app's dynamic-provider factory calls are written.
 */
@QualifierMetadata("com.sylavel.newskit.di.app.NewsKit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsKitDynamicProvider_MembersInjector {
  private NewsKitDynamicProvider_MembersInjector() {
  }

  public static void injectSetNkGsonBuilderProvider(NewsKitDynamicProvider instance, Provider<GsonBuilder> nkGsonBuilderProvider) {
    instance.setNkGsonBuilderProvider(nkGsonBuilderProvider);
  }

  public static void injectSetNkAppParserProvider(NewsKitDynamicProvider instance, Provider<AppParser<?>> nkAppParserProvider) {
    instance.setNkAppParserProvider(nkAppParserProvider);
  }

  public static void injectSetNkRouterProvider(NewsKitDynamicProvider instance, Provider<Router> nkRouterProvider) {
    instance.setNkRouterProvider(nkRouterProvider);
  }

  public static void injectSetNkIntentHelperProvider(NewsKitDynamicProvider instance, Provider<IntentHelper> nkIntentHelperProvider) {
    instance.setNkIntentHelperProvider(nkIntentHelperProvider);
  }

  public static void injectSetNkOfflineManagerProvider(NewsKitDynamicProvider instance, Provider<OfflineManager> nkOfflineManagerProvider) {
    instance.setNkOfflineManagerProvider(nkOfflineManagerProvider);
  }

  public static void injectSetDefaultArticleParserProvider(NewsKitDynamicProvider instance, Provider<ArticleParser> defaultArticleParserProvider) {
    instance.setDefaultArticleParserProvider(defaultArticleParserProvider);
  }

  public static void injectSetDefaultArticleRepositoryProvider(NewsKitDynamicProvider instance, Provider<ArticleRepository> defaultArticleRepositoryProvider) {
    instance.setDefaultArticleRepositoryProvider(defaultArticleRepositoryProvider);
  }

  public static void injectSetDefaultEditionParserProvider(NewsKitDynamicProvider instance, Provider<EditionParser> defaultEditionParserProvider) {
    instance.setDefaultEditionParserProvider(defaultEditionParserProvider);
  }

  public static void injectSetDefaultEditionRepositoryProvider(NewsKitDynamicProvider instance, Provider<EditionRepository> defaultEditionRepositoryProvider) {
    instance.setDefaultEditionRepositoryProvider(defaultEditionRepositoryProvider);
  }

  public static void injectSetDefaultManifestParserProvider(NewsKitDynamicProvider instance, Provider<ManifestParser> defaultManifestParserProvider) {
    instance.setDefaultManifestParserProvider(defaultManifestParserProvider);
  }

  public static void injectSetDefaultManifestRepositoryProvider(NewsKitDynamicProvider instance, Provider<ManifestRepository> defaultManifestRepositoryProvider) {
    instance.setDefaultManifestRepositoryProvider(defaultManifestRepositoryProvider);
  }

  public static void injectSetDefaultCollectionParserProvider(NewsKitDynamicProvider instance, Provider<CollectionParser> defaultCollectionParserProvider) {
    instance.setDefaultCollectionParserProvider(defaultCollectionParserProvider);
  }

  public static void injectSetDefaultCollectionRepositoryProvider(NewsKitDynamicProvider instance, Provider<CollectionRepository> defaultCollectionRepositoryProvider) {
    instance.setDefaultCollectionRepositoryProvider(defaultCollectionRepositoryProvider);
  }

  public static void injectSetDefaultSearchResultParserProvider(NewsKitDynamicProvider instance, Provider<SearchParser> defaultSearchResultParserProvider) {
    instance.setDefaultSearchResultParserProvider(defaultSearchResultParserProvider);
  }

  public static void injectSetDefaultSearchRepositoryProvider(NewsKitDynamicProvider instance, Provider<SearchRepository> defaultSearchRepositoryProvider) {
    instance.setDefaultSearchRepositoryProvider(defaultSearchRepositoryProvider);
  }

  public static void injectSetDefaultFileParserProvider(NewsKitDynamicProvider instance, Provider<SavedFileParser> defaultFileParserProvider) {
    instance.setDefaultFileParserProvider(defaultFileParserProvider);
  }

  public static void injectSetDefaultGoogleRemoteMediaParserProvider(NewsKitDynamicProvider instance, Provider<GoogleRemoteMediaParser> defaultGoogleRemoteMediaParserProvider) {
    instance.setDefaultGoogleRemoteMediaParserProvider(defaultGoogleRemoteMediaParserProvider);
  }

  public static void injectSetDefaultGoogleRemoteMediaRepositoryProvider(NewsKitDynamicProvider instance, Provider<GoogleRemoteMediaRepository> defaultGoogleRemoteMediaRepositoryProvider) {
    instance.setDefaultGoogleRemoteMediaRepositoryProvider(defaultGoogleRemoteMediaRepositoryProvider);
  }

  public static void injectSetDefaultBookmarkManagerProvider(NewsKitDynamicProvider instance, Provider<BookmarkManager> defaultBookmarkManagerProvider) {
    instance.setDefaultBookmarkManagerProvider(defaultBookmarkManagerProvider);
  }

  public static void injectSetDefaultRecentlyViewedManagerProvider(NewsKitDynamicProvider instance, Provider<RecentlyViewedManager> defaultRecentlyViewedManagerProvider) {
    instance.setDefaultRecentlyViewedManagerProvider(defaultRecentlyViewedManagerProvider);
  }

  public static void injectSetDefaultAppRatingProvider(NewsKitDynamicProvider instance, Provider<AppRating> defaultAppRatingProvider) {
    instance.setDefaultAppRatingProvider(defaultAppRatingProvider);
  }

  public static void injectSetDefaultInterstitialTriggerProvider(NewsKitDynamicProvider instance, Provider<InterstitialTrigger> defaultInterstitialTriggerProvider) {
    instance.setDefaultInterstitialTriggerProvider(defaultInterstitialTriggerProvider);
  }

  public static void injectSetDefaultLocationManagerProvider(NewsKitDynamicProvider instance, Provider<ReelLocationManager> defaultLocationManagerProvider) {
    instance.setDefaultLocationManagerProvider(defaultLocationManagerProvider);
  }

  public static void injectSetDefaultPermissionsManagerProvider(NewsKitDynamicProvider instance, Provider<NKPermissionsManager> defaultPermissionsManagerProvider) {
    instance.setDefaultPermissionsManagerProvider(defaultPermissionsManagerProvider);
  }

  public static void injectSetDefaultPushIntentHandlerProvider(NewsKitDynamicProvider instance, Provider<PushIntentHandler> defaultPushIntentHandlerProvider) {
    instance.setDefaultPushIntentHandlerProvider(defaultPushIntentHandlerProvider);
  }

  public static void injectSetDefaultTickerServiceProvider(NewsKitDynamicProvider instance, Provider<DataService<TickerInfo>> defaultTickerServiceProvider) {
    instance.setDefaultTickerServiceProvider(defaultTickerServiceProvider);
  }

  public static void injectSetDefaultWeatherServiceProvider(NewsKitDynamicProvider instance, Provider<DataService<WeatherInfo>> defaultWeatherServiceProvider) {
    instance.setDefaultWeatherServiceProvider(defaultWeatherServiceProvider);
  }

  public static void injectSetDefaultMediaFileRepositoryProvider(NewsKitDynamicProvider instance, Provider<FileRepository> defaultMediaFileRepositoryProvider) {
    instance.setDefaultMediaFileRepositoryProvider(defaultMediaFileRepositoryProvider);
  }

  public static void injectSetDefaultFileManagerProvider(NewsKitDynamicProvider instance, Provider<FileManager> defaultFileManagerProvider) {
    instance.setDefaultFileManagerProvider(defaultFileManagerProvider);
  }

  public static void injectSetDefaultWorkConstraintsProvider(NewsKitDynamicProvider instance, Provider<WorkConstraintsProvider> defaultWorkConstraintsProvider) {
    instance.setDefaultWorkConstraintsProvider(defaultWorkConstraintsProvider);
  }

  public static void injectSetDefaultWorkBackOffProvider(NewsKitDynamicProvider instance, Provider<WorkBackOffProvider> defaultWorkBackOffProvider) {
    instance.setDefaultWorkBackOffProvider(defaultWorkBackOffProvider);
  }

  public static void injectSetDefaultDownloadsSchedulerProvider(NewsKitDynamicProvider instance, Provider<DownloadsScheduler> defaultDownloadsSchedulerProvider) {
    instance.setDefaultDownloadsSchedulerProvider(defaultDownloadsSchedulerProvider);
  }

  public static void injectSetDefaultDownloadsHelperProvider(NewsKitDynamicProvider instance, Provider<DownloadsHelper> defaultDownloadsHelperProvider) {
    instance.setDefaultDownloadsHelperProvider(defaultDownloadsHelperProvider);
  }

  public static void injectSetDefaultTTSCacheFileRepository(NewsKitDynamicProvider instance, Provider<TTSCacheFileRepository> defaultTTSCacheFileRepository) {
    instance.setDefaultTTSCacheFileRepository(defaultTTSCacheFileRepository);
  }

  public static void injectSetDefaultTextToSpeechHelper(NewsKitDynamicProvider instance, Provider<TextToSpeechHelper> defaultTextToSpeechHelper) {
    instance.setDefaultTextToSpeechHelper(defaultTextToSpeechHelper);
  }
}
