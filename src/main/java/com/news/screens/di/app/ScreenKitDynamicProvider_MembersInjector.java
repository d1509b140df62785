package com.news.screens.di.app;

import com.google.gson.GsonBuilder;
import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.frames.FrameInjector;
import com.news.screens.frames.states.RuntimeFrameStateManager;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.network.twitter.TwitterNetwork;
import com.news.screens.repository.network.twitter.TwitterParser;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.parse.TheaterParser;
import com.news.screens.repository.persistence.DiskCache;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.theater.fragment.PersistedScreenManager;
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.web.SKWebChromeClient;
import com.news.screens.ui.web.SKWebViewClient;
import com.news.screens.user.UserManager;
import com.news.screens.util.AppUpdateManager;
import com.news.screens.util.DeviceInfoInterceptor;
import com.news.screens.util.DeviceManager;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter;
import com.news.screens.util.background.ScreenBackgroundHelper;
import com.news.screens.util.background.animators.AnimatorFactory;
import com.news.screens.util.bitmaps.BitmapSaver;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.readstate.ReadStateStore;
import com.news.screens.util.remoteconfig.RemoteConfig;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.versions.VersionChecker;
import okhttp3.CertificatePinner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Written by hand in the style of Dagger's output: the setter injection of [ScreenKitDynamicProvider],
 * each setter given the Provider itself (the provider asks it for an instance only when called).
 */
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProvider_MembersInjector implements MembersInjector<ScreenKitDynamicProvider> {
  private final Provider<AnalyticsManager> defaultAnalyticsManagerProvider;
  private final Provider<AppParser<?>> defaultAppParserProvider;
  private final Provider<AppRepository> defaultAppRepositoryProvider;
  private final Provider<AppReviewPromptPresenter> defaultAppReviewPromptPresenterProvider;
  private final Provider<AppUpdateManager> defaultAppUpdateManager;
  private final Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider;
  private final Provider<BarStyleApplier> defaultBarStyleApplier;
  private final Provider<BitmapSaver> defaultBitmapSaverProvider;
  private final Provider<CertificatePinner> defaultCertificatePinner;
  private final Provider<ColorStyleHelper> defaultColorStyleHelperProvider;
  private final Provider<DeviceInfoInterceptor> defaultDeviceInfoInterceptorProvider;
  private final Provider<DeviceManager> defaultDeviceManagerProvider;
  private final Provider<DiskCache> defaultDiskCacheProvider;
  private final Provider<DomainKeyProvider> defaultDomainKeyProvider;
  private final Provider<FollowManager<?>> defaultFollowManagerProvider;
  private final Provider<FrameInjector> defaultFrameInjectorProvider;
  private final Provider<GradientStyleHelper> defaultGradientStyleHelperProvider;
  private final Provider<ImageLoader> defaultImageLoaderProvider;
  private final Provider<IntentHelper> defaultIntentHelperProvider;
  private final Provider<NetworkReceiver> defaultNetworkReceiver;
  private final Provider<OfflineManager> defaultOfflineManagerProvider;
  private final Provider<PaywallManager> defaultPaywallManagerProvider;
  private final Provider<PersistedScreenManager> defaultPersistedScreenManager;
  private final Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider;
  private final Provider<ReadStateStore> defaultReadStateStoreProvider;
  private final Provider<RecyclerViewStrategy<?>> defaultRecyclerViewStrategyProvider;
  private final Provider<RemoteConfig> defaultRemoteConfigProvider;
  private final Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider;
  private final Provider<Router> defaultRouterProvider;
  private final Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider;
  private final Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider;
  private final Provider<StorageProvider> defaultStorageProvider;
  private final Provider<TextStyleHelper> defaultTextStyleHelperProvider;
  private final Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider;
  private final Provider<TheaterParser<?>> defaultTheaterParserProvider;
  private final Provider<TheaterRepository> defaultTheaterRepository;
  private final Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider;
  private final Provider<TwitterNetwork> defaultTwitterNetworkProvider;
  private final Provider<TwitterParser> defaultTwitterParserProvider;
  private final Provider<TypefaceCache> defaultTypefaceCacheProvider;
  private final Provider<UiModeHelper> defaultUiModeHelperProvider;
  private final Provider<UserManager> defaultUserManagerProvider;
  private final Provider<VersionChecker> defaultVersionCheckerProvider;
  private final Provider<SKWebChromeClient> defaultWebChromeClientProvider;
  private final Provider<SKWebViewClient> defaultWebViewClientProvider;
  private final Provider<ConfigProvider> configProvider;
  private final Provider<GsonBuilder> gsonBuilderProvider;

  public ScreenKitDynamicProvider_MembersInjector(Provider<AnalyticsManager> defaultAnalyticsManagerProvider,
      Provider<AppParser<?>> defaultAppParserProvider,
      Provider<AppRepository> defaultAppRepositoryProvider,
      Provider<AppReviewPromptPresenter> defaultAppReviewPromptPresenterProvider,
      Provider<AppUpdateManager> defaultAppUpdateManager,
      Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider,
      Provider<BarStyleApplier> defaultBarStyleApplier,
      Provider<BitmapSaver> defaultBitmapSaverProvider,
      Provider<CertificatePinner> defaultCertificatePinner,
      Provider<ColorStyleHelper> defaultColorStyleHelperProvider,
      Provider<DeviceInfoInterceptor> defaultDeviceInfoInterceptorProvider,
      Provider<DeviceManager> defaultDeviceManagerProvider,
      Provider<DiskCache> defaultDiskCacheProvider,
      Provider<DomainKeyProvider> defaultDomainKeyProvider,
      Provider<FollowManager<?>> defaultFollowManagerProvider,
      Provider<FrameInjector> defaultFrameInjectorProvider,
      Provider<GradientStyleHelper> defaultGradientStyleHelperProvider,
      Provider<ImageLoader> defaultImageLoaderProvider,
      Provider<IntentHelper> defaultIntentHelperProvider,
      Provider<NetworkReceiver> defaultNetworkReceiver,
      Provider<OfflineManager> defaultOfflineManagerProvider,
      Provider<PaywallManager> defaultPaywallManagerProvider,
      Provider<PersistedScreenManager> defaultPersistedScreenManager,
      Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider,
      Provider<ReadStateStore> defaultReadStateStoreProvider,
      Provider<RecyclerViewStrategy<?>> defaultRecyclerViewStrategyProvider,
      Provider<RemoteConfig> defaultRemoteConfigProvider,
      Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider,
      Provider<Router> defaultRouterProvider,
      Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider,
      Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider,
      Provider<StorageProvider> defaultStorageProvider,
      Provider<TextStyleHelper> defaultTextStyleHelperProvider,
      Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider,
      Provider<TheaterParser<?>> defaultTheaterParserProvider,
      Provider<TheaterRepository> defaultTheaterRepository,
      Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider,
      Provider<TwitterNetwork> defaultTwitterNetworkProvider,
      Provider<TwitterParser> defaultTwitterParserProvider,
      Provider<TypefaceCache> defaultTypefaceCacheProvider,
      Provider<UiModeHelper> defaultUiModeHelperProvider,
      Provider<UserManager> defaultUserManagerProvider,
      Provider<VersionChecker> defaultVersionCheckerProvider,
      Provider<SKWebChromeClient> defaultWebChromeClientProvider,
      Provider<SKWebViewClient> defaultWebViewClientProvider,
      Provider<ConfigProvider> configProvider,
      Provider<GsonBuilder> gsonBuilderProvider) {
    this.defaultAnalyticsManagerProvider = defaultAnalyticsManagerProvider;
    this.defaultAppParserProvider = defaultAppParserProvider;
    this.defaultAppRepositoryProvider = defaultAppRepositoryProvider;
    this.defaultAppReviewPromptPresenterProvider = defaultAppReviewPromptPresenterProvider;
    this.defaultAppUpdateManager = defaultAppUpdateManager;
    this.defaultBackgroundChangeAnimatorFactorProvider = defaultBackgroundChangeAnimatorFactorProvider;
    this.defaultBarStyleApplier = defaultBarStyleApplier;
    this.defaultBitmapSaverProvider = defaultBitmapSaverProvider;
    this.defaultCertificatePinner = defaultCertificatePinner;
    this.defaultColorStyleHelperProvider = defaultColorStyleHelperProvider;
    this.defaultDeviceInfoInterceptorProvider = defaultDeviceInfoInterceptorProvider;
    this.defaultDeviceManagerProvider = defaultDeviceManagerProvider;
    this.defaultDiskCacheProvider = defaultDiskCacheProvider;
    this.defaultDomainKeyProvider = defaultDomainKeyProvider;
    this.defaultFollowManagerProvider = defaultFollowManagerProvider;
    this.defaultFrameInjectorProvider = defaultFrameInjectorProvider;
    this.defaultGradientStyleHelperProvider = defaultGradientStyleHelperProvider;
    this.defaultImageLoaderProvider = defaultImageLoaderProvider;
    this.defaultIntentHelperProvider = defaultIntentHelperProvider;
    this.defaultNetworkReceiver = defaultNetworkReceiver;
    this.defaultOfflineManagerProvider = defaultOfflineManagerProvider;
    this.defaultPaywallManagerProvider = defaultPaywallManagerProvider;
    this.defaultPersistedScreenManager = defaultPersistedScreenManager;
    this.defaultPersistedScreenPositionerProvider = defaultPersistedScreenPositionerProvider;
    this.defaultReadStateStoreProvider = defaultReadStateStoreProvider;
    this.defaultRecyclerViewStrategyProvider = defaultRecyclerViewStrategyProvider;
    this.defaultRemoteConfigProvider = defaultRemoteConfigProvider;
    this.defaultRequestParamsBuilderProvider = defaultRequestParamsBuilderProvider;
    this.defaultRouterProvider = defaultRouterProvider;
    this.defaultRuntimeFrameStateManagerProvider = defaultRuntimeFrameStateManagerProvider;
    this.defaultScreenBackgroundHelperProvider = defaultScreenBackgroundHelperProvider;
    this.defaultStorageProvider = defaultStorageProvider;
    this.defaultTextStyleHelperProvider = defaultTextStyleHelperProvider;
    this.defaultTheaterErrorHandlerProvider = defaultTheaterErrorHandlerProvider;
    this.defaultTheaterParserProvider = defaultTheaterParserProvider;
    this.defaultTheaterRepository = defaultTheaterRepository;
    this.defaultTheaterScreensLoadConfigProvider = defaultTheaterScreensLoadConfigProvider;
    this.defaultTwitterNetworkProvider = defaultTwitterNetworkProvider;
    this.defaultTwitterParserProvider = defaultTwitterParserProvider;
    this.defaultTypefaceCacheProvider = defaultTypefaceCacheProvider;
    this.defaultUiModeHelperProvider = defaultUiModeHelperProvider;
    this.defaultUserManagerProvider = defaultUserManagerProvider;
    this.defaultVersionCheckerProvider = defaultVersionCheckerProvider;
    this.defaultWebChromeClientProvider = defaultWebChromeClientProvider;
    this.defaultWebViewClientProvider = defaultWebViewClientProvider;
    this.configProvider = configProvider;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  public static MembersInjector<ScreenKitDynamicProvider> create(Provider<AnalyticsManager> defaultAnalyticsManagerProvider,
      Provider<AppParser<?>> defaultAppParserProvider,
      Provider<AppRepository> defaultAppRepositoryProvider,
      Provider<AppReviewPromptPresenter> defaultAppReviewPromptPresenterProvider,
      Provider<AppUpdateManager> defaultAppUpdateManager,
      Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider,
      Provider<BarStyleApplier> defaultBarStyleApplier,
      Provider<BitmapSaver> defaultBitmapSaverProvider,
      Provider<CertificatePinner> defaultCertificatePinner,
      Provider<ColorStyleHelper> defaultColorStyleHelperProvider,
      Provider<DeviceInfoInterceptor> defaultDeviceInfoInterceptorProvider,
      Provider<DeviceManager> defaultDeviceManagerProvider,
      Provider<DiskCache> defaultDiskCacheProvider,
      Provider<DomainKeyProvider> defaultDomainKeyProvider,
      Provider<FollowManager<?>> defaultFollowManagerProvider,
      Provider<FrameInjector> defaultFrameInjectorProvider,
      Provider<GradientStyleHelper> defaultGradientStyleHelperProvider,
      Provider<ImageLoader> defaultImageLoaderProvider,
      Provider<IntentHelper> defaultIntentHelperProvider,
      Provider<NetworkReceiver> defaultNetworkReceiver,
      Provider<OfflineManager> defaultOfflineManagerProvider,
      Provider<PaywallManager> defaultPaywallManagerProvider,
      Provider<PersistedScreenManager> defaultPersistedScreenManager,
      Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider,
      Provider<ReadStateStore> defaultReadStateStoreProvider,
      Provider<RecyclerViewStrategy<?>> defaultRecyclerViewStrategyProvider,
      Provider<RemoteConfig> defaultRemoteConfigProvider,
      Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider,
      Provider<Router> defaultRouterProvider,
      Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider,
      Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider,
      Provider<StorageProvider> defaultStorageProvider,
      Provider<TextStyleHelper> defaultTextStyleHelperProvider,
      Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider,
      Provider<TheaterParser<?>> defaultTheaterParserProvider,
      Provider<TheaterRepository> defaultTheaterRepository,
      Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider,
      Provider<TwitterNetwork> defaultTwitterNetworkProvider,
      Provider<TwitterParser> defaultTwitterParserProvider,
      Provider<TypefaceCache> defaultTypefaceCacheProvider,
      Provider<UiModeHelper> defaultUiModeHelperProvider,
      Provider<UserManager> defaultUserManagerProvider,
      Provider<VersionChecker> defaultVersionCheckerProvider,
      Provider<SKWebChromeClient> defaultWebChromeClientProvider,
      Provider<SKWebViewClient> defaultWebViewClientProvider,
      Provider<ConfigProvider> configProvider,
      Provider<GsonBuilder> gsonBuilderProvider) {
    return new ScreenKitDynamicProvider_MembersInjector(defaultAnalyticsManagerProvider, defaultAppParserProvider, defaultAppRepositoryProvider, defaultAppReviewPromptPresenterProvider, defaultAppUpdateManager, defaultBackgroundChangeAnimatorFactorProvider, defaultBarStyleApplier, defaultBitmapSaverProvider, defaultCertificatePinner, defaultColorStyleHelperProvider, defaultDeviceInfoInterceptorProvider, defaultDeviceManagerProvider, defaultDiskCacheProvider, defaultDomainKeyProvider, defaultFollowManagerProvider, defaultFrameInjectorProvider, defaultGradientStyleHelperProvider, defaultImageLoaderProvider, defaultIntentHelperProvider, defaultNetworkReceiver, defaultOfflineManagerProvider, defaultPaywallManagerProvider, defaultPersistedScreenManager, defaultPersistedScreenPositionerProvider, defaultReadStateStoreProvider, defaultRecyclerViewStrategyProvider, defaultRemoteConfigProvider, defaultRequestParamsBuilderProvider, defaultRouterProvider, defaultRuntimeFrameStateManagerProvider, defaultScreenBackgroundHelperProvider, defaultStorageProvider, defaultTextStyleHelperProvider, defaultTheaterErrorHandlerProvider, defaultTheaterParserProvider, defaultTheaterRepository, defaultTheaterScreensLoadConfigProvider, defaultTwitterNetworkProvider, defaultTwitterParserProvider, defaultTypefaceCacheProvider, defaultUiModeHelperProvider, defaultUserManagerProvider, defaultVersionCheckerProvider, defaultWebChromeClientProvider, defaultWebViewClientProvider, configProvider, gsonBuilderProvider);
  }

  @Override
  public void injectMembers(ScreenKitDynamicProvider instance) {
    injectSetDefaultAnalyticsManagerProvider(instance, defaultAnalyticsManagerProvider);
    injectSetDefaultAppParserProvider(instance, defaultAppParserProvider);
    injectSetDefaultAppRepositoryProvider(instance, defaultAppRepositoryProvider);
    injectSetDefaultAppReviewPromptPresenterProvider(instance, defaultAppReviewPromptPresenterProvider);
    injectSetDefaultAppUpdateManager(instance, defaultAppUpdateManager);
    injectSetDefaultBackgroundChangeAnimatorFactorProvider(instance, defaultBackgroundChangeAnimatorFactorProvider);
    injectSetDefaultBarStyleApplier(instance, defaultBarStyleApplier);
    injectSetDefaultBitmapSaverProvider(instance, defaultBitmapSaverProvider);
    injectSetDefaultCertificatePinner(instance, defaultCertificatePinner);
    injectSetDefaultColorStyleHelperProvider(instance, defaultColorStyleHelperProvider);
    injectSetDefaultDeviceInfoInterceptorProvider(instance, defaultDeviceInfoInterceptorProvider);
    injectSetDefaultDeviceManagerProvider(instance, defaultDeviceManagerProvider);
    injectSetDefaultDiskCacheProvider(instance, defaultDiskCacheProvider);
    injectSetDefaultDomainKeyProvider(instance, defaultDomainKeyProvider);
    injectSetDefaultFollowManagerProvider(instance, defaultFollowManagerProvider);
    injectSetDefaultFrameInjectorProvider(instance, defaultFrameInjectorProvider);
    injectSetDefaultGradientStyleHelperProvider(instance, defaultGradientStyleHelperProvider);
    injectSetDefaultImageLoaderProvider(instance, defaultImageLoaderProvider);
    injectSetDefaultIntentHelperProvider(instance, defaultIntentHelperProvider);
    injectSetDefaultNetworkReceiver(instance, defaultNetworkReceiver);
    injectSetDefaultOfflineManagerProvider(instance, defaultOfflineManagerProvider);
    injectSetDefaultPaywallManagerProvider(instance, defaultPaywallManagerProvider);
    injectSetDefaultPersistedScreenManager(instance, defaultPersistedScreenManager);
    injectSetDefaultPersistedScreenPositionerProvider(instance, defaultPersistedScreenPositionerProvider);
    injectSetDefaultReadStateStoreProvider(instance, defaultReadStateStoreProvider);
    injectSetDefaultRecyclerViewStrategyProvider(instance, defaultRecyclerViewStrategyProvider);
    injectSetDefaultRemoteConfigProvider(instance, defaultRemoteConfigProvider);
    injectSetDefaultRequestParamsBuilderProvider(instance, defaultRequestParamsBuilderProvider);
    injectSetDefaultRouterProvider(instance, defaultRouterProvider);
    injectSetDefaultRuntimeFrameStateManagerProvider(instance, defaultRuntimeFrameStateManagerProvider);
    injectSetDefaultScreenBackgroundHelperProvider(instance, defaultScreenBackgroundHelperProvider);
    injectSetDefaultStorageProvider(instance, defaultStorageProvider);
    injectSetDefaultTextStyleHelperProvider(instance, defaultTextStyleHelperProvider);
    injectSetDefaultTheaterErrorHandlerProvider(instance, defaultTheaterErrorHandlerProvider);
    injectSetDefaultTheaterParserProvider(instance, defaultTheaterParserProvider);
    injectSetDefaultTheaterRepository(instance, defaultTheaterRepository);
    injectSetDefaultTheaterScreensLoadConfigProvider(instance, defaultTheaterScreensLoadConfigProvider);
    injectSetDefaultTwitterNetworkProvider(instance, defaultTwitterNetworkProvider);
    injectSetDefaultTwitterParserProvider(instance, defaultTwitterParserProvider);
    injectSetDefaultTypefaceCacheProvider(instance, defaultTypefaceCacheProvider);
    injectSetDefaultUiModeHelperProvider(instance, defaultUiModeHelperProvider);
    injectSetDefaultUserManagerProvider(instance, defaultUserManagerProvider);
    injectSetDefaultVersionCheckerProvider(instance, defaultVersionCheckerProvider);
    injectSetDefaultWebChromeClientProvider(instance, defaultWebChromeClientProvider);
    injectSetDefaultWebViewClientProvider(instance, defaultWebViewClientProvider);
    injectSetConfigProvider(instance, configProvider);
    injectSetGsonBuilderProvider(instance, gsonBuilderProvider);
  }

  public static void injectSetDefaultAnalyticsManagerProvider(ScreenKitDynamicProvider instance, Provider<AnalyticsManager> defaultAnalyticsManagerProvider) {
    instance.setDefaultAnalyticsManagerProvider(defaultAnalyticsManagerProvider);
  }

  public static void injectSetDefaultAppParserProvider(ScreenKitDynamicProvider instance, Provider<AppParser<?>> defaultAppParserProvider) {
    instance.setDefaultAppParserProvider(defaultAppParserProvider);
  }

  public static void injectSetDefaultAppRepositoryProvider(ScreenKitDynamicProvider instance, Provider<AppRepository> defaultAppRepositoryProvider) {
    instance.setDefaultAppRepositoryProvider(defaultAppRepositoryProvider);
  }

  public static void injectSetDefaultAppReviewPromptPresenterProvider(ScreenKitDynamicProvider instance, Provider<AppReviewPromptPresenter> defaultAppReviewPromptPresenterProvider) {
    instance.setDefaultAppReviewPromptPresenterProvider(defaultAppReviewPromptPresenterProvider);
  }

  public static void injectSetDefaultAppUpdateManager(ScreenKitDynamicProvider instance, Provider<AppUpdateManager> defaultAppUpdateManager) {
    instance.setDefaultAppUpdateManager(defaultAppUpdateManager);
  }

  public static void injectSetDefaultBackgroundChangeAnimatorFactorProvider(ScreenKitDynamicProvider instance, Provider<AnimatorFactory> defaultBackgroundChangeAnimatorFactorProvider) {
    instance.setDefaultBackgroundChangeAnimatorFactorProvider(defaultBackgroundChangeAnimatorFactorProvider);
  }

  public static void injectSetDefaultBarStyleApplier(ScreenKitDynamicProvider instance, Provider<BarStyleApplier> defaultBarStyleApplier) {
    instance.setDefaultBarStyleApplier(defaultBarStyleApplier);
  }

  public static void injectSetDefaultBitmapSaverProvider(ScreenKitDynamicProvider instance, Provider<BitmapSaver> defaultBitmapSaverProvider) {
    instance.setDefaultBitmapSaverProvider(defaultBitmapSaverProvider);
  }

  public static void injectSetDefaultCertificatePinner(ScreenKitDynamicProvider instance, Provider<CertificatePinner> defaultCertificatePinner) {
    instance.setDefaultCertificatePinner(defaultCertificatePinner);
  }

  public static void injectSetDefaultColorStyleHelperProvider(ScreenKitDynamicProvider instance, Provider<ColorStyleHelper> defaultColorStyleHelperProvider) {
    instance.setDefaultColorStyleHelperProvider(defaultColorStyleHelperProvider);
  }

  public static void injectSetDefaultDeviceInfoInterceptorProvider(ScreenKitDynamicProvider instance, Provider<DeviceInfoInterceptor> defaultDeviceInfoInterceptorProvider) {
    instance.setDefaultDeviceInfoInterceptorProvider(defaultDeviceInfoInterceptorProvider);
  }

  public static void injectSetDefaultDeviceManagerProvider(ScreenKitDynamicProvider instance, Provider<DeviceManager> defaultDeviceManagerProvider) {
    instance.setDefaultDeviceManagerProvider(defaultDeviceManagerProvider);
  }

  public static void injectSetDefaultDiskCacheProvider(ScreenKitDynamicProvider instance, Provider<DiskCache> defaultDiskCacheProvider) {
    instance.setDefaultDiskCacheProvider(defaultDiskCacheProvider);
  }

  public static void injectSetDefaultDomainKeyProvider(ScreenKitDynamicProvider instance, Provider<DomainKeyProvider> defaultDomainKeyProvider) {
    instance.setDefaultDomainKeyProvider(defaultDomainKeyProvider);
  }

  public static void injectSetDefaultFollowManagerProvider(ScreenKitDynamicProvider instance, Provider<FollowManager<?>> defaultFollowManagerProvider) {
    instance.setDefaultFollowManagerProvider(defaultFollowManagerProvider);
  }

  public static void injectSetDefaultFrameInjectorProvider(ScreenKitDynamicProvider instance, Provider<FrameInjector> defaultFrameInjectorProvider) {
    instance.setDefaultFrameInjectorProvider(defaultFrameInjectorProvider);
  }

  public static void injectSetDefaultGradientStyleHelperProvider(ScreenKitDynamicProvider instance, Provider<GradientStyleHelper> defaultGradientStyleHelperProvider) {
    instance.setDefaultGradientStyleHelperProvider(defaultGradientStyleHelperProvider);
  }

  public static void injectSetDefaultImageLoaderProvider(ScreenKitDynamicProvider instance, Provider<ImageLoader> defaultImageLoaderProvider) {
    instance.setDefaultImageLoaderProvider(defaultImageLoaderProvider);
  }

  public static void injectSetDefaultIntentHelperProvider(ScreenKitDynamicProvider instance, Provider<IntentHelper> defaultIntentHelperProvider) {
    instance.setDefaultIntentHelperProvider(defaultIntentHelperProvider);
  }

  public static void injectSetDefaultNetworkReceiver(ScreenKitDynamicProvider instance, Provider<NetworkReceiver> defaultNetworkReceiver) {
    instance.setDefaultNetworkReceiver(defaultNetworkReceiver);
  }

  public static void injectSetDefaultOfflineManagerProvider(ScreenKitDynamicProvider instance, Provider<OfflineManager> defaultOfflineManagerProvider) {
    instance.setDefaultOfflineManagerProvider(defaultOfflineManagerProvider);
  }

  public static void injectSetDefaultPaywallManagerProvider(ScreenKitDynamicProvider instance, Provider<PaywallManager> defaultPaywallManagerProvider) {
    instance.setDefaultPaywallManagerProvider(defaultPaywallManagerProvider);
  }

  public static void injectSetDefaultPersistedScreenManager(ScreenKitDynamicProvider instance, Provider<PersistedScreenManager> defaultPersistedScreenManager) {
    instance.setDefaultPersistedScreenManager(defaultPersistedScreenManager);
  }

  public static void injectSetDefaultPersistedScreenPositionerProvider(ScreenKitDynamicProvider instance, Provider<PersistedScreenPositioner> defaultPersistedScreenPositionerProvider) {
    instance.setDefaultPersistedScreenPositionerProvider(defaultPersistedScreenPositionerProvider);
  }

  public static void injectSetDefaultReadStateStoreProvider(ScreenKitDynamicProvider instance, Provider<ReadStateStore> defaultReadStateStoreProvider) {
    instance.setDefaultReadStateStoreProvider(defaultReadStateStoreProvider);
  }

  public static void injectSetDefaultRecyclerViewStrategyProvider(ScreenKitDynamicProvider instance, Provider<RecyclerViewStrategy<?>> defaultRecyclerViewStrategyProvider) {
    instance.setDefaultRecyclerViewStrategyProvider(defaultRecyclerViewStrategyProvider);
  }

  public static void injectSetDefaultRemoteConfigProvider(ScreenKitDynamicProvider instance, Provider<RemoteConfig> defaultRemoteConfigProvider) {
    instance.setDefaultRemoteConfigProvider(defaultRemoteConfigProvider);
  }

  public static void injectSetDefaultRequestParamsBuilderProvider(ScreenKitDynamicProvider instance, Provider<RequestParamsBuilder> defaultRequestParamsBuilderProvider) {
    instance.setDefaultRequestParamsBuilderProvider(defaultRequestParamsBuilderProvider);
  }

  public static void injectSetDefaultRouterProvider(ScreenKitDynamicProvider instance, Provider<Router> defaultRouterProvider) {
    instance.setDefaultRouterProvider(defaultRouterProvider);
  }

  public static void injectSetDefaultRuntimeFrameStateManagerProvider(ScreenKitDynamicProvider instance, Provider<RuntimeFrameStateManager> defaultRuntimeFrameStateManagerProvider) {
    instance.setDefaultRuntimeFrameStateManagerProvider(defaultRuntimeFrameStateManagerProvider);
  }

  public static void injectSetDefaultScreenBackgroundHelperProvider(ScreenKitDynamicProvider instance, Provider<ScreenBackgroundHelper> defaultScreenBackgroundHelperProvider) {
    instance.setDefaultScreenBackgroundHelperProvider(defaultScreenBackgroundHelperProvider);
  }

  public static void injectSetDefaultStorageProvider(ScreenKitDynamicProvider instance, Provider<StorageProvider> defaultStorageProvider) {
    instance.setDefaultStorageProvider(defaultStorageProvider);
  }

  public static void injectSetDefaultTextStyleHelperProvider(ScreenKitDynamicProvider instance, Provider<TextStyleHelper> defaultTextStyleHelperProvider) {
    instance.setDefaultTextStyleHelperProvider(defaultTextStyleHelperProvider);
  }

  public static void injectSetDefaultTheaterErrorHandlerProvider(ScreenKitDynamicProvider instance, Provider<TheaterErrorHandler> defaultTheaterErrorHandlerProvider) {
    instance.setDefaultTheaterErrorHandlerProvider(defaultTheaterErrorHandlerProvider);
  }

  public static void injectSetDefaultTheaterParserProvider(ScreenKitDynamicProvider instance, Provider<TheaterParser<?>> defaultTheaterParserProvider) {
    instance.setDefaultTheaterParserProvider(defaultTheaterParserProvider);
  }

  public static void injectSetDefaultTheaterRepository(ScreenKitDynamicProvider instance, Provider<TheaterRepository> defaultTheaterRepository) {
    instance.setDefaultTheaterRepository(defaultTheaterRepository);
  }

  public static void injectSetDefaultTheaterScreensLoadConfigProvider(ScreenKitDynamicProvider instance, Provider<TheaterScreensLoadConfig> defaultTheaterScreensLoadConfigProvider) {
    instance.setDefaultTheaterScreensLoadConfigProvider(defaultTheaterScreensLoadConfigProvider);
  }

  public static void injectSetDefaultTwitterNetworkProvider(ScreenKitDynamicProvider instance, Provider<TwitterNetwork> defaultTwitterNetworkProvider) {
    instance.setDefaultTwitterNetworkProvider(defaultTwitterNetworkProvider);
  }

  public static void injectSetDefaultTwitterParserProvider(ScreenKitDynamicProvider instance, Provider<TwitterParser> defaultTwitterParserProvider) {
    instance.setDefaultTwitterParserProvider(defaultTwitterParserProvider);
  }

  public static void injectSetDefaultTypefaceCacheProvider(ScreenKitDynamicProvider instance, Provider<TypefaceCache> defaultTypefaceCacheProvider) {
    instance.setDefaultTypefaceCacheProvider(defaultTypefaceCacheProvider);
  }

  public static void injectSetDefaultUiModeHelperProvider(ScreenKitDynamicProvider instance, Provider<UiModeHelper> defaultUiModeHelperProvider) {
    instance.setDefaultUiModeHelperProvider(defaultUiModeHelperProvider);
  }

  public static void injectSetDefaultUserManagerProvider(ScreenKitDynamicProvider instance, Provider<UserManager> defaultUserManagerProvider) {
    instance.setDefaultUserManagerProvider(defaultUserManagerProvider);
  }

  public static void injectSetDefaultVersionCheckerProvider(ScreenKitDynamicProvider instance, Provider<VersionChecker> defaultVersionCheckerProvider) {
    instance.setDefaultVersionCheckerProvider(defaultVersionCheckerProvider);
  }

  public static void injectSetDefaultWebChromeClientProvider(ScreenKitDynamicProvider instance, Provider<SKWebChromeClient> defaultWebChromeClientProvider) {
    instance.setDefaultWebChromeClientProvider(defaultWebChromeClientProvider);
  }

  public static void injectSetDefaultWebViewClientProvider(ScreenKitDynamicProvider instance, Provider<SKWebViewClient> defaultWebViewClientProvider) {
    instance.setDefaultWebViewClientProvider(defaultWebViewClientProvider);
  }

  public static void injectSetConfigProvider(ScreenKitDynamicProvider instance, Provider<ConfigProvider> configProvider) {
    instance.setConfigProvider(configProvider);
  }

  public static void injectSetGsonBuilderProvider(ScreenKitDynamicProvider instance, Provider<GsonBuilder> gsonBuilderProvider) {
    instance.setGsonBuilderProvider(gsonBuilderProvider);
  }

}
