package com.wd.mobile.player.media;

import androidx.media3.cast.MediaItemConverter;
import branchtracking.BranchTrackingUseCase;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetMediaAnalyticsUseCase;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.live.LiveStationRepository;
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository;
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.player.adwizz.AdStreamManager;
import com.wd.mobile.player.adwizz.ObleNoInitializer;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase;
import com.wd.mobile.player.media.data.MediaDatabase;
import com.wd.mobile.player.media.notifications.CustomBitmapLoader;
import com.zensario.login.data.CredentialsRepository;
import cydario.appinfo.CydarioAppInfo;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MediaService_MembersInjector implements MembersInjector<MediaService> {
  private final Provider<MediaDatabase> dbProvider;
  private final Provider<CydarioAppInfo> cydarioAppInfoProvider;
  private final Provider<ObleNoInitializer> oblenoInitializerProvider;
  private final Provider<AdStreamManager> adStreamManagerProvider;
  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;
  private final Provider<GetMediaAnalyticsUseCase> getMediaAnalyticsUseCaseProvider;
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;
  private final Provider<BranchTrackingUseCase> branchTrackingUseCaseProvider;
  private final Provider<CustomBitmapLoader> customBitmapLoaderProvider;
  private final Provider<PodcastsRepository> podcastsRepositoryProvider;
  private final Provider<LiveStationRepository> liveStationRepositoryProvider;
  private final Provider<PlaceholderManager> placeholderManagerProvider;
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;
  private final Provider<CrashlyticsProvider> crashlyticsServiceProvider;
  private final Provider<MediaItemConverter> castMediaItemConverterProvider;
  private final Provider<NorrilorRepository> norrilorRepositoryProvider;

  public MediaService_MembersInjector(Provider<MediaDatabase> dbProvider, Provider<CydarioAppInfo> cydarioAppInfoProvider, Provider<ObleNoInitializer> oblenoInitializerProvider, Provider<AdStreamManager> adStreamManagerProvider, Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider, Provider<GetMediaAnalyticsUseCase> getMediaAnalyticsUseCaseProvider, Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider, Provider<BranchTrackingUseCase> branchTrackingUseCaseProvider, Provider<CustomBitmapLoader> customBitmapLoaderProvider, Provider<PodcastsRepository> podcastsRepositoryProvider, Provider<LiveStationRepository> liveStationRepositoryProvider, Provider<PlaceholderManager> placeholderManagerProvider, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<CrashlyticsProvider> crashlyticsServiceProvider, Provider<MediaItemConverter> castMediaItemConverterProvider, Provider<NorrilorRepository> norrilorRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.cydarioAppInfoProvider = cydarioAppInfoProvider;
    this.oblenoInitializerProvider = oblenoInitializerProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.getMediaAnalyticsUseCaseProvider = getMediaAnalyticsUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.branchTrackingUseCaseProvider = branchTrackingUseCaseProvider;
    this.customBitmapLoaderProvider = customBitmapLoaderProvider;
    this.podcastsRepositoryProvider = podcastsRepositoryProvider;
    this.liveStationRepositoryProvider = liveStationRepositoryProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.crashlyticsServiceProvider = crashlyticsServiceProvider;
    this.castMediaItemConverterProvider = castMediaItemConverterProvider;
    this.norrilorRepositoryProvider = norrilorRepositoryProvider;
  }

  public static MembersInjector<MediaService> create(Provider<MediaDatabase> dbProvider, Provider<CydarioAppInfo> cydarioAppInfoProvider, Provider<ObleNoInitializer> oblenoInitializerProvider, Provider<AdStreamManager> adStreamManagerProvider, Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider, Provider<GetMediaAnalyticsUseCase> getMediaAnalyticsUseCaseProvider, Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider, Provider<BranchTrackingUseCase> branchTrackingUseCaseProvider, Provider<CustomBitmapLoader> customBitmapLoaderProvider, Provider<PodcastsRepository> podcastsRepositoryProvider, Provider<LiveStationRepository> liveStationRepositoryProvider, Provider<PlaceholderManager> placeholderManagerProvider, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<CrashlyticsProvider> crashlyticsServiceProvider, Provider<MediaItemConverter> castMediaItemConverterProvider, Provider<NorrilorRepository> norrilorRepositoryProvider) {
    return new MediaService_MembersInjector(dbProvider, cydarioAppInfoProvider, oblenoInitializerProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, getMediaAnalyticsUseCaseProvider, analyticsTrackingUseCaseProvider, branchTrackingUseCaseProvider, customBitmapLoaderProvider, podcastsRepositoryProvider, liveStationRepositoryProvider, placeholderManagerProvider, credentialsRepositoryProvider, userPreferencesRepositoryProvider, crashlyticsServiceProvider, castMediaItemConverterProvider, norrilorRepositoryProvider);
  }

  @Override
  public void injectMembers(MediaService instance) {
    injectDb(instance, dbProvider.get());
    injectCydarioAppInfo(instance, cydarioAppInfoProvider.get());
    injectOblenoInitializer(instance, oblenoInitializerProvider.get());
    injectAdStreamManager(instance, adStreamManagerProvider.get());
    injectObleNoUrlDecorationUseCase(instance, obleNoUrlDecorationUseCaseProvider.get());
    injectGetMediaAnalyticsUseCase(instance, getMediaAnalyticsUseCaseProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
    injectBranchTrackingUseCase(instance, branchTrackingUseCaseProvider.get());
    injectCustomBitmapLoader(instance, customBitmapLoaderProvider.get());
    injectPodcastsRepository(instance, podcastsRepositoryProvider.get());
    injectLiveStationRepository(instance, liveStationRepositoryProvider.get());
    injectPlaceholderManager(instance, placeholderManagerProvider.get());
    injectCredentialsRepository(instance, credentialsRepositoryProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectCrashlyticsService(instance, crashlyticsServiceProvider.get());
    injectCastMediaItemConverter(instance, castMediaItemConverterProvider.get());
    injectNorrilorRepository(instance, norrilorRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.db")
  public static void injectDb(MediaService instance, MediaDatabase db) {
    instance.db = db;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.cydarioAppInfo")
  public static void injectCydarioAppInfo(MediaService instance, CydarioAppInfo cydarioAppInfo) {
    instance.cydarioAppInfo = cydarioAppInfo;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.oblenoInitializer")
  public static void injectOblenoInitializer(MediaService instance, ObleNoInitializer oblenoInitializer) {
    instance.oblenoInitializer = oblenoInitializer;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.adStreamManager")
  public static void injectAdStreamManager(MediaService instance, AdStreamManager adStreamManager) {
    instance.adStreamManager = adStreamManager;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.obleNoUrlDecorationUseCase")
  public static void injectObleNoUrlDecorationUseCase(MediaService instance, ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase) {
    instance.obleNoUrlDecorationUseCase = obleNoUrlDecorationUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.getMediaAnalyticsUseCase")
  public static void injectGetMediaAnalyticsUseCase(MediaService instance, GetMediaAnalyticsUseCase getMediaAnalyticsUseCase) {
    instance.getMediaAnalyticsUseCase = getMediaAnalyticsUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(MediaService instance, AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.branchTrackingUseCase")
  public static void injectBranchTrackingUseCase(MediaService instance, BranchTrackingUseCase branchTrackingUseCase) {
    instance.branchTrackingUseCase = branchTrackingUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.customBitmapLoader")
  public static void injectCustomBitmapLoader(MediaService instance, CustomBitmapLoader customBitmapLoader) {
    instance.customBitmapLoader = customBitmapLoader;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.podcastsRepository")
  public static void injectPodcastsRepository(MediaService instance, PodcastsRepository podcastsRepository) {
    instance.podcastsRepository = podcastsRepository;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.liveStationRepository")
  public static void injectLiveStationRepository(MediaService instance, LiveStationRepository liveStationRepository) {
    instance.liveStationRepository = liveStationRepository;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.placeholderManager")
  public static void injectPlaceholderManager(MediaService instance, PlaceholderManager placeholderManager) {
    instance.placeholderManager = placeholderManager;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.credentialsRepository")
  public static void injectCredentialsRepository(MediaService instance, CredentialsRepository credentialsRepository) {
    instance.credentialsRepository = credentialsRepository;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.userPreferencesRepository")
  public static void injectUserPreferencesRepository(MediaService instance, UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.crashlyticsService")
  public static void injectCrashlyticsService(MediaService instance, CrashlyticsProvider crashlyticsService) {
    instance.crashlyticsService = crashlyticsService;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.castMediaItemConverter")
  public static void injectCastMediaItemConverter(MediaService instance, MediaItemConverter castMediaItemConverter) {
    instance.castMediaItemConverter = castMediaItemConverter;
  }

  @InjectedFieldSignature("com.wd.mobile.player.media.MediaService.norrilorRepository")
  public static void injectNorrilorRepository(MediaService instance, NorrilorRepository norrilorRepository) {
    instance.norrilorRepository = norrilorRepository;
  }
}
