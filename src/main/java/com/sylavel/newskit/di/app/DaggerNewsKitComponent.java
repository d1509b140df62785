package com.sylavel.newskit.di.app;

import com.news.screens.di.app.*;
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

import androidx.work.WorkManager;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.data.NKPermissionsManager;
import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.data.ReelLocationManager;
import com.sylavel.newskit.data.framedata.DataService;
import com.sylavel.newskit.data.framedata.DataUpdater;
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
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule;
import com.sylavel.newskit.di.audioplayer.AudioPlayerModule;
import com.sylavel.newskit.di.audioplayer.AudioPlayerSubcomponent;
import com.sylavel.newskit.di.pdf.PdfDynamicProvider;
import com.sylavel.newskit.di.pdf.PdfDynamicProviderDefaultsModule;
import com.sylavel.newskit.di.pdf.PdfSubcomponent;
import com.sylavel.newskit.frame.PdfFrameInjected;
import com.sylavel.newskit.ui.pdf.PdfActivity;
import com.sylavel.newskit.ui.pdf.PdfActivity_MembersInjector;
import com.sylavel.newskit.ui.pdf.PdfIntentHelper;
import com.sylavel.newskit.ui.pdf.glide.GlidePdfPageRendererAdapter;
import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProvider;
import com.sylavel.newskit.di.screen.NewsKitScreenDynamicProviderModule;
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProvider;
import com.sylavel.newskit.di.theater.NewsKitTheaterDynamicProviderModule;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider;
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider;
import com.sylavel.newskit.downloads.provider.WorkerProvider;
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper;
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler;
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl;
import com.sylavel.newskit.file.FileManager;
import com.sylavel.newskit.frame.BannerFrame;
import com.sylavel.newskit.frame.BaseArticleFrame;
import com.sylavel.newskit.frame.BookmarkedArticleFrame;
import com.sylavel.newskit.frame.EmptyBookmarkFrame;
import com.sylavel.newskit.frame.ExpandableFrame;
import com.sylavel.newskit.frame.FollowFrameInjected;
import com.sylavel.newskit.frame.LocationFrame;
import com.sylavel.newskit.frame.RadioListFrame;
import com.sylavel.newskit.frame.ScreenFrame;
import com.sylavel.newskit.frame.ScrollingGalleryFrame;
import com.sylavel.newskit.frame.ShareQuoteFrame;
import com.sylavel.newskit.frame.TextToSpeechFrame;
import com.sylavel.newskit.frame.TickerListFrame;
import com.sylavel.newskit.frame.TwitterFrame;
import com.sylavel.newskit.frame.BrightcoveFrame;
import com.sylavel.newskit.util.Network_Factory;
import com.sylavel.newskit.frame.BrightcoveFrame_BrightcoveViewHolder_MembersInjector;
import com.sylavel.newskit.frame.OoyalaFrame;
import com.sylavel.newskit.frame.OoyalaFrame_ViewHolder_MembersInjector;
import com.sylavel.newskit.frame.VimeoFrame;
import com.sylavel.newskit.frame.WeatherFrame;
import com.sylavel.newskit.frame.WebEmbedFrame;
import com.sylavel.newskit.frame.WebViewFrame;
import com.sylavel.newskit.frame.YouTubeFrame;
import com.sylavel.newskit.frame.audio.AudioPlayerService;
import com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector;
import com.sylavel.newskit.frame.audio.WakeLocker;
import com.sylavel.newskit.push.PushIntentHandler;
import com.sylavel.newskit.ui.ArticleShareContent;
import com.sylavel.newskit.ui.DeepLinkActivity;
import com.sylavel.newskit.ui.article.ArticleScreenView;
import com.sylavel.newskit.ui.article.BrightcoveFrameActivity;
import com.sylavel.newskit.ui.article.BrightcoveFrameActivity_MembersInjector;
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity;
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity;
import com.sylavel.newskit.ui.article.InterstitialTrigger;
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity;
import com.sylavel.newskit.ui.collection.BookmarkManager;
import com.sylavel.newskit.ui.collection.BookmarkScreenView;
import com.sylavel.newskit.ui.collection.CollectionScreenView;
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity;
import com.sylavel.newskit.ui.rating.AppRating;
import com.sylavel.newskit.ui.settings.NKAppSettingsFragment;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector;
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService_MembersInjector;
import com.sylavel.newskit.util.TextToSpeechHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import android.support.v4.media.session.MediaSessionCompat;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.sylavel.newskit.audio.AudioConfig;
import com.sylavel.newskit.audio.api.AudioHelper;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaControllerManager;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.audio.api.MediaSessionManager;
import com.sylavel.newskit.audio.api.PlayerManager;
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper;
import com.sylavel.newskit.audio.app.AudioService;
import com.sylavel.newskit.audio.app.AudioService_Injected_MembersInjector;
import com.sylavel.newskit.audio.app.widget.AudioControlView;
import com.sylavel.newskit.audio.app.widget.AudioControlView_Injected_MembersInjector;
import com.sylavel.newskit.audio.di.AudioDynamicProviderDefaultsModule;
import com.sylavel.newskit.audio.di.AudioDynamicProviderModule;
import com.sylavel.newskit.audio.di.AudioSubcomponent;
import com.sylavel.newskit.audio.frame.AudioFrame;
import com.sylavel.newskit.audio.frame.AudioFrame_Injected_MembersInjector;
import com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame;
import com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame_Injected_MembersInjector;
import com.sylavel.newskit.audio.frame.SleepTimerFrame;
import com.sylavel.newskit.audio.frame.SleepTimerFrame_SleepTimerInjected_MembersInjector;
import com.sylavel.newskit.remotemedia.GoogleRemoteMediaConfig;
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService;
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService_Injected_MembersInjector;
import com.sylavel.newskit.remotemedia.PackageValidator;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper;
import com.sylavel.newskit.remotemedia.api.YouTubeCastManager;
import com.sylavel.newskit.remotemedia.di.GoogleRemoteMediaDynamicProvider;
import com.sylavel.newskit.remotemedia.di.GoogleRemoteMediaDynamicProviderDefaultsModule;
import com.sylavel.newskit.remotemedia.di.GoogleRemoteMediaDynamicProviderModule;
import com.sylavel.newskit.remotemedia.di.GoogleRemoteMediaSubcomponent;
import com.sylavel.newskit.remotemedia.frame.YouTubeChromecastFrame;
import com.sylavel.newskit.remotemedia.library.MusicSource;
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
 * graph of [NewsKitComponent], that is ScreenKit's graph (as in DaggerScreenKitComponent) with
 * the NewsKit modules of [NewsKitModule] on top. NewsKit's unqualified types go through
 * [NewsKitDynamicProviderModule] to the component's [NewsKitDynamicProvider], whose defaults are
 * the NewsKit-qualified bindings; the dynamic provider also overrides ScreenKit's router, app
 * parser, offline manager, intent helper and Gson builder. Singleton
 * bindings are held in DoubleCheck providers; the unqualified types go through
 * [ScreenKitDynamicProviderModule] to the component's [ScreenKitDynamicProvider], whose defaults
 * are the ScreenKit-qualified bindings of [ScreenKitDynamicProviderDefaultsModule].
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewsKitComponent {
  private DaggerNewsKitComponent() {
  }

  public static NewsKitComponent.DefaultBuilder builder() {
    return new ComponentBuilder();
  }

  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  private static final class ComponentBuilder extends NewsKitComponent.DefaultBuilder {
    private Application application;
    private SKAppConfig appConfig;
    private FrameRegistry frameRegistry;
    private TypeRegistry<Action> actionsRegistry;
    private TypeRegistry<Addition> additionsRegistry;
    private TypeRegistry<Background> backgroundsRegistry;
    private TypeRegistry<Theater<?, ?>> theaterRegistry;
    private Class<? extends VendorExtensions> vendorExtensionsType;
    private ScreenKitDynamicProviderModule screenKitDynamicProviderModule;
    private NKAppConfig nkAppConfig;
    private NewsKitDynamicProviderModule newsKitDynamicProviderModule;

    @Override
    public ComponentBuilder appConfig(NKAppConfig appConfig) {
      this.nkAppConfig = Preconditions.checkNotNull(appConfig);
      return this;
    }

    @Override
    public ComponentBuilder setNewsKitDynamicProviderModule(NewsKitDynamicProviderModule module) {
      this.newsKitDynamicProviderModule = Preconditions.checkNotNull(module);
      return this;
    }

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
    public NewsKitComponent _build() {
      Preconditions.checkBuilderRequirement(nkAppConfig, NKAppConfig.class);
      if (newsKitDynamicProviderModule == null) {
        this.newsKitDynamicProviderModule = new NewsKitDynamicProviderModule();
      }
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
      return new NewsKitComponentImpl(this);
    }
  }

  private static final class NewsKitComponentImpl extends NewsKitComponent {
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
    final Provider<NewsKitDynamicProvider> screenKitDynamicProvider;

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

    NewsKitComponentImpl(ComponentBuilder builder) {
      this.dyn = builder.screenKitDynamicProviderModule;
      this.nkDyn = builder.newsKitDynamicProviderModule;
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
        NewsKitDynamicProvider instance = new NewsKitDynamicProvider();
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
        injectNewsKitDefaults(instance);
        return instance;
      });

      this.screenViewModelFactoryProvider = () -> {
        Set<ScreenViewModelEntry> entries = new LinkedHashSet<>(4);
        entries.add(fragmentsModule.providesSimpleScreenViewModelEntry(barStyleApplierProvider.get()));
        entries.add(fragmentsModule.providesEmptyScreenViewModelEntry(barStyleApplierProvider.get()));
        entries.add(nkFragmentsModule.providesArticleScreenViewModelEntry(textScaleCyclerProvider.get(),
            bookmarkManagerProvider.get(), eventBusProvider.get(), recentlyViewedManagerProvider.get(),
            barStyleApplierProvider.get()));
        entries.add(nkFragmentsModule.providesCollectionScreenViewModelEntry(textScaleCyclerProvider.get(),
            barStyleApplierProvider.get()));
        return fragmentsModule.providesScreenViewModelFactoryProvider(entries);
      };
      this.theaterViewModelFactoryProvider = () -> {
        Set<TheaterViewModelEntry> entries = new LinkedHashSet<>(2);
        entries.add(fragmentsModule.providesSimpleTheaterViewModelEntry(appConfigProvider.get(),
            appRepositoryProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get()));
        entries.add(nkFragmentsModule.providesSimpleTheaterViewModelEntry(nkAppConfigProvider.get(),
            appRepositoryProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get()));
        return fragmentsModule.providesTheaterViewModelFactoryProvider(entries);
      };

      initializeNewsKit(builder);
    }

    // NewsKit's bindings. Not final: they are assigned after ScreenKit's, in initializeNewsKit.
    private final NewsKitDynamicProviderModule nkDyn;
    private final NewsKitDynamicProviderDefaultsModule nkDefaults = new NewsKitDynamicProviderDefaultsModule();
    private final FileModule fileModule = new FileModule();
    private final UtilsModule utilsModule = new UtilsModule();
    private final NKGsonModule nkGsonModule = new NKGsonModule();
    private final NewsKitFragmentsModule nkFragmentsModule = new NewsKitFragmentsModule();

    Provider<NKAppConfig> nkAppConfigProvider;

    // Unqualified: forwarded to the NewsKit dynamic provider.
    Provider<AppRating> appRatingProvider;
    Provider<ArticleParser> articleParserProvider;
    Provider<ArticleRepository> articleRepositoryProvider;
    Provider<BookmarkManager> bookmarkManagerProvider;
    Provider<CollectionParser> collectionParserProvider;
    Provider<CollectionRepository> collectionRepositoryProvider;
    Provider<DownloadsScheduler> downloadsSchedulerProvider;
    Provider<EditionParser> editionParserProvider;
    Provider<EditionRepository> editionRepositoryProvider;
    Provider<SavedFileParser> fileParserProvider;
    Provider<GoogleRemoteMediaParser> googleRemoteMediaParserProvider;
    Provider<GoogleRemoteMediaRepository> googleRemoteMediaRepositoryProvider;
    Provider<InterstitialTrigger> interstitialTriggerProvider;
    Provider<ReelLocationManager> locationManagerProvider;
    Provider<ManifestParser> manifestParserProvider;
    Provider<ManifestRepository> manifestRepositoryProvider;
    Provider<FileRepository> mediaFileRepositoryProvider;
    Provider<NKPermissionsManager> permissionsManagerProvider;
    Provider<PushIntentHandler> pushIntentHandlerProvider;
    Provider<RecentlyViewedManager> recentlyViewedManagerProvider;
    Provider<SearchRepository> searchRepositoryProvider;
    Provider<SearchParser> searchParserProvider;
    Provider<DataService<TickerInfo>> tickerServiceProvider;
    Provider<DataService<WeatherInfo>> weatherServiceProvider;
    Provider<WorkBackOffProvider> workBackOffProvider;
    Provider<WorkConstraintsProvider> workConstraintsProvider;
    Provider<DownloadsHelper> downloadsHelperProvider;
    Provider<FileManager> fileManagerProvider;
    Provider<TTSCacheFileRepository> ttsCacheFileRepositoryProvider;
    Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    // NewsKit-qualified defaults the dynamic provider is given.
    Provider<Router> nkRouterProvider;
    Provider<AppParser<?>> nkAppParserProvider;
    Provider<OfflineManager> nkOfflineManagerProvider;
    Provider<IntentHelper> nkIntentHelperProvider;
    Provider<GsonBuilder> nkGsonBuilderProvider;
    Provider<ArticleParser> nkArticleParserProvider;
    Provider<CollectionParser> nkCollectionParserProvider;
    Provider<GoogleRemoteMediaParser> nkGoogleRemoteMediaParserProvider;
    Provider<SearchParser> nkSearchParserProvider;
    Provider<EditionParser> nkEditionParserProvider;
    Provider<ManifestParser> nkManifestParserProvider;
    Provider<SavedFileParser> nkFileParserProvider;
    Provider<ArticleRepository> nkArticleRepositoryProvider;
    Provider<GoogleRemoteMediaRepository> nkGoogleRemoteMediaRepositoryProvider;
    Provider<CollectionRepository> nkCollectionRepositoryProvider;
    Provider<SearchRepository> nkSearchRepositoryProvider;
    Provider<EditionRepository> nkEditionRepositoryProvider;
    Provider<ManifestRepository> nkManifestRepositoryProvider;
    Provider<BookmarkManager> nkBookmarkManagerProvider;
    Provider<RecentlyViewedManager> nkRecentlyViewedManagerProvider;
    Provider<PushIntentHandler> nkPushIntentHandlerProvider;
    Provider<InterstitialTrigger> nkInterstitialTriggerProvider;
    Provider<DataService<WeatherInfo>> nkWeatherServiceProvider;
    Provider<DataService<TickerInfo>> nkTickerServiceProvider;
    Provider<AppRating> nkAppRatingProvider;
    Provider<ReelLocationManager> nkLocationManagerProvider;
    Provider<TextToSpeechHelper> nkTextToSpeechHelperProvider;
    Provider<NKPermissionsManager> nkPermissionsManagerProvider;
    Provider<TTSCacheFileRepository> nkTTSCacheFileRepositoryProvider;
    Provider<FileRepository> nkMediaFileRepositoryProvider;
    Provider<WorkBackOffProvider> nkWorkBackOffProvider;
    Provider<WorkConstraintsProvider> nkWorkConstraintsProvider;
    Provider<DownloadsHelper> nkDownloadsHelperProvider;
    Provider<DownloadsScheduler> nkDownloadsSchedulerProvider;
    Provider<FileManager> nkFileManagerProvider;

    Provider<File> mediaDirProvider;
    Provider<StorageProvider> mediaStorageProvider;
    Provider<PersistenceManager> mediaPersistenceManagerProvider;
    Provider<WorkManager> workManagerProvider;
    Provider<Set<WorkerProvider>> workerProvidersProvider;
    Provider<DataUpdater<TickerInfo>> tickerUpdaterProvider;
    Provider<DataUpdater<WeatherInfo>> weatherUpdaterProvider;

    private void initializeNewsKit(ComponentBuilder builder) {
      this.nkAppConfigProvider = InstanceFactory.create(builder.nkAppConfig);

      this.appRatingProvider = () -> nkDyn.provideAppRating();
      this.articleParserProvider = () -> nkDyn.provideArticleParser();
      this.articleRepositoryProvider = () -> nkDyn.provideArticleRepository();
      this.bookmarkManagerProvider = () -> nkDyn.provideBookmarkManager();
      this.collectionParserProvider = () -> nkDyn.provideCollectionParser();
      this.collectionRepositoryProvider = () -> nkDyn.provideCollectionRepository();
      this.downloadsSchedulerProvider = () -> nkDyn.provideDownloadsScheduler();
      this.editionParserProvider = () -> nkDyn.provideEditionParser();
      this.editionRepositoryProvider = () -> nkDyn.provideEditionRepository();
      this.fileParserProvider = () -> nkDyn.provideFileParser();
      this.googleRemoteMediaParserProvider = () -> nkDyn.provideGoogleRemoteMediaParser();
      this.googleRemoteMediaRepositoryProvider = () -> nkDyn.provideGoogleRemoteMediaRepository();
      this.interstitialTriggerProvider = () -> nkDyn.provideInterstitialTrigger();
      this.locationManagerProvider = () -> nkDyn.provideLocationManager();
      this.manifestParserProvider = () -> nkDyn.provideManifestParser();
      this.manifestRepositoryProvider = () -> nkDyn.provideManifestRepository();
      this.mediaFileRepositoryProvider = () -> nkDyn.provideMediaFileRepository();
      this.permissionsManagerProvider = () -> nkDyn.providePermissionsManager();
      this.pushIntentHandlerProvider = () -> nkDyn.providePushIntentHandler();
      this.recentlyViewedManagerProvider = () -> nkDyn.provideRecentlyViewedManager();
      this.searchRepositoryProvider = () -> nkDyn.provideSearchRepository();
      this.searchParserProvider = () -> nkDyn.provideSearchResultParser();
      this.tickerServiceProvider = () -> nkDyn.provideTickerService();
      this.weatherServiceProvider = () -> nkDyn.provideWeatherService();
      this.workBackOffProvider = () -> nkDyn.provideWorkBackOffProviderFactory();
      this.workConstraintsProvider = () -> nkDyn.provideWorkConstraintsProviderFactory();
      this.downloadsHelperProvider = () -> nkDyn.providesDownloadsHelper();
      this.fileManagerProvider = () -> nkDyn.providesFileManager();
      this.ttsCacheFileRepositoryProvider = () -> nkDyn.providesTTSCacheFileRepository();
      this.textToSpeechHelperProvider = () -> nkDyn.providesTextToSpeechHelper();

      this.nkRouterProvider = () -> utilsModule.providesRouter(intentHelperProvider.get());
      this.nkAppParserProvider = () -> utilsModule.provideAppParser(gsonProvider.get());
      this.nkIntentHelperProvider = () -> utilsModule.provideIntentHelper(applicationProvider.get(),
          nkAppConfigProvider.get(), skUtilsModule.provideVideoUriTransformer());
      this.nkGsonBuilderProvider = single(() -> nkDefaults.provideGsonBuilder(
          nkGsonModule.provideAdRuntimeTypeAdapterFactory(nkAppConfigProvider.get())));
      this.nkArticleParserProvider = single(() -> nkDefaults.provideArticleParser(gsonProvider.get()));
      this.nkCollectionParserProvider = single(() -> nkDefaults.provideCollectionParser(gsonProvider.get()));
      this.nkGoogleRemoteMediaParserProvider = single(() -> nkDefaults.provideAutomotiveParser(gsonProvider.get()));
      this.nkSearchParserProvider = single(() -> nkDefaults.provideSearchParser(gsonProvider.get()));
      this.nkEditionParserProvider = single(() -> nkDefaults.provideEditionParser(gsonProvider.get()));
      this.nkManifestParserProvider = single(() -> nkDefaults.provideManifestParser(gsonProvider.get()));
      this.nkFileParserProvider = single(() -> nkDefaults.provideFileParser(gsonProvider.get()));
      this.nkArticleRepositoryProvider = single(() -> nkDefaults.provideArticleRepository(nkAppConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), articleParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.nkGoogleRemoteMediaRepositoryProvider = single(() -> nkDefaults.provideAutomotiveRepository(nkAppConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), googleRemoteMediaParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.nkCollectionRepositoryProvider = single(() -> nkDefaults.provideCollectionRepository(nkAppConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), collectionParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.nkSearchRepositoryProvider = single(() -> nkDefaults.provideSearchRepository(nkAppConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), searchParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.nkEditionRepositoryProvider = single(() -> nkDefaults.provideEditionRepository(nkAppConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), editionParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.nkManifestRepositoryProvider = single(() -> nkDefaults.provideManifestRepository(nkAppConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), manifestParserProvider.get(), persistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.nkBookmarkManagerProvider = single(() -> nkDefaults.provideBookmarkManager(gsonProvider.get(),
          userManagerProvider.get(), nkAppConfigProvider.get(), eventBusProvider.get()));
      this.nkRecentlyViewedManagerProvider = single(() -> nkDefaults.provideRecentlyViewedManager(gsonProvider.get(),
          userManagerProvider.get(), nkAppConfigProvider.get()));
      this.nkPushIntentHandlerProvider = single(() -> nkDefaults.providePushIntentHandler(offlineManagerProvider.get()));
      this.nkInterstitialTriggerProvider = single(() -> nkDefaults.provideInterstitialTrigger(applicationProvider.get(),
          nkAppConfigProvider.get()));
      this.nkWeatherServiceProvider = () -> nkDefaults.provideWeatherService();
      this.nkTickerServiceProvider = () -> nkDefaults.provideTickerService();
      this.nkAppRatingProvider = single(() -> nkDefaults.provideAppRating(applicationProvider.get(),
          nkAppConfigProvider.get(), sharedPreferencesProvider.get()));
      this.nkLocationManagerProvider = single(() -> nkDefaults.provideLocationManager(applicationProvider.get()));
      this.nkTextToSpeechHelperProvider = single(() -> nkDefaults.provideTextToSpeechHelper(applicationProvider.get(),
          eventBusProvider.get(), ttsCacheFileRepositoryProvider.get()));
      this.nkPermissionsManagerProvider = single(() -> nkDefaults.providePermissionsManager());
      this.nkTTSCacheFileRepositoryProvider = single(() -> nkDefaults.provideTTSCacheFileRepository(applicationProvider.get()));

      this.mediaDirProvider = single(() -> fileModule.provideMediaDir(applicationProvider.get()));
      this.mediaStorageProvider = single(() -> fileModule.provideMediaStorageProvider(mediaDirProvider.get(),
          domainKeyProvider.get()));
      this.mediaPersistenceManagerProvider = single(() -> fileModule.provideMediaPersistenceManager(
          mediaStorageProvider.get(), mediaDirProvider.get(), statFsProvider.get(), domainKeyProvider.get()));
      this.nkMediaFileRepositoryProvider = single(() -> fileModule.provideMediaFileRepository(nkAppConfigProvider.get(),
          memoryCacheProvider.get(), networkProvider.get(), fileParserProvider.get(), mediaPersistenceManagerProvider.get(),
          timeProvider.get(), configProvider.get()));
      this.nkOfflineManagerProvider = single(() -> fileModule.provideNkOfflineManager(applicationProvider.get(),
          nkAppConfigProvider.get(), networkReceiverProvider.get(), persistenceManagerProvider.get(),
          sharedPreferencesProvider.get(), timeProvider.get(), appRepositoryProvider.get(), theaterRepositoryProvider.get(),
          articleRepositoryProvider.get(), editionRepositoryProvider.get(), manifestRepositoryProvider.get(),
          collectionRepositoryProvider.get(), requestParamsBuilderProvider.get(), imageLoaderProvider.get(),
          httpCacheProvider.get()));
      this.nkWorkBackOffProvider = single(() -> fileModule.provideWorkBackOffProvider());
      this.nkWorkConstraintsProvider = single(() -> fileModule.provideWorkConstraintsProvider());
      this.nkDownloadsHelperProvider = single(() -> fileModule.providesDownloadsHelper(rxSharedPreferencesProvider.get(),
          utilsModule.providesIdentifierProvider()));
      this.workManagerProvider = single(() -> fileModule.providesWorkManager(applicationProvider.get()));
      this.nkDownloadsSchedulerProvider = single(() -> fileModule.providesDownloadsScheduler(workManagerProvider.get(),
          workConstraintsProvider.get(), workBackOffProvider.get()));
      this.nkFileManagerProvider = single(() -> fileModule.providesMediaFileManager(mediaFileRepositoryProvider.get(),
          downloadsSchedulerProvider.get(), downloadsHelperProvider.get()));
      this.workerProvidersProvider = () -> Collections.singleton(
          fileModule.provideDownloadWorkerProvider(mediaFileRepositoryProvider.get()));
      this.tickerUpdaterProvider = single(() -> utilsModule.provideTickerUpdater(tickerServiceProvider.get(),
          schedulersProvider.get()));
      this.weatherUpdaterProvider = single(() -> utilsModule.provideWeatherUpdater(weatherServiceProvider.get(),
          schedulersProvider.get()));
    }

    private void injectNewsKitDefaults(NewsKitDynamicProvider instance) {
      instance.setNkRouterProvider(nkRouterProvider);
      instance.setNkAppParserProvider(nkAppParserProvider);
      instance.setNkOfflineManagerProvider(nkOfflineManagerProvider);
      instance.setNkIntentHelperProvider(nkIntentHelperProvider);
      instance.setNkGsonBuilderProvider(nkGsonBuilderProvider);
      instance.setDefaultSearchRepositoryProvider(nkSearchRepositoryProvider);
      instance.setDefaultSearchResultParserProvider(nkSearchParserProvider);
      instance.setDefaultLocationManagerProvider(nkLocationManagerProvider);
      instance.setDefaultWeatherServiceProvider(nkWeatherServiceProvider);
      instance.setDefaultTickerServiceProvider(nkTickerServiceProvider);
      instance.setDefaultPermissionsManagerProvider(nkPermissionsManagerProvider);
      instance.setDefaultWorkConstraintsProvider(nkWorkConstraintsProvider);
      instance.setDefaultDownloadsSchedulerProvider(nkDownloadsSchedulerProvider);
      instance.setDefaultDownloadsHelperProvider(nkDownloadsHelperProvider);
      instance.setDefaultWorkBackOffProvider(nkWorkBackOffProvider);
      instance.setDefaultTextToSpeechHelper(nkTextToSpeechHelperProvider);
      instance.setDefaultAppRatingProvider(nkAppRatingProvider);
      instance.setDefaultInterstitialTriggerProvider(nkInterstitialTriggerProvider);
      instance.setDefaultArticleRepositoryProvider(nkArticleRepositoryProvider);
      instance.setDefaultCollectionRepositoryProvider(nkCollectionRepositoryProvider);
      instance.setDefaultEditionRepositoryProvider(nkEditionRepositoryProvider);
      instance.setDefaultGoogleRemoteMediaRepositoryProvider(nkGoogleRemoteMediaRepositoryProvider);
      instance.setDefaultMediaFileRepositoryProvider(nkMediaFileRepositoryProvider);
      instance.setDefaultTTSCacheFileRepository(nkTTSCacheFileRepositoryProvider);
      instance.setDefaultManifestRepositoryProvider(nkManifestRepositoryProvider);
      instance.setDefaultArticleParserProvider(nkArticleParserProvider);
      instance.setDefaultCollectionParserProvider(nkCollectionParserProvider);
      instance.setDefaultEditionParserProvider(nkEditionParserProvider);
      instance.setDefaultFileParserProvider(nkFileParserProvider);
      instance.setDefaultGoogleRemoteMediaParserProvider(nkGoogleRemoteMediaParserProvider);
      instance.setDefaultManifestParserProvider(nkManifestParserProvider);
      instance.setDefaultFileManagerProvider(nkFileManagerProvider);
      instance.setDefaultRecentlyViewedManagerProvider(nkRecentlyViewedManagerProvider);
      instance.setDefaultBookmarkManagerProvider(nkBookmarkManagerProvider);
      instance.setDefaultPushIntentHandlerProvider(nkPushIntentHandlerProvider);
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
    public NewsKitDynamicProvider dynamicProvider() {
      return screenKitDynamicProvider.get();
    }

    @Override
    public NewsKitTheaterSubcomponent.Builder<?, ?> theaterSubcomponentBuilder() {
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

    @Override
    public PdfSubcomponent.Builder<?, ?> pdfSubcomponentBuilder$tsliveen() {
      return new PdfSubcomponentBuilder(this);
    }

    @Override
    public AudioPlayerSubcomponent.Builder<?, ?> audioPlayerSubcomponentBuilder() {
      return new AudioPlayerSubcomponentBuilder(this);
    }

    /**
     * The audio extensions' builder is the remote-media one, whose subcomponent holds the audio graph too.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AudioSubcomponent.Builder<AudioSubcomponent, ?> audioSubcomponentBuilder() {
      return (AudioSubcomponent.Builder) new GoogleRemoteMediaSubcomponentBuilder(this);
    }

    @Override
    public void inject(NewsKitApplication application) {
      application.nkAppConfig = nkAppConfigProvider.get();
      application.offlineManager = offlineManagerProvider.get();
      application.gson = gsonProvider.get();
      application.networkReceiver = networkReceiverProvider.get();
      application.analyticsManager = analyticsManagerProvider.get();
      application.schedulersProvider = schedulersProvider.get();
    }

    @Override
    public void inject(WorkerFactoryImpl injected) {
      injected.providers = workerProvidersProvider.get();
    }

    @Override
    public void inject(BannerFrame.Injected injected) {
      injected.fileRepository = mediaFileRepositoryProvider.get();
    }

    @Override
    public void inject(BannerFrame bannerFrame) {
    }

    @Override
    public void inject(BaseArticleFrame.ArticleFrameInjected injected) {
      injected.appConfig = appConfigProvider.get();
      injected.bookmarkManager = bookmarkManagerProvider.get();
      injected.schedulersProvider = schedulersProvider.get();
      injected.articleRepository = articleRepositoryProvider.get();
      injected.configProvider = configProvider.get();
      injected.readStateStore = readStateStoreProvider.get();
    }

    @Override
    public void inject(BookmarkedArticleFrame.BookmarkArticleFrameInjected injected) {
      injected.bookmarkManager = bookmarkManagerProvider.get();
    }

    @Override
    public void inject(EmptyBookmarkFrame.EmptyBookmarkFrameInjected injected) {
      injected.bookmarkManager = bookmarkManagerProvider.get();
    }

    @Override
    public void inject(ExpandableFrame.ViewHolder injected) {
      injected.viewHolderRegistry = frameViewHolderRegistryProvider.get();
    }

    @Override
    public void inject(FollowFrameInjected injected) {
      injected.followManager = followManagerProvider.get();
    }

    @Override
    public void inject(LocationFrame.LocationFrameInjected injected) {
      injected.reelLocationManager = locationManagerProvider.get();
    }

    @Override
    public void inject(RadioListFrame.RadioListInjected injected) {
      injected.sharedPreferences = sharedPreferencesProvider.get();
    }

    @Override
    public void inject(com.sylavel.newskit.frame.PdfBookmarkFrame pdfBookmarkFrame) {
    }

    @Override
    public void inject(ScreenFrame.ViewHolder injected) {
      injected.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(ScrollingGalleryFrame.ScrollingGalleryFrameInjected injected) {
      injected.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(ScrollingGalleryFrame.ViewHolder injected) {
    }

    @Override
    public void inject(ShareQuoteFrame.Injected injected) {
      injected.bitmapSaver = bitmapSaverProvider.get();
    }

    @Override
    public void inject(TextToSpeechFrame.Injected injected) {
      injected.eventBus = eventBusProvider.get();
      injected.ttsHelper = textToSpeechHelperProvider.get();
    }

    @Override
    public void inject(TickerListFrame tickerListFrame) {
      tickerListFrame.tickerUpdater = tickerUpdaterProvider.get();
    }

    @Override
    public void inject(TwitterFrame.Injected injected) {
      injected.intentHelper = intentHelperProvider.get();
      injected.twitterNetwork = twitterNetworkProvider.get();
      injected.uiModeHelper = uiModeHelperProvider.get();
    }

    @Override
    public void inject(BrightcoveFrame.BrightcoveViewHolder injected) {
      BrightcoveFrame_BrightcoveViewHolder_MembersInjector.injectNetwork(injected, Network_Factory.newInstance(applicationProvider.get()));
    }

    @Override
    public void inject(BrightcoveFrameActivity injected) {
      BrightcoveFrameActivity_MembersInjector.injectAppConfig(injected, appConfigProvider.get());
    }

    @Override
    public void inject(OoyalaFrame.ViewHolder injected) {
      OoyalaFrame_ViewHolder_MembersInjector.injectAppConfig(injected, nkAppConfigProvider.get());
    }

    @Override
    public void inject(VimeoFrame.ViewHolder injected) {
      injected.appConfig = nkAppConfigProvider.get();
    }

    @Override
    public void inject(WeatherFrame weatherFrame) {
      weatherFrame.weatherUpdater = weatherUpdaterProvider.get();
    }

    @Override
    public void inject(WebEmbedFrame.Injected injected) {
      injected.uiModeHelper = uiModeHelperProvider.get();
      injected.versionChecker = versionCheckerProvider.get();
    }

    @Override
    public void inject(WebViewFrame.Injected injected) {
      injected.versionChecker = versionCheckerProvider.get();
      injected.uiModeHelper = uiModeHelperProvider.get();
    }

    @Override
    public void inject(YouTubeFrame.Injected injected) {
      injected.nkAppConfig = nkAppConfigProvider.get();
    }

    @Override
    public void inject(com.sylavel.newskit.frame.audio.AudioFrame audioFrame) {
      audioFrame.audioPlayerServiceManager = NewsKitModule.providesAudioPlayerServiceManager(
          applicationProvider.get(), sharedPreferencesProvider.get());
    }

    @Override
    public void inject(ArticleShareContent.Injected injected) {
    }

    @Override
    public void inject(DeepLinkActivity injected) {
      injected.router = routerProvider.get();
    }

    @Override
    public void inject(ArticleScreenView.Injected injected) {
      injected.appReviewPromptManager = appReviewPromptManagerProvider.get();
      injected.eventBus = eventBusProvider.get();
      injected.readStateStore = readStateStoreProvider.get();
      injected.theaterRepository = theaterRepositoryProvider.get();
    }

    @Override
    public void inject(FullscreenGalleryActivity injected) {
    }

    @Override
    public void inject(FullscreenImageGalleryActivity.Injected injected) {
      injected.eventBus = eventBusProvider.get();
      injected.imageLoader = imageLoaderProvider.get();
      injected.imageUriTransformer = imageUriTransformerProvider.get();
      injected.textScale = textScale();
    }

    @Override
    public void inject(BookmarkScreenView.Injected injected) {
      injected.bookmarkManager = bookmarkManagerProvider.get();
    }

    @Override
    public void inject(CollectionScreenView.Injected injected) {
      injected.searchRepository = searchRepositoryProvider.get();
      injected.theaterRepository = theaterRepositoryProvider.get();
      injected.nkAppConfig = nkAppConfigProvider.get();
    }

    @Override
    public void inject(TabImageBackgroundAnimator injected) {
      injected.imageLoader = imageLoaderProvider.get();
    }

    @Override
    public void inject(NKAppSettingsFragment.Injected injected) {
      injected.bookmarkManager = bookmarkManagerProvider.get();
      injected.recentlyViewedManager = recentlyViewedManagerProvider.get();
    }

    @Override
    public void inject(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory injected) {
      LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectImageLoader(injected, imageLoaderProvider.get());
      LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectсollectionRepository(injected, collectionRepositoryProvider.get());
      LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectAppConfig(injected, nkAppConfigProvider.get());
      LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector.injectConfigProvider(injected, configProvider.get());
    }

    @Override
    public void inject(LatestNewsRemoteViewService injected) {
      LatestNewsRemoteViewService_MembersInjector.injectImageLoader(injected, imageLoaderProvider.get());
    }
  }

  private static final class TheaterSubcomponentBuilder extends NewsKitTheaterSubcomponent.DefaultBuilder {
    private final NewsKitComponentImpl app;
    private Activity activity;
    private ScreenKitTheaterDynamicProviderModule module;
    private NewsKitTheaterDynamicProviderModule newsKitModule;

    @Override
    public TheaterSubcomponentBuilder setNewsKitTheaterDynamicProviderModule(NewsKitTheaterDynamicProviderModule module) {
      this.newsKitModule = Preconditions.checkNotNull(module);
      return this;
    }

    TheaterSubcomponentBuilder(NewsKitComponentImpl app) {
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
    public NewsKitTheaterSubcomponent _build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new TheaterSubcomponentImpl(app);
    }
  }

  private static final class TheaterSubcomponentImpl extends NewsKitTheaterSubcomponent {
    private final NewsKitComponentImpl app;
    private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider = TheaterActivityViewModelFactory::new;

    TheaterSubcomponentImpl(NewsKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public NewsKitScreenSubcomponent.Builder<?, ?> screenSubcomponentBuilder() {
      return new ScreenSubcomponentBuilder(app);
    }

    @Override
    public NewsKitTheaterDynamicProvider dynamicProvider() {
      return new NewsKitTheaterDynamicProvider();
    }

    @Override
    public void inject(ArticleTheaterActivity.Injected injected) {
      injected.intentHelper = app.intentHelperProvider.get();
      injected.recentlyViewedManager = app.recentlyViewedManagerProvider.get();
      injected.bookmarkManager = app.bookmarkManagerProvider.get();
      injected.interstitialTrigger = app.interstitialTriggerProvider.get();
      injected.nkAppConfig = app.nkAppConfigProvider.get();
    }

    @Override
    public void inject(CollectionTheaterActivity.Injected injected) {
      injected.nkAppConfig = app.nkAppConfigProvider.get();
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

  private static final class ScreenSubcomponentBuilder extends NewsKitScreenSubcomponent.DefaultBuilder {
    private final NewsKitComponentImpl app;
    private ScreenKitScreenDynamicProviderModule module;
    private NewsKitScreenDynamicProviderModule newsKitModule;

    @Override
    public ScreenSubcomponentBuilder setNewsKitScreenDynamicProviderModule(NewsKitScreenDynamicProviderModule module) {
      this.newsKitModule = Preconditions.checkNotNull(module);
      return this;
    }

    ScreenSubcomponentBuilder(NewsKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public ScreenSubcomponentBuilder setScreenKitScreenDynamicProviderModule(ScreenKitScreenDynamicProviderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public NewsKitScreenSubcomponent _build() {
      return new ScreenSubcomponentImpl(app);
    }
  }

  private static final class ScreenSubcomponentImpl extends NewsKitScreenSubcomponent {
    private final NewsKitComponentImpl app;

    ScreenSubcomponentImpl(NewsKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public NewsKitScreenDynamicProvider dynamicProvider() {
      return new NewsKitScreenDynamicProvider();
    }

    @Override
    public void inject(ArticleScreenView.Injected injected) {
      app.inject(injected);
    }

    @Override
    public void inject(BookmarkScreenView.Injected injected) {
      app.inject(injected);
    }

    @Override
    public void inject(CollectionScreenView.Injected injected) {
      app.inject(injected);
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

  private static final class PdfSubcomponentBuilder extends PdfSubcomponent.DefaultBuilder {
    private final NewsKitComponentImpl app;
    private com.sylavel.newskit.di.pdf.PdfDynamicProviderModule module;

    PdfSubcomponentBuilder(NewsKitComponentImpl app) {
      this.app = app;
    }

    @Override
    protected PdfSubcomponentBuilder setPdfDynamicProviderModule(com.sylavel.newskit.di.pdf.PdfDynamicProviderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PdfSubcomponent _build() {
      Preconditions.checkBuilderRequirement(module, com.sylavel.newskit.di.pdf.PdfDynamicProviderModule.class);
      return new PdfSubcomponentImpl(app, module);
    }
  }

  private static final class PdfSubcomponentImpl extends PdfSubcomponent {
    private final NewsKitComponentImpl app;
    private final com.sylavel.newskit.di.pdf.PdfDynamicProviderModule pdfDyn;
    private final Provider<PdfIntentHelper> pdfIntentHelperProvider;
    private final Provider<PdfPageRenderer> pdfPageRendererProvider;
    private final Provider<PdfIntentHelper> nkPdfIntentHelperProvider;
    private final Provider<PdfPageRenderer> nkPdfPageRendererProvider;
    private final Provider<PdfDynamicProvider> pdfDynamicProvider;

    PdfSubcomponentImpl(NewsKitComponentImpl app, com.sylavel.newskit.di.pdf.PdfDynamicProviderModule pdfDyn) {
      this.app = app;
      this.pdfDyn = pdfDyn;
      this.pdfIntentHelperProvider = () -> pdfDyn.providesPdfIntentHelper();
      this.pdfPageRendererProvider = () -> pdfDyn.providesPdfPageRenderer();
      this.nkPdfIntentHelperProvider = () -> PdfDynamicProviderDefaultsModule.providesPdfIntentHelper(app.applicationProvider.get());
      this.nkPdfPageRendererProvider = single(() -> PdfDynamicProviderDefaultsModule.providesPdfPageRenderer(app.applicationProvider.get()));
      this.pdfDynamicProvider = single(() -> {
        PdfDynamicProvider instance = new PdfDynamicProvider() {
        };
        instance.setDefaultPdfIntentHelperProvider(nkPdfIntentHelperProvider);
        instance.setDefaultPdfPageRendererProvider(nkPdfPageRendererProvider);
        return instance;
      });
    }

    @Override
    protected PdfDynamicProvider dynamicProvider() {
      return pdfDynamicProvider.get();
    }

    @Override
    public void inject(PdfFrameInjected target) {
      target.fileManager = app.fileManagerProvider.get();
      target.bookmarkManager = app.bookmarkManagerProvider.get();
      target.intentHelper = pdfIntentHelperProvider.get();
    }

    @Override
    public void inject(PdfActivity target) {
      PdfActivity_MembersInjector.injectPdfPageRenderer(target, pdfPageRendererProvider.get());
    }

    @Override
    public void inject(GlidePdfPageRendererAdapter.Injected target) {
      target.pdfPageRenderer = pdfPageRendererProvider.get();
    }
  }

  private static final class AudioPlayerSubcomponentBuilder extends AudioPlayerSubcomponent.DefaultBuilder {
    private final NewsKitComponentImpl app;

    AudioPlayerSubcomponentBuilder(NewsKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public AudioPlayerSubcomponent build() {
      return new AudioPlayerSubcomponentImpl(app);
    }
  }

  private static final class AudioPlayerSubcomponentImpl extends AudioPlayerSubcomponent {
    private final NewsKitComponentImpl app;
    private final AudioPlayerModule audioPlayerModule = new AudioPlayerModule();
    private final Provider<MappingTrackSelector> trackSelectorProvider;
    private final Provider<SimpleExoPlayer> playerProvider;
    private final Provider<MediaSessionCompat> mediaSessionProvider;
    private final Provider<MediaSessionConnector> mediaSessionConnectorProvider;
    private final Provider<WakeLocker> wakeLockerProvider;

    AudioPlayerSubcomponentImpl(NewsKitComponentImpl app) {
      this.app = app;
      this.trackSelectorProvider = single(() -> audioPlayerModule.provideTrackSelector(app.applicationProvider.get()));
      this.playerProvider = single(() -> audioPlayerModule.providePlayer(app.applicationProvider.get(), trackSelectorProvider.get()));
      this.mediaSessionProvider = single(() -> audioPlayerModule.provideMediaSession(app.applicationProvider.get()));
      this.mediaSessionConnectorProvider = single(() -> audioPlayerModule.provideMediaSessionConnector(mediaSessionProvider.get()));
      this.wakeLockerProvider = single(() -> audioPlayerModule.provideWakeLocker(app.applicationProvider.get()));
    }

    @Override
    public void inject(AudioPlayerService audioPlayerService) {
      AudioPlayerService_MembersInjector.injectSharedPreferences(audioPlayerService, app.sharedPreferencesProvider.get());
      AudioPlayerService_MembersInjector.injectWakeLocker(audioPlayerService, wakeLockerProvider.get());
      AudioPlayerService_MembersInjector.injectEventBus(audioPlayerService, app.eventBusProvider.get());
      AudioPlayerService_MembersInjector.injectImageLoader(audioPlayerService, app.imageLoaderProvider.get());
      AudioPlayerService_MembersInjector.injectPlayer(audioPlayerService, playerProvider.get());
      AudioPlayerService_MembersInjector.injectMediaSession(audioPlayerService, mediaSessionProvider.get());
      AudioPlayerService_MembersInjector.injectMediaSessionConnector(audioPlayerService, mediaSessionConnectorProvider.get());
      AudioPlayerService_MembersInjector.injectTrackSelector(audioPlayerService, trackSelectorProvider.get());
    }
  }

  private static final class GoogleRemoteMediaSubcomponentBuilder extends GoogleRemoteMediaSubcomponent.DefaultBuilder {
    private final NewsKitComponentImpl app;
    private AudioConfig audioConfig;
    private GoogleRemoteMediaConfig googleRemoteMediaConfig;
    private AudioDynamicProviderModule audioDynamicProviderModule;
    private GoogleRemoteMediaDynamicProviderModule googleRemoteMediaDynamicProviderModule;

    GoogleRemoteMediaSubcomponentBuilder(NewsKitComponentImpl app) {
      this.app = app;
    }

    @Override
    public GoogleRemoteMediaSubcomponentBuilder audioConfig(AudioConfig audioConfig) {
      this.audioConfig = Preconditions.checkNotNull(audioConfig);
      return this;
    }

    @Override
    public GoogleRemoteMediaSubcomponentBuilder googleRemoteMediaConfig(GoogleRemoteMediaConfig googleRemoteMediaConfig) {
      this.googleRemoteMediaConfig = Preconditions.checkNotNull(googleRemoteMediaConfig);
      return this;
    }

    @Override
    public GoogleRemoteMediaSubcomponentBuilder setAudioDynamicProviderModule(AudioDynamicProviderModule module) {
      this.audioDynamicProviderModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public GoogleRemoteMediaSubcomponentBuilder setAutomotiveDynamicProviderModule(GoogleRemoteMediaDynamicProviderModule module) {
      this.googleRemoteMediaDynamicProviderModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public GoogleRemoteMediaSubcomponent _build() {
      Preconditions.checkBuilderRequirement(audioDynamicProviderModule, AudioDynamicProviderModule.class);
      Preconditions.checkBuilderRequirement(googleRemoteMediaDynamicProviderModule, GoogleRemoteMediaDynamicProviderModule.class);
      Preconditions.checkBuilderRequirement(audioConfig, AudioConfig.class);
      Preconditions.checkBuilderRequirement(googleRemoteMediaConfig, GoogleRemoteMediaConfig.class);
      return new GoogleRemoteMediaSubcomponentImpl(app, audioDynamicProviderModule, googleRemoteMediaDynamicProviderModule, audioConfig, googleRemoteMediaConfig);
    }
  }

  private static final class GoogleRemoteMediaSubcomponentImpl extends GoogleRemoteMediaSubcomponent {
    private final NewsKitComponentImpl app;
    private final AudioDynamicProviderDefaultsModule audioDefaults = new AudioDynamicProviderDefaultsModule();
    private final GoogleRemoteMediaDynamicProviderDefaultsModule remoteDefaults = new GoogleRemoteMediaDynamicProviderDefaultsModule();
    private final Provider<AudioConfig> audioConfigProvider;
    private final Provider<GoogleRemoteMediaConfig> googleRemoteMediaConfigProvider;
    private final Provider<AudioHelper> audioHelperProvider;
    private final Provider<AnalyticsListener> analyticsListenerProvider;
    private final Provider<AudioIntentHelper> audioIntentHelperProvider;
    private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;
    private final Provider<MediaControllerManager> mediaControllerManagerProvider;
    private final Provider<MediaModelTransform> mediaModelTransformProvider;
    private final Provider<MediaNotificationHelper> mediaNotificationHelperProvider;
    private final Provider<MediaSessionConnectorHelper> mediaSessionConnectorHelperProvider;
    private final Provider<MediaSessionManager> mediaSessionManagerProvider;
    private final Provider<PlayerManager> playerManagerProvider;
    private final Provider<GoogleRemoteMediaModelTransform> googleRemoteMediaModelTransformProvider;
    private final Provider<GoogleRemoteMediaSessionConnectorHelper> googleRemoteMediaSessionConnectorHelperProvider;
    private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;
    private final Provider<PackageValidator> packageValidatorProvider;
    private final Provider<MusicSource> musicSourceProvider;
    private final Provider<YouTubeCastManager> youTubeCastManagerProvider;
    private final Provider<AnalyticsListener> nkAnalyticsListenerProvider;
    private final Provider<AudioHelper> nkAudioHelperProvider;
    private final Provider<AudioIntentHelper> nkAudioIntentHelperProvider;
    private final Provider<MediaBrowserHelper> nkMediaBrowserHelperProvider;
    private final Provider<MediaControllerManager> nkMediaControllerManagerProvider;
    private final Provider<MediaModelTransform> nkMediaModelTransformProvider;
    private final Provider<MediaNotificationHelper> nkMediaNotificationHelperProvider;
    private final Provider<MediaSessionConnectorHelper> nkMediaSessionConnectorHelperProvider;
    private final Provider<MediaSessionManager> nkMediaSessionManagerProvider;
    private final Provider<PlayerManager> nkPlayerManagerProvider;
    private final Provider<GoogleRemoteMediaModelTransform> grmGoogleRemoteMediaModelTransformProvider;
    private final Provider<DefaultDataSourceFactory> grmDefaultDataSourceFactoryProvider;
    private final Provider<GoogleRemoteMediaSessionConnectorHelper> grmGoogleRemoteMediaSessionConnectorHelperProvider;
    private final Provider<MusicSource> grmMusicSourceProvider;
    private final Provider<PlayerManager> grmCastPlayerManagerProvider;
    private final Provider<PackageValidator> grmPackageValidatorProvider;
    private final Provider<MediaBrowserHelper> grmMediaBrowserHelperProvider;
    private final Provider<MediaNotificationHelper> grmCastMediaNotificationHelperProvider;
    private final Provider<YouTubeCastManager> grmYouTubeCastManagerProvider;
    private final Provider<GoogleRemoteMediaDynamicProvider> googleRemoteMediaDynamicProvider;

    GoogleRemoteMediaSubcomponentImpl(NewsKitComponentImpl app, AudioDynamicProviderModule audioDyn,
        GoogleRemoteMediaDynamicProviderModule remoteDyn, AudioConfig audioConfig,
        GoogleRemoteMediaConfig googleRemoteMediaConfig) {
      this.app = app;
      this.audioConfigProvider = InstanceFactory.create(audioConfig);
      this.googleRemoteMediaConfigProvider = InstanceFactory.create(googleRemoteMediaConfig);
      this.audioHelperProvider = single(() -> audioDyn.provideAudioHelper());
      this.analyticsListenerProvider = single(() -> audioDyn.providesAnalyticsListener());
      this.audioIntentHelperProvider = single(() -> audioDyn.providesAudioIntentHelper());
      this.mediaBrowserHelperProvider = single(() -> audioDyn.providesMediaBrowserHelper());
      this.mediaControllerManagerProvider = () -> audioDyn.providesMediaControllerManager();
      this.mediaModelTransformProvider = single(() -> audioDyn.providesMediaModelTransform());
      this.mediaNotificationHelperProvider = single(() -> audioDyn.providesMediaNotificationHelper());
      this.mediaSessionConnectorHelperProvider = single(() -> audioDyn.providesMediaSessionConnectorHelper());
      this.mediaSessionManagerProvider = single(() -> audioDyn.providesMediaSessionManager());
      this.playerManagerProvider = single(() -> audioDyn.providesPlayerManager());
      this.googleRemoteMediaModelTransformProvider = single(() -> remoteDyn.providesAutomotiveMediaModelTransform());
      this.googleRemoteMediaSessionConnectorHelperProvider = single(() -> remoteDyn.providesAutomotiveMediaSessionConnectorHelper());
      this.defaultDataSourceFactoryProvider = single(() -> remoteDyn.providesDefaultDataSourceFactory());
      this.packageValidatorProvider = single(() -> remoteDyn.providesPackageValidator());
      this.musicSourceProvider = single(() -> remoteDyn.providesMusicSource());
      this.youTubeCastManagerProvider = single(() -> remoteDyn.providesYouTubeCastManager());
      this.nkAnalyticsListenerProvider = () -> audioDefaults.provideAnalyticsListener(app.eventBusProvider.get());
      this.nkAudioHelperProvider = () -> audioDefaults.provideAudioHelper(app.applicationProvider.get(), app.imageLoaderProvider.get());
      this.nkAudioIntentHelperProvider = () -> audioDefaults.provideAudioIntentHelper(app.applicationProvider.get());
      this.nkMediaBrowserHelperProvider = () -> audioDefaults.provideMediaBrowserHelper(app.applicationProvider.get());
      this.nkMediaControllerManagerProvider = () -> audioDefaults.provideMediaControllerManager(app.applicationProvider.get(), mediaBrowserHelperProvider.get());
      this.nkMediaModelTransformProvider = () -> audioDefaults.provideMediaModelTransform();
      this.nkMediaNotificationHelperProvider = () -> audioDefaults.provideMediaNotificationHelper(app.applicationProvider.get(), audioConfigProvider.get(), app.versionCheckerProvider.get(), audioIntentHelperProvider.get(), app.imageLoaderProvider.get());
      this.nkMediaSessionConnectorHelperProvider = () -> audioDefaults.provideMediaSessionConnectorHelper(mediaModelTransformProvider.get());
      this.nkMediaSessionManagerProvider = () -> audioDefaults.provideMediaSessionManager(app.applicationProvider.get(), playerManagerProvider.get());
      this.nkPlayerManagerProvider = () -> audioDefaults.providePlayerManager(app.applicationProvider.get(), mediaSessionConnectorHelperProvider.get(), analyticsListenerProvider.get(), audioHelperProvider.get());
      this.grmGoogleRemoteMediaModelTransformProvider = () -> remoteDefaults.provideAutomotiveMediaModelTransform(app.gsonProvider.get(), app.applicationProvider.get());
      this.grmDefaultDataSourceFactoryProvider = () -> remoteDefaults.providesDefaultDataSourceFactory(app.applicationProvider.get());
      this.grmGoogleRemoteMediaSessionConnectorHelperProvider = () -> remoteDefaults.providesAutomotiveMediaSessionConnectorHelper(app.applicationProvider.get(), defaultDataSourceFactoryProvider.get(), musicSourceProvider.get(), googleRemoteMediaModelTransformProvider.get());
      this.grmMusicSourceProvider = () -> remoteDefaults.providesMusicSource(app.googleRemoteMediaRepositoryProvider.get(), googleRemoteMediaModelTransformProvider.get());
      this.grmCastPlayerManagerProvider = () -> remoteDefaults.provideCastPlayerManager(app.applicationProvider.get(), googleRemoteMediaConfigProvider.get(), mediaSessionConnectorHelperProvider.get(), analyticsListenerProvider.get(), googleRemoteMediaModelTransformProvider.get(), audioHelperProvider.get());
      this.grmPackageValidatorProvider = () -> remoteDefaults.providesPackageValidator(app.applicationProvider.get());
      this.grmMediaBrowserHelperProvider = () -> remoteDefaults.provideMediaBrowserHelper(app.applicationProvider.get());
      this.grmCastMediaNotificationHelperProvider = () -> remoteDefaults.provideCastMediaNotificationHelper(app.applicationProvider.get(), googleRemoteMediaConfigProvider.get(), app.versionCheckerProvider.get(), audioIntentHelperProvider.get(), app.imageLoaderProvider.get());
      this.grmYouTubeCastManagerProvider = () -> remoteDefaults.provideYouTubeCastManager(app.applicationProvider.get());
      this.googleRemoteMediaDynamicProvider = single(() -> {
        GoogleRemoteMediaDynamicProvider instance = new GoogleRemoteMediaDynamicProvider();
        instance.setDefaultAnalyticsListenerProvider(nkAnalyticsListenerProvider);
        instance.setDefaultAudioHelperProvider(nkAudioHelperProvider);
        instance.setDefaultAudioIntentHelperProvider(nkAudioIntentHelperProvider);
        instance.setDefaultMediaBrowserHelper(nkMediaBrowserHelperProvider);
        instance.setDefaultMediaControllerManager(nkMediaControllerManagerProvider);
        instance.setDefaultMediaModelTransformProvider(nkMediaModelTransformProvider);
        instance.setDefaultMedianNotificationHelperProvider(nkMediaNotificationHelperProvider);
        instance.setDefaultMediaSessionConnectorHelperProvider(nkMediaSessionConnectorHelperProvider);
        instance.setDefaultMediaSessionManagerProvider(nkMediaSessionManagerProvider);
        instance.setDefaultPlayerManageProvider(nkPlayerManagerProvider);
        instance.setDefaultGoogleRemoteMediaModelTransformProvider(grmGoogleRemoteMediaModelTransformProvider);
        instance.setDefaultGoogleRemoteMediaSessionConnectorHelperProvider(grmGoogleRemoteMediaSessionConnectorHelperProvider);
        instance.setDefaultCastPlayerManagerProvider(grmCastPlayerManagerProvider);
        instance.setDefaultPackageValidatorProvider(grmPackageValidatorProvider);
        instance.setDefaultAutomotiveMediaBrowserHelper(grmMediaBrowserHelperProvider);
        instance.setDefaultCastNotificationHelper(grmCastMediaNotificationHelperProvider);
        instance.setDefaultMusicSourceProvider(grmMusicSourceProvider);
        instance.setDefaultYouTubeCastManager(grmYouTubeCastManagerProvider);
        instance.setDefaultDataSourceProvider(grmDefaultDataSourceFactoryProvider);
        return instance;
      });
    }

    @Override
    public GoogleRemoteMediaDynamicProvider dynamicProvider() {
      return googleRemoteMediaDynamicProvider.get();
    }

    @Override
    public void inject(AudioService.Injected injected) {
      AudioService_Injected_MembersInjector.injectAudioConfig(injected, audioConfigProvider.get());
      AudioService_Injected_MembersInjector.injectVersionChecker(injected, app.versionCheckerProvider.get());
      AudioService_Injected_MembersInjector.injectPlayerManager(injected, playerManagerProvider.get());
      AudioService_Injected_MembersInjector.injectMediaSessionManager(injected, mediaSessionManagerProvider.get());
      AudioService_Injected_MembersInjector.injectNotificationHelper(injected, mediaNotificationHelperProvider.get());
      AudioService_Injected_MembersInjector.injectMediaBrowserHelper(injected, mediaBrowserHelperProvider.get());
    }

    @Override
    public void inject(AudioControlView.Injected injected) {
      AudioControlView_Injected_MembersInjector.injectTextStyleHelper(injected, app.textStyleHelperProvider.get());
    }

    @Override
    public void inject(AudioFrame.Injected injected) {
      AudioFrame_Injected_MembersInjector.injectMediaBrowserHelper(injected, mediaBrowserHelperProvider.get());
      AudioFrame_Injected_MembersInjector.injectMediaModelTransform(injected, mediaModelTransformProvider.get());
      AudioFrame_Injected_MembersInjector.injectAudioHelper(injected, audioHelperProvider.get());
    }

    @Override
    public void inject(AudioTextToSpeechFrame.Injected injected) {
      AudioTextToSpeechFrame_Injected_MembersInjector.injectMediaControllerManager(injected, mediaControllerManagerProvider.get());
      AudioTextToSpeechFrame_Injected_MembersInjector.injectMediaModelTransform(injected, mediaModelTransformProvider.get());
    }

    @Override
    public void inject(SleepTimerFrame.SleepTimerInjected injected) {
      SleepTimerFrame_SleepTimerInjected_MembersInjector.injectIntentHelper(injected, audioIntentHelperProvider.get());
    }

    @Override
    public void inject(YouTubeChromecastFrame.Injected injected) {
      injected.youtubeCastManager = youTubeCastManagerProvider.get();
    }

    @Override
    public void inject(NKGoogleRemoteMediaService.Injected injected) {
      NKGoogleRemoteMediaService_Injected_MembersInjector.injectMediaSource(injected, musicSourceProvider.get());
      NKGoogleRemoteMediaService_Injected_MembersInjector.injectPackageValidator(injected, packageValidatorProvider.get());
      NKGoogleRemoteMediaService_Injected_MembersInjector.injectDefaultDataSourceFactory(injected, defaultDataSourceFactoryProvider.get());
      NKGoogleRemoteMediaService_Injected_MembersInjector.injectMediaModelTransform(injected, googleRemoteMediaModelTransformProvider.get());
    }
  }
}
