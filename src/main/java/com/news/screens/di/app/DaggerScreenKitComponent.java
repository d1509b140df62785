package com.news.screens.di.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Rect;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.news.screens.SKAppConfig;
import com.news.screens.ScreenKitApplication;
import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.di.app.fragment.FragmentsModule;
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelEntry;
import com.news.screens.di.app.fragment.viewmodel.ScreenViewModelFactoryProvider;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelEntry;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider;
import com.news.screens.di.screen.ScreenKitScreenDynamicProvider;
import com.news.screens.di.screen.ScreenKitScreenDynamicProviderModule;
import com.news.screens.di.screen.ScreenKitScreenSubcomponent;
import com.news.screens.di.theater.ScreenKitTheaterDynamicProvider;
import com.news.screens.di.theater.ScreenKitTheaterDynamicProviderModule;
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.events.ScheduledEventBroadcastReceiver;
import com.news.screens.frames.FrameInjected;
import com.news.screens.frames.FrameInjected_MembersInjector;
import com.news.screens.frames.FrameInjector;
import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderInjected;
import com.news.screens.frames.FrameViewHolderInjected_MembersInjector;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.frames.states.RuntimeFrameStateManager;
import com.news.screens.models.base.Action;
import com.news.screens.models.base.Addition;
import com.news.screens.models.base.Background;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.paywall.PaywallManager;
import com.news.screens.preferences.Preference;
import com.news.screens.preferences.RxSharedPreferences;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestBuilder;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.network.twitter.TwitterNetwork;
import com.news.screens.repository.network.twitter.TwitterParser;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.parse.TheaterParser;
import com.news.screens.repository.persistence.DiskCache;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.persistence.StatFsProvider;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.repository.typeadapter.annotations.ColorString;
import com.news.screens.repository.typeadapter.validators.FieldValidator;
import com.news.screens.settings.CustomHttpSettings;
import com.news.screens.tooltips.TooltipFragment;
import com.news.screens.tooltips.TooltipViewModelFactory;
import com.news.screens.tooltips.widget.TooltipView;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.Router;
import com.news.screens.ui.container.ContainerInjected;
import com.news.screens.ui.container.FrameAdapter;
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.TextView;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment;
import com.news.screens.ui.settings.CustomHttpHeadersFragment;
import com.news.screens.ui.settings.SKAppSettingsFragment;
import com.news.screens.ui.theater.TheaterActivity;
import com.news.screens.ui.theater.TheaterActivity_Injected_MembersInjector;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment;
import com.news.screens.ui.theater.fragment.BaseTheaterFragment_Injected_MembersInjector;
import com.news.screens.ui.theater.fragment.PersistedScreenManager;
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected;
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected_MembersInjector;
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.news.screens.ui.tools.TextScale_MembersInjector;
import com.news.screens.ui.transform.DataTransforms;
import com.news.screens.ui.web.SKWebChromeClient;
import com.news.screens.ui.web.SKWebViewClient;
import com.news.screens.ui.web.WebViewActivity;
import com.news.screens.user.UserManager;
import com.news.screens.util.AppLaunchHelper;
import com.news.screens.util.AppUpdateManager;
import com.news.screens.util.DeviceInfoInterceptor;
import com.news.screens.util.DeviceManager;
import com.news.screens.util.TypeRegistry;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.appreviewprompt.AppReviewPromptManager;
import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter;
import com.news.screens.util.background.ScreenBackgroundHelper;
import com.news.screens.util.background.animators.AnimatorFactory;
import com.news.screens.util.bitmaps.BitmapSaver;
import com.news.screens.util.color.ColorParser;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.readstate.ReadStateStore;
import com.news.screens.util.remoteconfig.RemoteConfig;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.styles.UiModeHelper;
import com.news.screens.util.time.TimeProvider;
import com.news.screens.util.versions.VersionChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Written by hand in the style of Dagger's output (no Dagger compiler runs in this build): the
 * graph of [ScreenKitComponent] as its modules, scopes and provide methods give it. Singleton
 * bindings are held in DoubleCheck providers; the unqualified types go through
 * [ScreenKitDynamicProviderModule] to the component's [ScreenKitDynamicProvider], whose defaults
 * are the ScreenKit-qualified bindings of [ScreenKitDynamicProviderDefaultsModule].
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerScreenKitComponent {
  private DaggerScreenKitComponent() {
  }

  public static ScreenKitComponent.DefaultBuilder builder() {
    return new ComponentBuilder();
  }

  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  private static final class ComponentBuilder extends ScreenKitComponent.DefaultBuilder {
    private Application application;
    private SKAppConfig appConfig;
    private FrameRegistry frameRegistry;
    private TypeRegistry<Action> actionsRegistry;
    private TypeRegistry<Addition> additionsRegistry;
    private TypeRegistry<Background> backgroundsRegistry;
    private TypeRegistry<Theater<?, ?>> theaterRegistry;
    private Class<? extends VendorExtensions> vendorExtensionsType;
    private ScreenKitDynamicProviderModule screenKitDynamicProviderModule;

    @Override
    public ComponentBuilder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ComponentBuilder appConfig(SKAppConfig appConfig) {
      this.appConfig = Preconditions.checkNotNull(appConfig);
      return this;
    }

    @Override
    public ComponentBuilder frameRegistry(FrameRegistry frameRegistry) {
      this.frameRegistry = Preconditions.checkNotNull(frameRegistry);
      return this;
    }

    @Override
    public ComponentBuilder actionsRegistry(TypeRegistry<Action> actionsRegistry) {
      this.actionsRegistry = Preconditions.checkNotNull(actionsRegistry);
      return this;
    }

    @Override
    public ComponentBuilder additionsRegistry(TypeRegistry<Addition> additionsRegistry) {
      this.additionsRegistry = Preconditions.checkNotNull(additionsRegistry);
      return this;
    }

    @Override
    public ComponentBuilder backgroundsRegistry(TypeRegistry<Background> backgroundsRegistry) {
      this.backgroundsRegistry = Preconditions.checkNotNull(backgroundsRegistry);
      return this;
    }

    @Override
    public ComponentBuilder theaterRegistry(TypeRegistry<Theater<?, ?>> theaterRegistry) {
      this.theaterRegistry = Preconditions.checkNotNull(theaterRegistry);
      return this;
    }

    @Override
    public ComponentBuilder vendorExtensionsType(Class<? extends VendorExtensions> vendorExtensionsType) {
      this.vendorExtensionsType = Preconditions.checkNotNull(vendorExtensionsType);
      return this;
    }

    @Override
    public ComponentBuilder setScreenKitDynamicProviderModule(ScreenKitDynamicProviderModule module) {
      this.screenKitDynamicProviderModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ScreenKitComponent _build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(appConfig, SKAppConfig.class);
      Preconditions.checkBuilderRequirement(frameRegistry, FrameRegistry.class);
      Preconditions.checkBuilderRequirement(actionsRegistry, TypeRegistry.class);
      Preconditions.checkBuilderRequirement(additionsRegistry, TypeRegistry.class);
      Preconditions.checkBuilderRequirement(backgroundsRegistry, TypeRegistry.class);
      Preconditions.checkBuilderRequirement(theaterRegistry, TypeRegistry.class);
      Preconditions.checkBuilderRequirement(vendorExtensionsType, Class.class);
      if (screenKitDynamicProviderModule == null) {
        this.screenKitDynamicProviderModule = new ScreenKitDynamicProviderModule();
      }
      return new ScreenKitComponentImpl(this);
    }
  }

  private static final class ScreenKitComponentImpl extends ScreenKitComponent {
    private final ScreenKitDynamicProviderModule dyn;
    private final ScreenKitDynamicProviderDefaultsModule defaults = new ScreenKitDynamicProviderDefaultsModule();
    private final DataModule dataModule = new DataModule();
    private final GsonModule gsonModule = new GsonModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final PreferenceModule preferenceModule = new PreferenceModule();
    private final SettingsModule settingsModule = new SettingsModule();
    private final SKUtilsModule skUtilsModule = new SKUtilsModule();
    private final FragmentsModule fragmentsModule = new FragmentsModule();

    final Provider<Application> applicationProvider;
    final Provider<SKAppConfig> appConfigProvider;
    final Provider<FrameRegistry> frameRegistryProvider;

    // Unqualified bindings: forwarded to the dynamic provider each time they are asked for.
    final Provider<AnalyticsManager> analyticsManagerProvider;
    final Provider<AppParser<?>> appParserProvider;
    final Provider<AppRepository> appRepositoryProvider;
    final Provider<CertificatePinner> certificatePinnerProvider;
    final Provider<DiskCache> diskCacheProvider;
    final Provider<DomainKeyProvider> domainKeyProvider;
    final Provider<FollowManager<?>> followManagerProvider;
    final Provider<FrameInjector> frameInjectorProvider;
    final Provider<GsonBuilder> gsonBuilderProvider;
    final Provider<ImageLoader> imageLoaderProvider;
    final Provider<IntentHelper> intentHelperProvider;
    final Provider<PaywallManager> paywallManagerProvider;
    final Provider<PersistedScreenPositioner> persistedScreenPositionerProvider;
    final Provider<PersistedScreenManager> persistedScreenManagerProvider;
    final Provider<StorageProvider> storageProvider;
    final Provider<RequestParamsBuilder> requestParamsBuilderProvider;
    final Provider<Router> routerProvider;
    final Provider<RuntimeFrameStateManager> runtimeFrameStateManagerProvider;
    final Provider<ColorStyleHelper> colorStyleHelperProvider;
    final Provider<GradientStyleHelper> gradientStyleHelperProvider;
    final Provider<TextStyleHelper> textStyleHelperProvider;
    final Provider<TheaterErrorHandler> theaterErrorHandlerProvider;
    final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;
    final Provider<TypefaceCache> typefaceCacheProvider;
    final Provider<TwitterNetwork> twitterNetworkProvider;
    final Provider<TwitterParser> twitterParserProvider;
    final Provider<UiModeHelper> uiModeHelperProvider;
    final Provider<AnimatorFactory> animatorFactoryProvider;
    final Provider<ScreenBackgroundHelper> screenBackgroundHelperProvider;
    final Provider<RecyclerViewStrategy<?>> recyclerViewStrategyProvider;
    final Provider<RemoteConfig> remoteConfigProvider;
    final Provider<OfflineManager> offlineManagerProvider;
    final Provider<TheaterRepository> theaterRepositoryProvider;
    final Provider<TheaterParser<?>> theaterParserProvider;
    final Provider<VersionChecker> versionCheckerProvider;
    final Provider<BitmapSaver> bitmapSaverProvider;
    final Provider<DeviceInfoInterceptor> deviceInfoInterceptorProvider;
    final Provider<NetworkReceiver> networkReceiverProvider;
    final Provider<SKWebChromeClient> webChromeClientProvider;
    final Provider<SKWebViewClient> webViewClientProvider;
    final Provider<ConfigProvider> configProvider;
    final Provider<DeviceManager> deviceManagerProvider;
    final Provider<ReadStateStore> readStateStoreProvider;
    final Provider<BarStyleApplier> barStyleApplierProvider;
    final Provider<AppUpdateManager> appUpdateManagerProvider;
    final Provider<AppReviewPromptPresenter> appReviewPromptPresenterProvider;
    final Provider<UserManager> userManagerProvider;

    // The ScreenKit-qualified defaults the dynamic provider is given.
    final Provider<AnalyticsManager> skAnalyticsManagerProvider;
    final Provider<AppParser<?>> skAppParserProvider;
    final Provider<AppRepository> skAppRepositoryProvider;
    final Provider<AppReviewPromptPresenter> skAppReviewPromptPresenterProvider;
    final Provider<AppUpdateManager> skAppUpdateManagerProvider;
    final Provider<AnimatorFactory> skAnimatorFactoryProvider;
    final Provider<BarStyleApplier> skBarStyleApplierProvider;
    final Provider<BitmapSaver> skBitmapSaverProvider;
    final Provider<CertificatePinner> skCertificatePinnerProvider;
    final Provider<ColorStyleHelper> skColorStyleHelperProvider;
    final Provider<DeviceInfoInterceptor> skDeviceInfoInterceptorProvider;
    final Provider<DeviceManager> skDeviceManagerProvider;
    final Provider<DiskCache> skDiskCacheProvider;
    final Provider<DomainKeyProvider> skDomainKeyProvider;
    final Provider<FollowManager<?>> skFollowManagerProvider;
    final Provider<FrameInjector> skFrameInjectorProvider;
    final Provider<GradientStyleHelper> skGradientStyleHelperProvider;
    final Provider<ImageLoader> skImageLoaderProvider;
    final Provider<IntentHelper> skIntentHelperProvider;
    final Provider<NetworkReceiver> skNetworkReceiverProvider;
    final Provider<OfflineManager> skOfflineManagerProvider;
    final Provider<PaywallManager> skPaywallManagerProvider;
    final Provider<PersistedScreenManager> skPersistedScreenManagerProvider;
    final Provider<PersistedScreenPositioner> skPersistedScreenPositionerProvider;
    final Provider<ReadStateStore> skReadStateStoreProvider;
    final Provider<RecyclerViewStrategy<?>> skRecyclerViewStrategyProvider;
    final Provider<RemoteConfig> skRemoteConfigProvider;
    final Provider<RequestParamsBuilder> skRequestParamsBuilderProvider;
    final Provider<Router> skRouterProvider;
    final Provider<RuntimeFrameStateManager> skRuntimeFrameStateManagerProvider;
    final Provider<ScreenBackgroundHelper> skScreenBackgroundHelperProvider;
    final Provider<StorageProvider> skStorageProvider;
    final Provider<TextStyleHelper> skTextStyleHelperProvider;
    final Provider<TheaterErrorHandler> skTheaterErrorHandlerProvider;
    final Provider<TheaterParser<?>> skTheaterParserProvider;
    final Provider<TheaterRepository> skTheaterRepositoryProvider;
    final Provider<TheaterScreensLoadConfig> skTheaterScreensLoadConfigProvider;
    final Provider<TwitterNetwork> skTwitterNetworkProvider;
    final Provider<TwitterParser> skTwitterParserProvider;
    final Provider<TypefaceCache> skTypefaceCacheProvider;
    final Provider<UiModeHelper> skUiModeHelperProvider;
    final Provider<UserManager> skUserManagerProvider;
    final Provider<VersionChecker> skVersionCheckerProvider;
    final Provider<SKWebChromeClient> skWebChromeClientProvider;
    final Provider<SKWebViewClient> skWebViewClientProvider;
    final Provider<ConfigProvider> skConfigProvider;
    final Provider<GsonBuilder> skGsonBuilderProvider;

    final Provider<EventBus> eventBusProvider;
    final Provider<ScreenKitDynamicProvider> screenKitDynamicProvider;

    final Provider<File> httpCacheDirProvider;
    final Provider<Cache> httpCacheProvider;
    final Provider<File> fileCacheDirProvider;
    final Provider<File> repositoryCacheDirProvider;
    final Provider<StatFsProvider> statFsProvider;
    final Provider<PersistenceManager> persistenceManagerProvider;
    final Provider<MemoryCache> memoryCacheProvider;

    final Provider<ColorParser> colorParserProvider;
    final Provider<Gson> gsonProvider;

    final Provider<SharedPreferences> sharedPreferencesProvider;
    final Provider<RxSharedPreferences> rxSharedPreferencesProvider;
    final Provider<CustomHttpSettings> customHttpSettingsProvider;
    final Provider<Set<Interceptor>> interceptorsProvider;
    final Provider<Set<Interceptor>> networkInterceptorsProvider;
    final Provider<OkHttpClient> okHttpClientProvider;
    final Provider<OkHttpClient> frameHttpClientProvider;
    final Provider<RequestBuilder> requestBuilderProvider;
    final Provider<Network> networkProvider;

    final Provider<Preference<Float>> textScalePreferenceProvider;
    final Provider<TextScaleCycler> textScaleCyclerProvider;
    final Provider<FrameViewHolderRegistry> frameViewHolderRegistryProvider;
    final Provider<ImageUriTransformer> imageUriTransformerProvider;
    final Provider<TimeProvider> timeProvider;
    final Provider<AppLaunchHelper> appLaunchHelperProvider;
    final Provider<AppReviewPromptManager> appReviewPromptManagerProvider;
    final Provider<SchedulersProvider> schedulersProvider;

    final Provider<ScreenViewModelFactoryProvider> screenViewModelFactoryProvider;
    final Provider<TheaterViewModelFactoryProvider> theaterViewModelFactoryProvider;

    ScreenKitComponentImpl(ComponentBuilder builder) {
      this.dyn = builder.screenKitDynamicProviderModule;
      this.applicationProvider = InstanceFactory.create(builder.application);
      this.appConfigProvider = InstanceFactory.create(builder.appConfig);
      this.frameRegistryProvider = InstanceFactory.create(builder.frameRegistry);
      final TypeRegistry<Action> actionsRegistry = builder.actionsRegistry;
      final TypeRegistry<Addition> additionsRegistry = builder.additionsRegistry;
      final TypeRegistry<Background> backgroundsRegistry = builder.backgroundsRegistry;
      final TypeRegistry<Theater<?, ?>> theaterRegistry = builder.theaterRegistry;
      final Class<? extends VendorExtensions> vendorExtensionsType = builder.vendorExtensionsType;

      this.analyticsManagerProvider = () -> dyn.providesAnalyticsManager();
      this.appParserProvider = () -> dyn.providesAppParser();
      this.appRepositoryProvider = () -> dyn.providesAppRepository();
      this.certificatePinnerProvider = () -> dyn.providesCertificatePinner();
      this.diskCacheProvider = () -> dyn.providesDiskCache();
      this.domainKeyProvider = () -> dyn.providesDomainKeyProvider();
      this.followManagerProvider = () -> dyn.provideFollowManager();
      this.frameInjectorProvider = () -> dyn.providesFrameInjector();
      this.gsonBuilderProvider = () -> dyn.providesGsonBuilder();
      this.imageLoaderProvider = () -> dyn.providesImageLoader();
      this.intentHelperProvider = () -> dyn.providesIntentHelper();
      this.paywallManagerProvider = () -> dyn.providesPaywallManager();
      this.persistedScreenPositionerProvider = () -> dyn.providesPersistedScreenPositioner();
      this.persistedScreenManagerProvider = () -> dyn.providesPersistenceScreenManager();
      this.storageProvider = () -> dyn.providesStorageProvider();
      this.requestParamsBuilderProvider = () -> dyn.providesRequestParamsBuilder();
      this.routerProvider = () -> dyn.providesRouter();
      this.runtimeFrameStateManagerProvider = () -> dyn.providesRuntimeFrameStateManager();
      this.colorStyleHelperProvider = () -> dyn.providesColorStyleHelper();
      this.gradientStyleHelperProvider = () -> dyn.providesGradientStyleHelper();
      this.textStyleHelperProvider = () -> dyn.providesTextStyleHelper();
      this.theaterErrorHandlerProvider = () -> dyn.providesTheaterErrorHandler();
      this.theaterScreensLoadConfigProvider = () -> dyn.providesTheaterScreensLoadConfig();
      this.typefaceCacheProvider = () -> dyn.providesTypefaceCache();
      this.twitterNetworkProvider = () -> dyn.providesTwitterNetwork();
      this.twitterParserProvider = () -> dyn.providesTwitterParser();
      this.uiModeHelperProvider = () -> dyn.providesUiModeHelperProvider();
      this.animatorFactoryProvider = () -> dyn.providesBackgroundChangeAnimatorFactory();
      this.screenBackgroundHelperProvider = () -> dyn.providesScreenBackgroundHelper();
      this.recyclerViewStrategyProvider = () -> dyn.providesRecyclerViewStrategy();
      this.remoteConfigProvider = () -> dyn.providesRemoteConfig();
      this.offlineManagerProvider = () -> dyn.providesOfflineManager();
      this.theaterRepositoryProvider = () -> dyn.providesTheaterRepository();
      this.theaterParserProvider = () -> dyn.providesTheaterParser();
      this.versionCheckerProvider = () -> dyn.providesVersionChecker();
      this.bitmapSaverProvider = () -> dyn.provideBitmapSaver();
      this.deviceInfoInterceptorProvider = () -> dyn.provideDeviceInfoInterceptor();
      this.networkReceiverProvider = () -> dyn.provideNetworkReceiver();
      this.webChromeClientProvider = () -> dyn.provideWebChromeClient();
      this.webViewClientProvider = () -> dyn.provideWebViewClient();
      this.configProvider = () -> dyn.provideConfigProvider();
      this.deviceManagerProvider = () -> dyn.provideDeviceManager();
      this.readStateStoreProvider = () -> dyn.provideReadStateStore();
      this.barStyleApplierProvider = () -> dyn.provideBarStyleApplier();
      this.appUpdateManagerProvider = () -> dyn.provideAppUpdateManager();
      this.appReviewPromptPresenterProvider = () -> dyn.provideAppReviewPromptPresenter();
      this.userManagerProvider = () -> dyn.providesUserManager();

      this.eventBusProvider = single(EventBus::new);
      this.timeProvider = () -> skUtilsModule.providesTimeProvider();
      this.colorParserProvider = () -> skUtilsModule.providesColorParser();

      this.sharedPreferencesProvider = single(() -> preferenceModule.provideSharedPreferences(applicationProvider.get()));
      this.rxSharedPreferencesProvider = single(() -> preferenceModule.provideRxSharedPreferences(sharedPreferencesProvider.get()));
      this.customHttpSettingsProvider = single(() -> settingsModule.providesCustomHttpSettings(sharedPreferencesProvider.get()));

      this.httpCacheDirProvider = single(() -> dataModule.provideHttpCacheDir(applicationProvider.get()));
      this.httpCacheProvider = single(() -> dataModule.provideHttpCache(httpCacheDirProvider.get()));
      this.fileCacheDirProvider = single(() -> dataModule.providesFileCacheDir(httpCacheDirProvider.get()));
      this.repositoryCacheDirProvider = single(() -> dataModule.provideRepositoryCacheDir(applicationProvider.get()));
      this.statFsProvider = single(() -> dataModule.provideStatFsProvider());
      this.persistenceManagerProvider = single(() -> dataModule.providePersistenceManager(
          storageProvider.get(), fileCacheDirProvider.get(), statFsProvider.get(), domainKeyProvider.get()));
      this.memoryCacheProvider = single(() -> dataModule.provideMemoryCache(appConfigProvider.get(), timeProvider.get()));

      this.gsonProvider = single(() -> gsonModule.provideGson(
          appConfigProvider.get(),
          gsonBuilderProvider.get(),
          gsonModule.provideFramesRuntimeTypeAdapterFactory(frameRegistryProvider.get()),
          gsonModule.provideContentEntryRuntimeTypeAdapterFactory(),
          gsonModule.provideVendorExtensionsTypeAdapter(vendorExtensionsType),
          gsonModule.providesTheaterRuntimeTypeAdapterFactory(theaterRegistry),
          gsonModule.provideAdditionsRuntimeTypeAdapterFactory(additionsRegistry),
          gsonModule.provideActionsRuntimeTypeAdapterFactory(actionsRegistry),
          gsonModule.provideBackgroundsRuntimeTypeAdapterFactory(backgroundsRegistry),
          gsonModule.provideVerifyTypeAdapterFactory(validators())));

      this.interceptorsProvider = () -> {
        Set<Interceptor> set = new LinkedHashSet<>(2);
        set.add(networkModule.provideCustomHttpSettingsInterceptor(customHttpSettingsProvider.get()));
        set.add(deviceInfoInterceptorProvider.get());
        return Collections.unmodifiableSet(set);
      };
      this.networkInterceptorsProvider = Collections::emptySet;
      this.okHttpClientProvider = single(() -> networkModule.provideDefaultClient(httpCacheProvider.get(),
          appConfigProvider.get(), certificatePinnerProvider.get(), interceptorsProvider.get(),
          networkInterceptorsProvider.get()));
      this.frameHttpClientProvider = single(() -> networkModule.provideFrameHttpClient(
          httpCacheProvider.get(), networkInterceptorsProvider.get()));
      this.requestBuilderProvider = single(() -> networkModule.provideRequestBuilder());
      this.networkProvider = single(() -> networkModule.provideNetwork(okHttpClientProvider.get(), requestBuilderProvider.get()));

      this.textScalePreferenceProvider = single(() -> skUtilsModule.provideTextScale(rxSharedPreferencesProvider.get()));
      this.textScaleCyclerProvider = single(() -> skUtilsModule.provideTextScaleCycler(textScalePreferenceProvider.get()));
      this.frameViewHolderRegistryProvider = single(() -> skUtilsModule.provideFrameViewHolderRegistry(frameRegistryProvider.get()));
      this.imageUriTransformerProvider = single(() -> skUtilsModule.provideImageUriTransformer());
      this.appLaunchHelperProvider = single(() -> skUtilsModule.provideAppLaunchCounter(
          sharedPreferencesProvider.get(), appUpdateManagerProvider.get()));
      this.appReviewPromptManagerProvider = single(() -> skUtilsModule.provideAppReviewPrompt(applicationProvider.get(),
          sharedPreferencesProvider.get(), appLaunchHelperProvider.get(), appReviewPromptPresenterProvider.get()));
      this.schedulersProvider = single(() -> skUtilsModule.provideSchedulersProvider());


      this.skAnalyticsManagerProvider = single(() -> defaults.provideAnalyticsManager(eventBusProvider.get()));
      this.skAppParserProvider = single(() -> defaults.provideAppParser(gsonProvider.get()));
      this.skAppRepositoryProvider = single(() -> defaults.providesAppRepository(appConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), appParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.skAppReviewPromptPresenterProvider = single(() -> defaults.provideAppReviewPromptPresenter());
      this.skAppUpdateManagerProvider = single(() -> defaults.provideAppUpdateManager(appConfigProvider.get(), persistenceManagerProvider.get()));
      this.skAnimatorFactoryProvider = single(() -> defaults.provideBackgroundChangeAnimatorFactory());
      this.skBarStyleApplierProvider = () -> defaults.provideBarStyleApplier(imageLoaderProvider.get(),
          colorStyleHelperProvider.get(), versionCheckerProvider.get(), appConfigProvider.get());
      this.skBitmapSaverProvider = () -> defaults.provideBitmapSaver(versionCheckerProvider.get());
      this.skCertificatePinnerProvider = single(() -> defaults.provideCertificatePinner(appConfigProvider.get()));
      this.skColorStyleHelperProvider = single(() -> defaults.provideColorStyleHelper(uiModeHelperProvider.get(), colorParserProvider.get()));
      this.skDeviceInfoInterceptorProvider = single(() -> defaults.provideDeviceInfoInterceptor(applicationProvider.get(), deviceManagerProvider.get()));
      this.skDeviceManagerProvider = single(() -> defaults.provideDeviceManager(applicationProvider.get()));
      this.skDiskCacheProvider = single(() -> defaults.provideDiskCache(repositoryCacheDirProvider.get(), appConfigProvider.get()));
      this.skDomainKeyProvider = single(() -> defaults.provideDomainKeyProvider());
      this.skFollowManagerProvider = single(() -> defaults.provideFollowManager(gsonProvider.get(), userManagerProvider.get(), appConfigProvider.get()));
      this.skFrameInjectorProvider = single(() -> defaults.provideFrameInjector());
      this.skGradientStyleHelperProvider = single(() -> defaults.provideGradientStyleHelper(colorStyleHelperProvider.get()));
      this.skImageLoaderProvider = single(() -> defaults.provideImageLoader(imageUriTransformerProvider.get()));
      this.skIntentHelperProvider = single(() -> defaults.provideIntentHelper());
      this.skNetworkReceiverProvider = single(() -> defaults.provideNetworkReceiver(applicationProvider.get()));
      this.skOfflineManagerProvider = single(() -> defaults.provideOfflineManager());
      this.skPaywallManagerProvider = single(() -> defaults.providePaywallManager());
      this.skPersistedScreenManagerProvider = single(() -> defaults.providePersistedScreenManager());
      this.skPersistedScreenPositionerProvider = () -> defaults.providesPersistedScreenPositioner();
      this.skReadStateStoreProvider = single(() -> defaults.provideReadStateStore(applicationProvider.get()));
      this.skRecyclerViewStrategyProvider = () -> defaults.provideRecyclerViewStrategy();
      this.skRemoteConfigProvider = single(() -> defaults.provideRemoteConfig());
      this.skRequestParamsBuilderProvider = single(() -> defaults.provideRequestParamsBuilderProvider(appConfigProvider.get(), configProvider.get()));
      this.skRouterProvider = single(() -> defaults.providesRouter());
      this.skRuntimeFrameStateManagerProvider = single(() -> defaults.provideRuntimeFrameStateManager());
      this.skScreenBackgroundHelperProvider = () -> defaults.provideScreenBackgroundHelper(imageLoaderProvider.get(),
          colorStyleHelperProvider.get(), gradientStyleHelperProvider.get(), animatorFactoryProvider.get());
      this.skStorageProvider = single(() -> defaults.provideStorageProvider(diskCacheProvider.get(), timeProvider.get(), domainKeyProvider.get()));
      this.skTextStyleHelperProvider = single(() -> defaults.provideTextStyleHelper(colorStyleHelperProvider.get(),
          typefaceCacheProvider.get(), intentHelperProvider.get()));
      this.skTheaterErrorHandlerProvider = single(() -> defaults.provideTheaterErrorHandler());
      this.skTheaterParserProvider = single(() -> defaults.provideTheaterParser(gsonProvider.get()));
      this.skTheaterRepositoryProvider = single(() -> defaults.providesTheaterRepository(appConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), theaterParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get(), followManagerProvider.get(), appRepositoryProvider.get(),
          requestParamsBuilderProvider.get()));
      this.skTheaterScreensLoadConfigProvider = single(() -> defaults.provideTheaterScreensLoadConfig());
      this.skTwitterNetworkProvider = single(() -> defaults.provideTwitterNetwork(networkProvider.get(), twitterParserProvider.get()));
      this.skTwitterParserProvider = single(() -> defaults.provideTwitterParser(gsonProvider.get()));
      this.skTypefaceCacheProvider = single(() -> defaults.provideTypefaceCache());
      this.skUiModeHelperProvider = single(() -> defaults.provideUiModeHelperProvider(applicationProvider.get()));
      this.skUserManagerProvider = single(() -> defaults.provideUserManager(applicationProvider.get(), paywallManagerProvider.get()));
      this.skVersionCheckerProvider = single(() -> defaults.provideVersionChecker());
      this.skWebChromeClientProvider = () -> defaults.provideWebChromeClient();
      this.skWebViewClientProvider = () -> defaults.provideWebViewClient();
      this.skConfigProvider = single(() -> defaults.provideConfigProvider());
      this.skGsonBuilderProvider = single(() -> defaults.provideGsonBuilder());

      this.screenKitDynamicProvider = single(() -> {
        ScreenKitDynamicProvider instance = new ScreenKitDynamicProvider();
        ScreenKitDynamicProvider_MembersInjector.create(skAnalyticsManagerProvider, skAppParserProvider,
            skAppRepositoryProvider, skAppReviewPromptPresenterProvider, skAppUpdateManagerProvider,
            skAnimatorFactoryProvider, skBarStyleApplierProvider, skBitmapSaverProvider, skCertificatePinnerProvider,
            skColorStyleHelperProvider, skDeviceInfoInterceptorProvider, skDeviceManagerProvider, skDiskCacheProvider,
            skDomainKeyProvider, skFollowManagerProvider, skFrameInjectorProvider, skGradientStyleHelperProvider,
            skImageLoaderProvider, skIntentHelperProvider, skNetworkReceiverProvider, skOfflineManagerProvider,
            skPaywallManagerProvider, skPersistedScreenManagerProvider, skPersistedScreenPositionerProvider,
            skReadStateStoreProvider, skRecyclerViewStrategyProvider, skRemoteConfigProvider,
            skRequestParamsBuilderProvider, skRouterProvider, skRuntimeFrameStateManagerProvider,
            skScreenBackgroundHelperProvider, skStorageProvider, skTextStyleHelperProvider,
            skTheaterErrorHandlerProvider, skTheaterParserProvider, skTheaterRepositoryProvider,
            skTheaterScreensLoadConfigProvider, skTwitterNetworkProvider, skTwitterParserProvider,
            skTypefaceCacheProvider, skUiModeHelperProvider, skUserManagerProvider, skVersionCheckerProvider,
            skWebChromeClientProvider, skWebViewClientProvider, skConfigProvider, skGsonBuilderProvider)
            .injectMembers(instance);
        return instance;
      });

      this.screenViewModelFactoryProvider = () -> {
        Set<ScreenViewModelEntry> entries = new LinkedHashSet<>(2);
        entries.add(fragmentsModule.providesSimpleScreenViewModelEntry(barStyleApplierProvider.get()));
        entries.add(fragmentsModule.providesEmptyScreenViewModelEntry(barStyleApplierProvider.get()));
        return fragmentsModule.providesScreenViewModelFactoryProvider(entries);
      };
      this.theaterViewModelFactoryProvider = () -> fragmentsModule.providesTheaterViewModelFactoryProvider(
          Collections.singleton(fragmentsModule.providesSimpleTheaterViewModelEntry(appConfigProvider.get(),
              appRepositoryProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get())));
    }

    private Map<Class<?>, FieldValidator> validators() {
      return Collections.<Class<?>, FieldValidator>singletonMap(ColorString.class,
          gsonModule.provideColorStringValidator(colorParserProvider.get()));
    }

    private TextScale textScale() {
      TextScale instance = new TextScale();
      TextScale_MembersInjector.injectTextScale(instance, textScalePreferenceProvider.get());
      TextScale_MembersInjector.injectTextStyleHelper(instance, textStyleHelperProvider.get());
      return instance;
    }

    @Override
    public EventBus eventBus() {
      return eventBusProvider.get();
    }

    @Override
    public Gson gson() {
      return gsonProvider.get();
    }

    @Override
    public FollowManager<?> followManager() {
      return followManagerProvider.get();
    }

    @Override
    public TypefaceCache typefaceCache() {
      return typefaceCacheProvider.get();
    }

    @Override
    public RemoteConfig remoteConfig() {
      return remoteConfigProvider.get();
    }

    @Override
    public ScreenKitDynamicProvider dynamicProvider() {
      return screenKitDynamicProvider.get();
    }

    @Override
    public ScreenKitTheaterSubcomponent.Builder<?, ?> theaterSubcomponentBuilder() {
      return new TheaterSubcomponentBuilder(this);
    }

    @Override
    public void inject(ScreenKitApplication screenKitApplication) {
      screenKitApplication.appLaunchHelper = appLaunchHelperProvider.get();
    }

    @Override
    public void inject(FrameInjected instance) {
      FrameInjected_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
      FrameInjected_MembersInjector.injectRouter(instance, routerProvider.get());
      FrameInjected_MembersInjector.injectIntentHelper(instance, intentHelperProvider.get());
      FrameInjected_MembersInjector.injectHttpClient(instance, frameHttpClientProvider.get());
      FrameInjected_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      FrameInjected_MembersInjector.injectImageUriTransformer(instance, imageUriTransformerProvider.get());
      FrameInjected_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
      FrameInjected_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      FrameInjected_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
      FrameInjected_MembersInjector.injectStateManager(instance, runtimeFrameStateManagerProvider.get());
      FrameInjected_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    }

    @Override
    public void inject(FrameViewHolderInjected instance) {
      FrameViewHolderInjected_MembersInjector.injectTextStyleHelper(instance, textStyleHelperProvider.get());
      FrameViewHolderInjected_MembersInjector.injectVersionChecker(instance, versionCheckerProvider.get());
      FrameViewHolderInjected_MembersInjector.injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    }

    @Override
    public void inject(TooltipFragment.Injected target) {
      target.viewModelFactory = (TooltipViewModelFactory.Factory) (tooltip, focusArea) -> new TooltipViewModelFactory(
          tooltip, focusArea, appRepositoryProvider.get(), appConfigProvider.get(), colorStyleHelperProvider.get());
    }

    @Override
    public void inject(TooltipView.Injected target) {
      target.textStyleHelper = textStyleHelperProvider.get();
    }

    @Override
    public void inject(ContainerInjected containerInjected) {
      containerInjected.appConfig = appConfigProvider.get();
      containerInjected.colorStyleHelper = colorStyleHelperProvider.get();
      containerInjected.eventBus = eventBusProvider.get();
      containerInjected.recyclerViewStrategy = recyclerViewStrategyProvider.get();
      containerInjected.schedulersProvider = schedulersProvider.get();
    }

    @Override
    public void inject(FrameAdapter.Injected target) {
      target.appConfig = appConfigProvider.get();
      target.colorStyleHelper = colorStyleHelperProvider.get();
      target.gradientStyleHelper = gradientStyleHelperProvider.get();
      target.textScale = textScale();
      target.viewHolderFactory = frameViewHolderRegistryProvider.get();
    }

    @Override
    public void inject(TextView textView) {
      textView.appConfig = appConfigProvider.get();
    }

    @Override
    public void inject(BaseContainerScreenFragment.Injected injected) {
      injected.screenViewModelFactoryProvider = screenViewModelFactoryProvider.get();
    }

    @Override
    public void inject(CustomHttpHeadersFragment.Injected customHttpHeadersFragment) {
      customHttpHeadersFragment.customHttpSettings = customHttpSettingsProvider.get();
    }

    @Override
    public void inject(SKAppSettingsFragment.Injected injected) {
      injected.appConfig = appConfigProvider.get();
      injected.httpCache = httpCacheProvider.get();
      injected.persistenceManager = persistenceManagerProvider.get();
      injected.readStateStore = readStateStoreProvider.get();
    }

    @Override
    public void inject(BaseTheaterFragment.Injected injected) {
      BaseTheaterFragment_Injected_MembersInjector.injectAppConfig(injected, appConfigProvider.get());
      BaseTheaterFragment_Injected_MembersInjector.injectTheaterViewModelFactoryProvider(injected, theaterViewModelFactoryProvider.get());
      BaseTheaterFragment_Injected_MembersInjector.injectErrorHandler(injected, theaterErrorHandlerProvider.get());
      BaseTheaterFragment_Injected_MembersInjector.injectPersistedScreenManager(injected, persistedScreenManagerProvider.get());
    }

    @Override
    public void inject(DataTransforms injected) {
      injected.frameRegistry = frameRegistryProvider.get();
    }

    @Override
    public void inject(WebViewActivity injected) {
      injected.uiModeHelper = uiModeHelperProvider.get();
      injected.versionChecker = versionCheckerProvider.get();
      injected.sKWebViewClient = webViewClientProvider.get();
      injected.skWebChromeClient = webChromeClientProvider.get();
      injected.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(ScheduledEventBroadcastReceiver.Injected target) {
      target.eventBus = eventBusProvider.get();
    }
  }

  private static final class TheaterSubcomponentBuilder extends ScreenKitTheaterSubcomponent.DefaultBuilder {
    private final ScreenKitComponentImpl app;
    private Activity activity;
    private ScreenKitTheaterDynamicProviderModule module;

    TheaterSubcomponentBuilder(ScreenKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public TheaterSubcomponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public TheaterSubcomponentBuilder setScreenKitTheaterDynamicProviderModule(ScreenKitTheaterDynamicProviderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ScreenKitTheaterSubcomponent _build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new TheaterSubcomponentImpl(app);
    }
  }

  private static final class TheaterSubcomponentImpl extends ScreenKitTheaterSubcomponent {
    private final ScreenKitComponentImpl app;
    private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider = TheaterActivityViewModelFactory::new;

    TheaterSubcomponentImpl(ScreenKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public ScreenKitScreenSubcomponent.Builder<?, ?> screenSubcomponentBuilder() {
      return new ScreenSubcomponentBuilder(app);
    }

    @Override
    public ScreenKitTheaterDynamicProvider dynamicProvider() {
      return new ScreenKitTheaterDynamicProvider();
    }

    @Override
    public void inject(PersistedScreenPresenterInjected presenter) {
      PersistedScreenPresenterInjected_MembersInjector.injectPersistedScreenPositioner(presenter, app.persistedScreenPositionerProvider.get());
    }

    @Override
    public void inject(TheaterActivity.Injected instance) {
      TheaterActivity_Injected_MembersInjector.injectAppConfig(instance, app.appConfigProvider.get());
      TheaterActivity_Injected_MembersInjector.injectRouter(instance, app.routerProvider.get());
      TheaterActivity_Injected_MembersInjector.injectTextScaleCycler(instance, app.textScaleCyclerProvider.get());
      TheaterActivity_Injected_MembersInjector.injectImageLoader(instance, app.imageLoaderProvider.get());
      TheaterActivity_Injected_MembersInjector.injectRequestParamsBuilder(instance, app.requestParamsBuilderProvider.get());
      TheaterActivity_Injected_MembersInjector.injectColorStyleHelper(instance, app.colorStyleHelperProvider.get());
      TheaterActivity_Injected_MembersInjector.injectBarStyleApplier(instance, app.barStyleApplierProvider.get());
      TheaterActivity_Injected_MembersInjector.injectAppRepository(instance, app.appRepositoryProvider.get());
      TheaterActivity_Injected_MembersInjector.injectTheaterRepository(instance, app.theaterRepositoryProvider.get());
      TheaterActivity_Injected_MembersInjector.injectEventBus(instance, app.eventBusProvider.get());
      TheaterActivity_Injected_MembersInjector.injectSchedulersProvider(instance, app.schedulersProvider.get());
      TheaterActivity_Injected_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
      TheaterActivity_Injected_MembersInjector.injectAppReviewPromptManager(instance, app.appReviewPromptManagerProvider.get());
      TheaterActivity_Injected_MembersInjector.injectTheaterScreensLoadConfig(instance, app.theaterScreensLoadConfigProvider.get());
    }
  }

  private static final class ScreenSubcomponentBuilder extends ScreenKitScreenSubcomponent.DefaultBuilder {
    private final ScreenKitComponentImpl app;
    private ScreenKitScreenDynamicProviderModule module;

    ScreenSubcomponentBuilder(ScreenKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public ScreenSubcomponentBuilder setScreenKitScreenDynamicProviderModule(ScreenKitScreenDynamicProviderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ScreenKitScreenSubcomponent _build() {
      return new ScreenSubcomponentImpl(app);
    }
  }

  private static final class ScreenSubcomponentImpl extends ScreenKitScreenSubcomponent {
    private final ScreenKitComponentImpl app;

    ScreenSubcomponentImpl(ScreenKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public ScreenKitScreenDynamicProvider dynamicProvider() {
      return new ScreenKitScreenDynamicProvider();
    }

    @Override
    public void inject(BaseContainerView.Injected injected) {
      injected.appConfig = app.appConfigProvider.get();
      injected.backgroundHelper = app.screenBackgroundHelperProvider.get();
      injected.frameInjector = app.frameInjectorProvider.get();
      injected.networkReceiver = app.networkReceiverProvider.get();
      injected.paywallManager = app.paywallManagerProvider.get();
      injected.requestParamsBuilder = app.requestParamsBuilderProvider.get();
      injected.schedulersProvider = app.schedulersProvider.get();
      injected.userManager = app.userManagerProvider.get();
    }
  }
}
