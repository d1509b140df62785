/*
 * Supplies the default Dagger bindings for the screen kit's `@ScreenKit`-qualified types. Some are
 * real implementations and some are classes named as stubs (intent helper, remote config, offline
 * manager, router). Most bindings are `@Singleton`, so each consumer in the component shares one
 * instance. Eight providers are unscoped and build a new object on every injection: the bar style
 * applier, background helper, bitmap saver, screen positioner, recycler strategy, both web clients
 * and the view pool. Dependencies chain through the module: `UiModeHelper` and `ColorParser` feed
 * `ColorStyleHelper`, which feeds the gradient, text, bar and background helpers. `DiskCache`
 * feeds the storage provider, and the parsers, `FollowManager` and `AppRepository` converge in the
 * theater repository.
 */
package com.news.screens.di.app

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.events.EventScheduler
import com.news.screens.events.EventSchedulerImpl
import com.news.screens.ui.misc.intent.SKIntentHelper
import com.news.screens.ui.misc.intent.SKIntentHelperImpl

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.analytics.AnalyticsManager
import com.news.screens.events.EventBus
import com.news.screens.frames.FrameInjector
import com.news.screens.frames.states.RuntimeFrameStateManager
import com.news.screens.frames.states.RuntimeFrameStateManagerImpl
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.VendorExtensions
import com.news.screens.network.CertificatePin
import com.news.screens.paywall.BasicPaywallManager
import com.news.screens.paywall.PaywallManager
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.local.metadata.FollowMetadata
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.network.RequestParamsBuilderImpl
import com.news.screens.repository.network.twitter.TwitterNetwork
import com.news.screens.repository.network.twitter.TwitterNetworkImpl
import com.news.screens.repository.network.twitter.TwitterParser
import com.news.screens.repository.network.twitter.TwitterParserImpl
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.offline.StubOfflineManager
import com.news.screens.repository.parse.AppCoreParser
import com.news.screens.repository.parse.AppParser
import com.news.screens.repository.parse.TheaterCoreParser
import com.news.screens.repository.parse.TheaterParser
import com.news.screens.repository.persistence.DiskCache
import com.news.screens.repository.persistence.DiskCacheImpl
import com.news.screens.repository.persistence.DiskLruStorageProvider
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.persistence.StorageProvider
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.repository.persistence.domain.DomainKeyProviderImpl
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.AppRepositoryImpl
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.repository.repositories.TheaterRepositoryImpl
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.StubRouter
import com.news.screens.ui.layoutmanager.BasicRecyclerViewStrategy
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy
import com.news.screens.ui.misc.actionmodeMonitor.ActionModeMonitorImpl
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.ui.misc.intent.StubIntentHelper
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.theater.TheaterScreensLoadConfig
import com.news.screens.ui.theater.fragment.PersistedScreenManager
import com.news.screens.ui.theater.fragment.PersistedScreenManagerImpl
import com.news.screens.ui.theater.fragment.error.DefaultTheaterErrorHandler
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPositionerImpl
import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner
import com.news.screens.ui.tools.GlideImageLoader
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.ui.web.SKWebChromeClient
import com.news.screens.ui.web.SKWebViewClient
import com.news.screens.user.BasicUserManager
import com.news.screens.user.UserManager
import com.news.screens.util.AppUpdateManager
import com.news.screens.util.AppUpdateManagerImpl
import com.news.screens.util.DeviceInfoInterceptor
import com.news.screens.util.DeviceManager
import com.news.screens.util.DeviceManagerImpl
import com.news.screens.util.TypefaceCache
import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter
import com.news.screens.util.appreviewprompt.AppReviewPromptPresenterImpl
import com.news.screens.util.background.ScreenBackgroundHelper
import com.news.screens.util.background.ScreenBackgroundHelperImpl
import com.news.screens.util.background.animators.AnimatorFactory
import com.news.screens.util.background.animators.FadeOutAnimatorFactory
import com.news.screens.util.bitmaps.BitmapSaver
import com.news.screens.util.bitmaps.BitmapSaverImpl
import com.news.screens.util.color.ColorParser
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.config.SKConfigProvider
import com.news.screens.util.readstate.ReadStateStore
import com.news.screens.util.readstate.ReadStateStoreImpl
import com.news.screens.util.remoteconfig.RemoteConfig
import com.news.screens.util.remoteconfig.StubRemoteConfig
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.ColorStyleHelperImpl
import com.news.screens.util.styles.GradientStyleHelper
import com.news.screens.util.styles.GradientStyleHelperImpl
import com.news.screens.util.styles.TextStyleHelper
import com.news.screens.util.styles.TextStyleHelperImpl
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.styles.UiModeHelperImpl
import com.news.screens.util.time.TimeProvider
import com.news.screens.util.versions.VersionChecker
import com.news.screens.util.versions.VersionCheckerImpl

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.CertificatePinner

/**
 * Default set of providers - implementations or stubs.
 */
@Module
internal class ScreenKitDynamicProviderDefaultsModule {

    /**
     * The analytics manager is a singleton wrapping the injected `EventBus`, so all analytics
     * share that one bus instance.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        eventBus: EventBus
    ): AnalyticsManager {
        return AnalyticsManager(eventBus)
    }

    /**
     * The binding is star-projected so any `AppParser` can sit behind it. `providesAppRepository`
     * casts it to `AppParser<App<*>>`. Generic erasure means that cast never checks the type
     * argument at runtime, so a parser of another model type would only fail where its results are
     * used.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideAppParser(
        gson: Gson
    ): AppParser<*> {
        return AppCoreParser(
            gson
        )
    }

    /**
     * Takes no dependencies, so the one shared presenter is created with nothing from the graph.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideAppReviewPromptPresenter(): AppReviewPromptPresenter {
        return AppReviewPromptPresenterImpl()
    }

    /**
     * The update manager shares the app config and the same `PersistenceManager` used by both
     * repositories below.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideAppUpdateManager(
        appConfig: SKAppConfig,
        persistenceManager: PersistenceManager
    ): AppUpdateManager {
        return AppUpdateManagerImpl(appConfig, persistenceManager)
    }

    @ScreenKit
    @Provides
    fun provideBarStyleApplier(
        imageLoader: ImageLoader,
        colorStyleHelper: ColorStyleHelper,
        versionChecker: VersionChecker,
        appConfig: SKAppConfig
    ): BarStyleApplier {
        return BarStyleApplier(
            imageLoader,
            colorStyleHelper,
            versionChecker,
            appConfig
        )
    }

    /**
     * Also unscoped, so each screen gets a fresh background helper. The fade-out animator factory
     * and the style helpers it wraps are shared singletons.
     */
    @ScreenKit
    @Provides
    fun provideScreenBackgroundHelper(
        imageLoader: ImageLoader,
        colorStyleHelper: ColorStyleHelper,
        gradientStyleHelper: GradientStyleHelper,
        animatorFactory: AnimatorFactory
    ): ScreenBackgroundHelper {
        return ScreenBackgroundHelperImpl(
            imageLoader,
            colorStyleHelper,
            gradientStyleHelper,
            animatorFactory
        )
    }

    /**
     * `DiskCacheStrategy.RESOURCE` makes Glide write only the decoded, transformed image to disk,
     * not the original downloaded data. Every image passes through the injected
     * `ImageUriTransformer` first.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideImageLoader(
        imageUriTransformer: ImageUriTransformer
    ): ImageLoader {
        return GlideImageLoader(
            imageUriTransformer,
            diskCacheStrategy = DiskCacheStrategy.RESOURCE
        )
    }

    /**
     * `ActionModeMonitorImpl` is constructed inline rather than injected. The single text style
     * helper therefore owns a monitor that no other binding can reach. The intent helper passed in
     * is whatever `provideIntentHelper` returns.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideTextStyleHelper(
        colorStyleHelper: ColorStyleHelper,
        typefaceCache: TypefaceCache,
        intentHelper: IntentHelper
    ): TextStyleHelper {
        return TextStyleHelperImpl(
            colorStyleHelper,
            typefaceCache,
            intentHelper,
            ActionModeMonitorImpl()
        )
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideConfigProvider(): ConfigProvider {
        return SKConfigProvider
    }

    /**
     * Bound to the `AnimatorFactory` type that `provideScreenBackgroundHelper` consumes, so
     * background changes there use the fade-out factory.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideBackgroundChangeAnimatorFactory(): AnimatorFactory {
        return FadeOutAnimatorFactory()
    }

    /**
     * This is the hub of the styling graph. The gradient helper, text helper, bar style applier
     * and background helper all receive this one instance, so they share how UI mode and colors
     * are resolved.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideColorStyleHelper(
        uiModeHelper: UiModeHelper,
        colorParser: ColorParser
    ): ColorStyleHelper {
        return ColorStyleHelperImpl(
            uiModeHelper,
            colorParser
        )
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideDomainKeyProvider(): DomainKeyProvider {
        return DomainKeyProviderImpl()
    }

    /**
     * Returns an empty builder with no type adapters or settings. Whatever is registered on it
     * later belongs to the single shared builder.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideGsonBuilder(): GsonBuilder {
        return GsonBuilder()
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideIntentHelper(): IntentHelper {
        return StubIntentHelper()
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideRemoteConfig(): RemoteConfig {
        return StubRemoteConfig()
    }

    /**
     * Built from the same app config and config provider as the repositories. The theater
     * repository receives this instance to form its requests.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideRequestParamsBuilderProvider(
        appConfig: SKAppConfig,
        configProvider: ConfigProvider
    ): RequestParamsBuilder {
        return RequestParamsBuilderImpl(
            appConfig,
            configProvider
        )
    }

    /**
     * Wraps the `Application` context, so the device manager lives as long as the process.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideDeviceManager(
        application: Application
    ): DeviceManager {
        return DeviceManagerImpl(
            application
        )
    }

    /**
     * The `DeviceManager` argument is the singleton from `provideDeviceManager`. The interceptor
     * and any other consumer therefore see the same device state.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideDeviceInfoInterceptor(
        application: Application,
        deviceManagerUtils: DeviceManager
    ): DeviceInfoInterceptor {
        return DeviceInfoInterceptor(
            application,
            deviceManagerUtils
        )
    }

    /**
     * The user manager below depends on this binding, so it is built before the user manager.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun providePaywallManager(): PaywallManager {
        return BasicPaywallManager()
    }

    @ScreenKit
    @Provides
    @Singleton
    fun providePersistedScreenManager(): PersistedScreenManager {
        return PersistedScreenManagerImpl()
    }

    /**
     * `RuntimeFrameStateManagerImpl` is an object, so every consumer of this binding shares one
     * state holder.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideRuntimeFrameStateManager(): RuntimeFrameStateManager {
        return RuntimeFrameStateManagerImpl
    }

    /**
     * This default injector adds nothing. `inject` ignores the type, id and vendor extensions and
     * returns the very list it was given. For example, a screen with three frames comes back with
     * the same three frames in the same order.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideFrameInjector(): FrameInjector {
        return object :
            FrameInjector {
            override fun inject(
                type: Int,
                id: String,
                frames: List<FrameParams>,
                vendorExtensions: VendorExtensions?
            ): List<FrameParams> {
                return frames
            }
        }
    }

    /**
     * Built from the application and the paywall manager. The follow manager takes this user
     * manager, so following is tied to it.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideUserManager(
        application: Application,
        paywallManager: PaywallManager
    ): UserManager {
        return BasicUserManager(
            application,
            paywallManager
        )
    }

    /**
     * The `FollowMetadata` class token tells the follow manager which concrete type to read and
     * write with Gson. The binding is exposed as `FollowManager<*>`, and the theater repository
     * receives exactly this instance.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideFollowManager(
        gson: Gson,
        userManager: UserManager,
        appConfig: SKAppConfig
    ): FollowManager<*> {
        return FollowManager<FollowMetadata>(
            FollowMetadata::class.java,
            gson,
            userManager,
            appConfig
        )
    }

    /**
     * Holds the application context, so stored read state is not bound to any single screen.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideReadStateStore(
        application: Application
    ): ReadStateStore {
        return ReadStateStoreImpl(application)
    }

    /**
     * The storage provider reads and writes through the singleton disk cache from
     * `provideDiskCache`. It uses the time provider for time values and the domain key provider
     * for keys.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideStorageProvider(
        diskCache: DiskCache,
        timeProvider: TimeProvider,
        domainKeyProvider: DomainKeyProvider
    ): StorageProvider {
        return DiskLruStorageProvider(diskCache, timeProvider, domainKeyProvider)
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideOfflineManager(): OfflineManager {
        return StubOfflineManager()
    }

    /**
     * Unscoped, so each injection creates a new saver. It checks platform versions through the
     * shared `VersionChecker`.
     */
    @ScreenKit
    @Provides
    fun provideBitmapSaver(
        versionChecker: VersionChecker
    ): BitmapSaver {
        return BitmapSaverImpl(versionChecker)
    }

    @ScreenKit
    @Provides
    @Singleton
    fun providesRouter(): Router {
        return StubRouter()
    }

    /**
     * `getDefaultRepositoryDomain()` is called once, when the singleton is built. Changes the
     * provider might make afterwards do not reach this repository. The parser cast relies on the
     * same erasure described at `provideAppParser`.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun providesAppRepository(
        appConfig: SKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: AppParser<*>,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): AppRepository {
        return AppRepositoryImpl(
            appConfig,
            memoryCache,
            network,
            parser as AppParser<App<*>>,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }

    /**
     * One receiver tied to the application context is shared by every consumer.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideNetworkReceiver(
        app: Application
    ): NetworkReceiver {
        return NetworkReceiver(app)
    }

    /**
     * The theater repository needs `FollowManager`, `AppRepository` and `RequestParamsBuilder`, so
     * Dagger builds those before it. It reads the default repository domain once at construction,
     * as the app repository does. The `TheaterParser` cast is unchecked in the same way.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun providesTheaterRepository(
        appConfig: SKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: TheaterParser<*>,
        persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider,
        followManager: FollowManager<*>,
        appRepository: AppRepository,
        requestParamsBuilder: RequestParamsBuilder
    ): TheaterRepository {
        return TheaterRepositoryImpl(
            appConfig,
            memoryCache,
            network,
            parser as TheaterParser<Theater<*, *>>,
                persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain(),
            followManager,
            appRepository,
            requestParamsBuilder
        )
    }

    @ScreenKit
    @Provides
    fun providesPersistedScreenPositioner(): PersistedScreenPositioner {
        return PersistedScreenPositionerImpl()
    }

    /**
     * The configured size is converted to `Long` before multiplying, so large values cannot
     * overflow `Int`. For example, 50 becomes 50 × 1024 × 1024 = 52,428,800. A value of 4096 gives
     * 4,294,967,296, which only fits because the math is done in `Long`. The base directory comes
     * from the `repository-cache` named binding.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideDiskCache(
        @Named("repository-cache")
        baseDir: File,
        appConfig: SKAppConfig
    ): DiskCache {
        return DiskCacheImpl(
            baseDir,
            appConfig.diskCacheSize.toLong().times(1024).times(1024),
            3
        )
    }

    /**
     * Gradients resolve their colors through the shared color helper, so they follow the same
     * UI-mode rules as plain colors.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideGradientStyleHelper(
        colorStyleHelper: ColorStyleHelper
    ): GradientStyleHelper {
        return GradientStyleHelperImpl(colorStyleHelper)
    }

    /**
     * The UI mode helper reads from the application context. Everything that resolves colors
     * depends on it through `ColorStyleHelper`.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideUiModeHelperProvider(
        app: Application
    ): UiModeHelper {
        return UiModeHelperImpl(app)
    }

    /**
     * One typeface cache is shared, and the text style helper receives it.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideTypefaceCache(): TypefaceCache {
        return TypefaceCache()
    }

    /**
     * Twitter requests go through the same `Network` singleton as the repositories, and responses
     * are handed to the parser below.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideTwitterNetwork(
        network: Network,
        parser: TwitterParser
    ): TwitterNetwork {
        return TwitterNetworkImpl(network, parser)
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideTwitterParser(
        gson: Gson
    ): TwitterParser {
        return TwitterParserImpl(gson)
    }

    /**
     * For each configured pin, its host pattern is added together with all of its pins, spread as
     * varargs. When a pattern appears twice, OkHttp keeps both entries. With an empty
     * `certificatePins` list the builder produces a pinner with no pins, so no host is pinned.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideCertificatePinner(appConfig: SKAppConfig): CertificatePinner {
        val builder = CertificatePinner.Builder()

        for (pin: CertificatePin in appConfig.certificatePins) {
            builder.add(pin.pattern, *pin.pins.toTypedArray())
        }

        return builder.build()
    }

    /**
     * Star-projected like the app parser, and cast to `TheaterParser<Theater<*, *>>` in
     * `providesTheaterRepository`.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideTheaterParser(
        gson: Gson
    ): TheaterParser<*> {
        return TheaterCoreParser(
            gson
        )
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideTheaterErrorHandler(): TheaterErrorHandler {
        return DefaultTheaterErrorHandler()
    }

    /**
     * The bar style applier and bitmap saver both receive this one checker.
     */
    @ScreenKit
    @Provides
    @Singleton
    fun provideVersionChecker(): VersionChecker {
        return VersionCheckerImpl()
    }

    @ScreenKit
    @Provides
    @Singleton
    fun provideTheaterScreensLoadConfig(): TheaterScreensLoadConfig {
        return TheaterScreensLoadConfig(0)
    }

    /**
     * Unscoped, so each recycler view gets its own strategy object.
     */
    @ScreenKit
    @Provides
    fun provideRecyclerViewStrategy(): RecyclerViewStrategy<*> {
        return BasicRecyclerViewStrategy()
    }

    /**
     * A new chrome client is made per injection, so one web view's client state never leaks into
     * another.
     */
    @ScreenKit
    @Provides
    fun provideWebChromeClient(): SKWebChromeClient {
        return SKWebChromeClient()
    }

    @ScreenKit
    @Provides
    fun provideWebViewClient(): SKWebViewClient {
        return SKWebViewClient()
    }

    companion object {
        /** Timed events go through AlarmManager to ScheduledEventBroadcastReceiver. */
        @JvmStatic
        @Provides
        @Singleton
        fun provideEventScheduler(application: Application): EventScheduler =
            EventSchedulerImpl(application, application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        /**
         * Unscoped, so each injection creates a separate pool. Views are only recycled between
         * recycler views handed the same pool instance.
         */
        @JvmStatic
        @Provides
        fun provideRecycledViewPool(): RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

        @JvmStatic
        @Provides
        @Singleton
        fun provideSKIntentHelper(application: Application): SKIntentHelper = SKIntentHelperImpl(application)
    }
}
