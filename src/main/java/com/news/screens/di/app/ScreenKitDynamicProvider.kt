/*
 * Collects ScreenKit dependency providers in one singleton so that callers can ask it for
 * ready-made instances. The constructor is empty, so every field stays null until the injector has
 * run setter injection on this object. Each provide method reads its field with !! and calls
 * get(). Calling one before injection, or after the field was set back to null, throws a
 * NullPointerException. The fields hold Providers rather than instances, so a dependency is not
 * fetched from its binding until its provide method runs. Both the public setters and the open
 * methods let a subclass or caller substitute other implementations.
 */
package com.news.screens.di.app

import com.google.gson.GsonBuilder
import com.news.screens.analytics.AnalyticsManager
import com.news.screens.frames.FrameInjector
import com.news.screens.frames.states.RuntimeFrameStateManager
import com.news.screens.paywall.PaywallManager
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.network.twitter.TwitterNetwork
import com.news.screens.repository.network.twitter.TwitterParser
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.parse.AppParser
import com.news.screens.repository.parse.TheaterParser
import com.news.screens.repository.persistence.DiskCache
import com.news.screens.repository.persistence.StorageProvider
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.Router
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterScreensLoadConfig
import com.news.screens.ui.theater.fragment.PersistedScreenManager
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.ui.web.SKWebChromeClient
import com.news.screens.ui.web.SKWebViewClient
import com.news.screens.user.UserManager
import com.news.screens.util.AppUpdateManager
import com.news.screens.util.DeviceInfoInterceptor
import com.news.screens.util.DeviceManager
import com.news.screens.util.TypefaceCache
import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter
import com.news.screens.util.background.ScreenBackgroundHelper
import com.news.screens.util.background.animators.AnimatorFactory
import com.news.screens.util.bitmaps.BitmapSaver
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.readstate.ReadStateStore
import com.news.screens.util.remoteconfig.RemoteConfig
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.GradientStyleHelper
import com.news.screens.util.styles.TextStyleHelper
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import okhttp3.CertificatePinner

/**
 * Holds the ScreenKit providers set through setter injection and hands out their instances on demand.
 */
@Singleton
open class ScreenKitDynamicProvider @Inject constructor() {

    @set:Inject
    @setparam:ScreenKit
    var defaultAnalyticsManagerProvider: Provider<AnalyticsManager>? = null

    /**
     * The star projection accepts any AppParser parameterisation. As a result, providesAppParser
     * returns AppParser<*>, and callers cannot pass typed input to it without a cast.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultAppParserProvider: Provider<AppParser<*>>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultAppRepositoryProvider: Provider<AppRepository>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultAppReviewPromptPresenterProvider: Provider<AppReviewPromptPresenter>? = null

    /**
     * This field has no Provider suffix, unlike most of its neighbours. It is read only by
     * provideAppUpdateManager.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultAppUpdateManager: Provider<AppUpdateManager>? = null

    /**
     * The name differs from providesBackgroundChangeAnimatorFactory, which reads it, so search by
     * the AnimatorFactory type when tracing where it is used.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultBackgroundChangeAnimatorFactorProvider: Provider<AnimatorFactory>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultBarStyleApplier: Provider<BarStyleApplier>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultBitmapSaverProvider: Provider<BitmapSaver>? = null

    /**
     * Holds a provider of an OkHttp CertificatePinner. The pins come from the bound
     * implementation, and providesCertificatePinner returns whatever get() yields without changing
     * it.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultCertificatePinner: Provider<CertificatePinner>? = null
    @set:Inject
    @setparam:ScreenKit
    var defaultColorStyleHelperProvider: Provider<ColorStyleHelper>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultDeviceInfoInterceptorProvider: Provider<DeviceInfoInterceptor>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultDeviceManagerProvider: Provider<DeviceManager>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultDiskCacheProvider: Provider<DiskCache>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultDomainKeyProvider: Provider<DomainKeyProvider>? = null

    /**
     * This is a star-projected FollowManager, like the AppParser field. Code that needs a concrete
     * type argument must cast the value returned by providesFollowManager.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultFollowManagerProvider: Provider<FollowManager<*>>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultFrameInjectorProvider: Provider<FrameInjector>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultGradientStyleHelperProvider: Provider<GradientStyleHelper>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultImageLoaderProvider: Provider<ImageLoader>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultIntentHelperProvider: Provider<IntentHelper>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultNetworkReceiver: Provider<NetworkReceiver>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultOfflineManagerProvider: Provider<OfflineManager>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultPaywallManagerProvider: Provider<PaywallManager>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultPersistedScreenManager: Provider<PersistedScreenManager>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultPersistedScreenPositionerProvider: Provider<PersistedScreenPositioner>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultReadStateStoreProvider: Provider<ReadStateStore>? = null

    /**
     * This is a star-projected RecyclerViewStrategy, so the layout-specific type is lost at this
     * boundary and must be restored by the caller.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultRecyclerViewStrategyProvider: Provider<RecyclerViewStrategy<*>>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultRemoteConfigProvider: Provider<RemoteConfig>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultRequestParamsBuilderProvider: Provider<RequestParamsBuilder>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultRouterProvider: Provider<Router>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultRuntimeFrameStateManagerProvider: Provider<RuntimeFrameStateManager>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultScreenBackgroundHelperProvider: Provider<ScreenBackgroundHelper>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultStorageProvider: Provider<StorageProvider>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultTextStyleHelperProvider: Provider<TextStyleHelper>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultTheaterErrorHandlerProvider: Provider<TheaterErrorHandler>? = null

    /**
     * This is a star-projected TheaterParser, which providesTheaterParser returns unchanged as
     * TheaterParser<*>.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultTheaterParserProvider: Provider<TheaterParser<*>>? = null

    /**
     * This field has no Provider suffix, unlike most of its neighbours. It is read only by
     * providesTheaterRepository.
     */
    @set:Inject
    @setparam:ScreenKit
    var defaultTheaterRepository: Provider<TheaterRepository>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultTheaterScreensLoadConfigProvider: Provider<TheaterScreensLoadConfig>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultTwitterNetworkProvider: Provider<TwitterNetwork>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultTwitterParserProvider: Provider<TwitterParser>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultTypefaceCacheProvider: Provider<TypefaceCache>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultUiModeHelperProvider: Provider<UiModeHelper>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultUserManagerProvider: Provider<UserManager>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultVersionCheckerProvider: Provider<VersionChecker>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultWebChromeClientProvider: Provider<SKWebChromeClient>? = null

    @set:Inject
    @setparam:ScreenKit
    var defaultWebViewClientProvider: Provider<SKWebViewClient>? = null

    /**
     * This field has no default prefix but is injected the same way. It is a Provider of a
     * ConfigProvider, so get() yields the ConfigProvider itself.
     */
    @set:Inject
    @setparam:ScreenKit
    var configProvider: Provider<ConfigProvider>? = null

    /**
     * The field holds a Provider of GsonBuilder, so each call to providesGsonBuilder goes back to
     * the binding. If that binding is unscoped, callers get separate builders, and configuring one
     * does not affect another.
     */
    @set:Inject
    @setparam:ScreenKit
    var gsonBuilderProvider: Provider<GsonBuilder>? = null

    /**
     * The field is read at call time, so reassigning defaultAppUpdateManager later changes what
     * this returns. If the field is null, the !! operator throws a NullPointerException.
     */
    open fun provideAppUpdateManager(): AppUpdateManager = defaultAppUpdateManager!!.get()

    /**
     * Returns the interceptor exactly as the provider builds it. Nothing here adds it to an HTTP
     * client; that is up to the caller.
     */
    open fun provideDeviceInfoInterceptor(): DeviceInfoInterceptor = defaultDeviceInfoInterceptorProvider!!.get()

    open fun provideDeviceManager(): DeviceManager = defaultDeviceManagerProvider!!.get()

    open fun provideNetworkReceiver(): NetworkReceiver = defaultNetworkReceiver!!.get()

    /**
     * Whether repeated calls return one shared AnalyticsManager depends on the scope of the
     * ScreenKit binding behind the provider, not on this class.
     */
    open fun providesAnalyticsManager(): AnalyticsManager = defaultAnalyticsManagerProvider!!.get()

    open fun providesAppParser(): AppParser<*> = defaultAppParserProvider!!.get()

    open fun providesAppRepository(): AppRepository = defaultAppRepositoryProvider!!.get()

    open fun providesAppReviewPromptPresenter(): AppReviewPromptPresenter = defaultAppReviewPromptPresenterProvider!!.get()

    /**
     * The method name spells out Factory, while the field it reads keeps its own spelling. Both
     * refer to the same AnimatorFactory binding.
     */
    open fun providesBackgroundChangeAnimatorFactory(): AnimatorFactory = defaultBackgroundChangeAnimatorFactorProvider!!.get()

    open fun providesBarStyleApplier(): BarStyleApplier = defaultBarStyleApplier!!.get()

    open fun providesBitmapSaver(): BitmapSaver = defaultBitmapSaverProvider!!.get()

    /**
     * This method is open, like every provide method here, so a subclass can return a different
     * pinner without changing the injection setup.
     */
    open fun providesCertificatePinner(): CertificatePinner = defaultCertificatePinner!!.get()

    open fun providesColorStyleHelper(): ColorStyleHelper = defaultColorStyleHelperProvider!!.get()

    /**
     * This method reads configProvider, which is the only field in the set that has no default
     * prefix.
     */
    open fun providesConfigProvider(): ConfigProvider = configProvider!!.get()

    open fun providesDiskCache(): DiskCache = defaultDiskCacheProvider!!.get()

    open fun providesDomainKeyProvider(): DomainKeyProvider = defaultDomainKeyProvider!!.get()

    open fun providesFollowManager(): FollowManager<*> = defaultFollowManagerProvider!!.get()

    open fun providesFrameInjector(): FrameInjector = defaultFrameInjectorProvider!!.get()

    /**
     * The method name says FrameStateManager, but it returns the RuntimeFrameStateManager from
     * defaultRuntimeFrameStateManagerProvider.
     */
    open fun providesFrameStateManager(): RuntimeFrameStateManager = defaultRuntimeFrameStateManagerProvider!!.get()

    open fun providesGradientStyleHelper(): GradientStyleHelper = defaultGradientStyleHelperProvider!!.get()

    /**
     * Callers usually configure the returned builder before calling create(). If the binding is
     * unscoped, each call returns a fresh builder, so changes made to one builder do not carry
     * over to the next call.
     */
    open fun providesGsonBuilder(): GsonBuilder = gsonBuilderProvider!!.get()

    open fun providesImageLoader(): ImageLoader = defaultImageLoaderProvider!!.get()

    open fun providesIntentHelper(): IntentHelper = defaultIntentHelperProvider!!.get()

    open fun providesOfflineManager(): OfflineManager = defaultOfflineManagerProvider!!.get()

    open fun providesPaywallManager(): PaywallManager = defaultPaywallManagerProvider!!.get()

    open fun providesPersistedScreenManager(): PersistedScreenManager = defaultPersistedScreenManager!!.get()

    open fun providesPersistedScreenPositioner(): PersistedScreenPositioner = defaultPersistedScreenPositionerProvider!!.get()

    open fun providesReadStateStore(): ReadStateStore = defaultReadStateStoreProvider!!.get()

    /**
     * The result is RecyclerViewStrategy<*>, so callers cannot pass typed arguments to it without
     * a cast.
     */
    open fun providesRecyclerViewStrategy(): RecyclerViewStrategy<*> = defaultRecyclerViewStrategyProvider!!.get()

    open fun providesRemoteConfig(): RemoteConfig = defaultRemoteConfigProvider!!.get()

    open fun providesRequestParamsBuilder(): RequestParamsBuilder = defaultRequestParamsBuilderProvider!!.get()

    open fun providesRouter(): Router = defaultRouterProvider!!.get()

    open fun providesScreenBackgroundHelper(): ScreenBackgroundHelper = defaultScreenBackgroundHelperProvider!!.get()

    /**
     * The field is named defaultStorageProvider with no extra Provider suffix, and it holds a
     * Provider of StorageProvider.
     */
    open fun providesStorageProvider(): StorageProvider = defaultStorageProvider!!.get()

    open fun providesTextStyleHelper(): TextStyleHelper = defaultTextStyleHelperProvider!!.get()

    open fun providesTheaterErrorHandler(): TheaterErrorHandler = defaultTheaterErrorHandlerProvider!!.get()

    open fun providesTheaterParser(): TheaterParser<*> = defaultTheaterParserProvider!!.get()

    /**
     * The field has no Provider suffix, but it is still a Provider, and get() runs on each call.
     */
    open fun providesTheaterRepository(): TheaterRepository = defaultTheaterRepository!!.get()

    open fun providesTheaterScreensLoadConfig(): TheaterScreensLoadConfig = defaultTheaterScreensLoadConfigProvider!!.get()

    open fun providesTwitterNetwork(): TwitterNetwork = defaultTwitterNetworkProvider!!.get()

    open fun providesTwitterParser(): TwitterParser = defaultTwitterParserProvider!!.get()

    open fun providesTypefaceCache(): TypefaceCache = defaultTypefaceCacheProvider!!.get()

    /**
     * Despite the Provider suffix in its name, this method returns the UiModeHelper obtained from
     * get(), not the provider.
     */
    open fun providesUiModeHelperProvider(): UiModeHelper = defaultUiModeHelperProvider!!.get()

    /**
     * A null field raises a NullPointerException here rather than returning a fallback
     * UserManager.
     */
    open fun providesUserManager(): UserManager = defaultUserManagerProvider!!.get()

    open fun providesVersionChecker(): VersionChecker = defaultVersionCheckerProvider!!.get()

    open fun providesWebChromeClient(): SKWebChromeClient = defaultWebChromeClientProvider!!.get()

    /**
     * There is no fallback for a missing provider, as in the other methods. Callers must run only
     * after the injector has filled in this singleton.
     */
    open fun providesWebViewClient(): SKWebViewClient = defaultWebViewClientProvider!!.get()
}
