/*
 * Exposes to Dagger a wide set of app services, such as analytics, parsers, repositories,
 * networking, styling, web clients, user and update handling, but builds none of them here. Every
 * @Provides method returns what the matching method on the object from the inherited
 * dynamicProviderOrThrow returns. The module keeps no state of its own, and its only link between
 * methods is that shared provider. Whatever the inherited property does when no provider is
 * available applies to every binding alike. No binding is scoped, so Dagger calls the method each
 * time a dependent needs one, and whether the same object comes back is up to the provider.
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

import dagger.Module
import dagger.Provides

import okhttp3.CertificatePinner

/**
 * The type argument makes dynamicProviderOrThrow a ScreenKitDynamicProvider, which is why each
 * method can call a provides method on it directly. A new binding here also needs a matching
 * method on that provider type.
 */
@Module
class ScreenKitDynamicProviderModule : DynamicProviderModule<ScreenKitDynamicProvider>() {

    /**
     * Dagger keys a binding by its return type, not by the method name. Another module in the same
     * component that also provides AnalyticsManager, or any other type listed here, would
     * therefore be a duplicate binding.
     */
    @Provides
    fun providesAnalyticsManager(): AnalyticsManager {
        return dynamicProviderOrThrow.providesAnalyticsManager()
    }

    /**
     * The star projection is part of the binding key, so injection sites must ask for AppParser<*>
     * rather than a concretely typed AppParser. The same holds for FollowManager,
     * RecyclerViewStrategy and TheaterParser below.
     */
    @Provides
    fun providesAppParser(): AppParser<*> {
        return dynamicProviderOrThrow.providesAppParser()
    }

    @Provides
    fun providesAppRepository(): AppRepository {
        return dynamicProviderOrThrow.providesAppRepository()
    }

    /**
     * Any certificate pins come from the CertificatePinner that the provider builds; this module
     * adds none and changes none.
     */
    @Provides
    fun providesCertificatePinner(): CertificatePinner {
        return dynamicProviderOrThrow.providesCertificatePinner()
    }

    @Provides
    fun providesDiskCache(): DiskCache {
        return dynamicProviderOrThrow.providesDiskCache()
    }

    @Provides
    fun providesDomainKeyProvider(): DomainKeyProvider {
        return dynamicProviderOrThrow.providesDomainKeyProvider()
    }

    /**
     * The module method says provide while the provider method says provides. Only the return type
     * matters to Dagger, so renaming either side leaves injection unchanged as long as the call
     * here is kept in step.
     */
    @Provides
    fun provideFollowManager(): FollowManager<*> {
        return dynamicProviderOrThrow.providesFollowManager()
    }

    @Provides
    fun providesFrameInjector(): FrameInjector {
        return dynamicProviderOrThrow.providesFrameInjector()
    }

    /**
     * The builder is handed on as is, so anything that configures it or creates a Gson from it
     * works on whatever instance the provider returns.
     */
    @Provides
    fun providesGsonBuilder(): GsonBuilder {
        return dynamicProviderOrThrow.providesGsonBuilder()
    }

    @Provides
    fun providesImageLoader(): ImageLoader {
        return dynamicProviderOrThrow.providesImageLoader()
    }

    @Provides
    fun providesIntentHelper(): IntentHelper {
        return dynamicProviderOrThrow.providesIntentHelper()
    }

    @Provides
    fun providesPaywallManager(): PaywallManager {
        return dynamicProviderOrThrow.providesPaywallManager()
    }

    @Provides
    fun providesPersistedScreenPositioner(): PersistedScreenPositioner {
        return dynamicProviderOrThrow.providesPersistedScreenPositioner()
    }

    /**
     * Here the module name says Persistence while the forwarded call and the return type say
     * PersistedScreenManager. The binding is keyed by PersistedScreenManager.
     */
    @Provides
    fun providesPersistenceScreenManager(): PersistedScreenManager {
        return dynamicProviderOrThrow.providesPersistedScreenManager()
    }

    @Provides
    fun providesStorageProvider(): StorageProvider {
        return dynamicProviderOrThrow.providesStorageProvider()
    }

    @Provides
    fun providesRequestParamsBuilder(): RequestParamsBuilder {
        return dynamicProviderOrThrow.providesRequestParamsBuilder()
    }

    @Provides
    fun providesRouter(): Router {
        return dynamicProviderOrThrow.providesRouter()
    }

    /**
     * This forwards to providesFrameStateManager, but Dagger binds the result under
     * RuntimeFrameStateManager, the declared return type.
     */
    @Provides
    fun providesRuntimeFrameStateManager(): RuntimeFrameStateManager {
        return dynamicProviderOrThrow.providesFrameStateManager()
    }

    @Provides
    fun providesColorStyleHelper(): ColorStyleHelper {
        return dynamicProviderOrThrow.providesColorStyleHelper()
    }

    @Provides
    fun providesGradientStyleHelper(): GradientStyleHelper {
        return dynamicProviderOrThrow.providesGradientStyleHelper()
    }

    @Provides
    fun providesTextStyleHelper(): TextStyleHelper {
        return dynamicProviderOrThrow.providesTextStyleHelper()
    }

    @Provides
    fun providesTheaterErrorHandler(): TheaterErrorHandler {
        return dynamicProviderOrThrow.providesTheaterErrorHandler()
    }

    @Provides
    fun providesTheaterScreensLoadConfig(): TheaterScreensLoadConfig {
        return dynamicProviderOrThrow.providesTheaterScreensLoadConfig()
    }

    @Provides
    fun providesTypefaceCache(): TypefaceCache {
        return dynamicProviderOrThrow.providesTypefaceCache()
    }

    @Provides
    fun providesTwitterNetwork(): TwitterNetwork {
        return dynamicProviderOrThrow.providesTwitterNetwork()
    }

    @Provides
    fun providesTwitterParser(): TwitterParser {
        return dynamicProviderOrThrow.providesTwitterParser()
    }

    @Provides
    fun providesUiModeHelperProvider(): UiModeHelper {
        return dynamicProviderOrThrow.providesUiModeHelperProvider()
    }

    @Provides
    fun providesBackgroundChangeAnimatorFactory(): AnimatorFactory {
        return dynamicProviderOrThrow.providesBackgroundChangeAnimatorFactory()
    }

    @Provides
    fun providesScreenBackgroundHelper(): ScreenBackgroundHelper {
        return dynamicProviderOrThrow.providesScreenBackgroundHelper()
    }

    @Provides
    fun providesRecyclerViewStrategy(): RecyclerViewStrategy<*> {
        return dynamicProviderOrThrow.providesRecyclerViewStrategy()
    }

    @Provides
    fun providesRemoteConfig(): RemoteConfig {
        return dynamicProviderOrThrow.providesRemoteConfig()
    }

    @Provides
    fun providesOfflineManager(): OfflineManager {
        return dynamicProviderOrThrow.providesOfflineManager()
    }

    @Provides
    fun providesTheaterRepository(): TheaterRepository {
        return dynamicProviderOrThrow.providesTheaterRepository()
    }

    @Provides
    fun providesTheaterParser(): TheaterParser<*> {
        return dynamicProviderOrThrow.providesTheaterParser()
    }

    @Provides
    fun providesVersionChecker(): VersionChecker {
        return dynamicProviderOrThrow.providesVersionChecker()
    }

    @Provides
    fun provideBitmapSaver(): BitmapSaver {
        return dynamicProviderOrThrow.providesBitmapSaver()
    }

    /**
     * The provider method here is spelled provideDeviceInfoInterceptor, without the s. The network
     * receiver, device manager and app update manager calls below use the same spelling, so a
     * rename on the provider must follow that form.
     */
    @Provides
    fun provideDeviceInfoInterceptor(): DeviceInfoInterceptor {
        return dynamicProviderOrThrow.provideDeviceInfoInterceptor()
    }

    @Provides
    fun provideNetworkReceiver(): NetworkReceiver {
        return dynamicProviderOrThrow.provideNetworkReceiver()
    }

    @Provides
    fun provideWebChromeClient(): SKWebChromeClient {
        return dynamicProviderOrThrow.providesWebChromeClient()
    }

    @Provides
    fun provideWebViewClient(): SKWebViewClient {
        return dynamicProviderOrThrow.providesWebViewClient()
    }

    @Provides
    fun provideConfigProvider(): ConfigProvider {
        return dynamicProviderOrThrow.providesConfigProvider()
    }

    @Provides
    fun provideDeviceManager(): DeviceManager {
        return dynamicProviderOrThrow.provideDeviceManager()
    }

    @Provides
    fun provideReadStateStore(): ReadStateStore {
        return dynamicProviderOrThrow.providesReadStateStore()
    }

    @Provides
    fun provideBarStyleApplier(): BarStyleApplier {
        return dynamicProviderOrThrow.providesBarStyleApplier()
    }

    @Provides
    fun provideAppUpdateManager(): AppUpdateManager {
        return dynamicProviderOrThrow.provideAppUpdateManager()
    }

    @Provides
    fun provideAppReviewPromptPresenter(): AppReviewPromptPresenter {
        return dynamicProviderOrThrow.providesAppReviewPromptPresenter()
    }

    /**
     * Like every method here, this adds no caching of its own. There is one shared UserManager
     * across the app only if the provider returns the same instance each time.
     */
    @Provides
    fun providesUserManager(): UserManager {
        return dynamicProviderOrThrow.providesUserManager()
    }
}
