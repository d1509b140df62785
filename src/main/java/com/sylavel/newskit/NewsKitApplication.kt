/*
 * Base Application for NewsKit apps, built on ScreenKitApplication: it builds the dependency
 * graph, fills the frame, action, addition, background and theater registries, and starts app-wide
 * services. The caller must run initializeNewsKitApp, which lets ad extensions add ad providers to
 * the config, builds the component through initializeScreenKitApp, lets DI extensions attach
 * subcomponents, stores the component and injects the @Inject fields. Only after that injection
 * does onInjected set up logging, network callbacks, phone info and offline prefetch. The
 * extension list is computed once and shared by every register method and by initialization, so
 * each extension takes part in all of these steps.
 */
package com.sylavel.newskit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.gson.Gson
import com.news.screens.ScreenKitApplication
import com.news.screens.analytics.AnalyticsManager
import com.news.screens.analytics.models.PhoneInfo
import com.news.screens.frames.BodyFrame
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.util.TypeRegistry
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.data.screens.newskit.theater.ArticleTheater
import com.sylavel.newskit.data.screens.newskit.theater.CollectionTheater
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.di.app.DaggerNewsKitComponent
import com.sylavel.newskit.di.app.NewsKitComponent
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl
import com.sylavel.newskit.extensions.DINewskitExtension
import com.sylavel.newskit.extensions.NewskitAdExtension
import com.sylavel.newskit.extensions.NewskitExtension
import com.sylavel.newskit.frame.AdFrame
import com.sylavel.newskit.frame.ArticleFrame
import com.sylavel.newskit.frame.BannerFrame
import com.sylavel.newskit.frame.BrightcoveFrame
import com.sylavel.newskit.frame.BlockQuoteFrame
import com.sylavel.newskit.frame.BookmarkedArticleFrame
import com.sylavel.newskit.frame.BylineFrame
import com.sylavel.newskit.frame.CaptionFrame
import com.sylavel.newskit.frame.DividerFrame
import com.sylavel.newskit.frame.DynamicInsetFrame
import com.sylavel.newskit.frame.EmptyBookmarkFrame
import com.sylavel.newskit.frame.ExpandableFrame
import com.sylavel.newskit.frame.FacebookFrame
import com.sylavel.newskit.frame.FollowFrame
import com.sylavel.newskit.frame.GalleryFrame
import com.sylavel.newskit.frame.GifFrame
import com.sylavel.newskit.frame.HuluFrame
import com.sylavel.newskit.frame.ImageFrame
import com.sylavel.newskit.frame.ImageGalleryFrame
import com.sylavel.newskit.frame.IndeterminateProgressFrame
import com.sylavel.newskit.frame.InstagramFrame
import com.sylavel.newskit.frame.ListElementFrame
import com.sylavel.newskit.frame.LocationFrame
import com.sylavel.newskit.frame.NextArticleFrame
import com.sylavel.newskit.frame.OoyalaFrame
import com.sylavel.newskit.frame.PullQuoteFrame
import com.sylavel.newskit.frame.RadioListFrame
import com.sylavel.newskit.frame.ScreenFrame
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.sylavel.newskit.frame.PDFFrame
import com.sylavel.newskit.frame.PdfBookmarkFrame
import com.sylavel.newskit.frame.ShareQuoteFrame
import com.sylavel.newskit.frame.SoundCloudFrame
import com.sylavel.newskit.frame.TagArticleFrame
import com.sylavel.newskit.frame.TagCloudFrame
import com.sylavel.newskit.frame.TextToSpeechFrame
import com.sylavel.newskit.frame.TickerListFrame
import com.sylavel.newskit.frame.TitleFrame
import com.sylavel.newskit.frame.TwitterFrame
import com.sylavel.newskit.frame.VimeoFrame
import com.sylavel.newskit.frame.WeatherFrame
import com.sylavel.newskit.frame.WebViewFrame
import com.sylavel.newskit.frame.YouTubeFrame
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

abstract class NewsKitApplication : ScreenKitApplication(), HasNewsKitComponent, Configuration.Provider {

    /**
     * Assigned only in initializeNewsKitApp, so reading newsKitComponent before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: NewsKitComponent
    /**
     * Filled by extensions() on first read and then reused, so every register method and
     * initializeNewsKitApp see the same extension instances. An override of extensions() must
     * therefore be ready to return its list whenever the first of these runs.
     */
    val newskitExtensions: List<NewskitExtension> by lazyNotThreadSafe { extensions() }
    /**
     * When true, onInjected skips the logger, network callbacks, phone info and offline prefetch.
     * It must be set through enableUITestFlag before initializeNewsKitApp runs, or it has no
     * effect on that setup.
     */
    var isUITest: Boolean = false
        private set

    // Named apart from the appConfig that subclasses declare, which this field would otherwise hide.
    @Inject
    internal lateinit var nkAppConfig: NKAppConfig

    @Inject
    internal lateinit var offlineManager: OfflineManager

    @Inject
    internal lateinit var gson: Gson

    @Inject
    internal lateinit var networkReceiver: NetworkReceiver

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var schedulersProvider: SchedulersProvider

    /**
     * A hook to set the UI test flag as early as possible
     */
    fun enableUITestFlag() {
        this.isUITest = true
    }

    /**
     * Defaults to no extensions. Overrides supply the extensions that add registrations, ad
     * providers or DI subcomponents, and the result is read only once through newskitExtensions.
     */
    open fun extensions(): List<NewskitExtension> {
        return emptyList()
    }

    override val newsKitComponent: NewsKitComponent
        get() = component

    /**
     * Each read builds a new Configuration with a new WorkerFactoryImpl, so WorkManager creates
     * its workers through that factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(WorkerFactoryImpl())
            .build()

    /**
     * Initializes dependency injection for [NewsKit].
     *
     * @param appConfig The [NKAppConfig] used to build the component.
     * @return The new component.
     */
    fun initializeNewsKitApp(appConfig: NKAppConfig): NewsKitComponent {
        // Uses the generated Dagger builder for the default NewsKitComponent and hands the rest of
        // the work to the generic overload below.
        return initializeNewsKitApp(appConfig, DaggerNewsKitComponent.builder())
    }

    override fun onCreate() {
        super.onCreate()
        // Installs a global RxJava error handler. An UndeliverableException, an error that arrived
        // after its subscriber was gone, is only logged. Any other throwable is wrapped and
        // rethrown so it is not silently swallowed.
        RxJavaPlugins.setErrorHandler { throwable ->
            if (throwable !is UndeliverableException) {
                // Anything other than an UndeliverableException is a real error, so rethrow it.
                throw RuntimeException(throwable)
            }
            Timber.e(throwable, "UndeliverableException, subscriber has died before handling the error")
        }

        // Enables vector drawables loaded from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Register all actions here.
     */
    override fun registerActions(registry: TypeRegistry<Action>) {
        // The base registrations come first and extension registrations after, so each extension
        // runs against a registry that already holds the ScreenKit types.
        super.registerActions(registry)
        // Register extension Actions
        newskitExtensions.forEach {
            it.registerActions(registry)
        }
    }

    /**
     * Register all additions here.
     */
    override fun registerAdditions(registry: TypeRegistry<Addition>) {
        super.registerAdditions(registry)
        // Register extension Additions
        newskitExtensions.forEach {
            it.registerAdditions(registry)
        }
    }

    /**
     * Register all backgrounds here.
     */
    override fun registerBackgrounds(registry: TypeRegistry<Background>) {
        super.registerBackgrounds(registry)
        // Register extension Backgrounds
        newskitExtensions.forEach {
            it.registerBackgrounds(registry)
        }
    }

    /**
     * Register all frames here.
     */
    @CallSuper
    override fun registerFrames(registry: FrameRegistry) {
        // Because of @CallSuper, overrides must call this method, or every frame below and every
        // extension frame goes unregistered. Each call pairs the model Factory with the
        // ViewHolderFactory that renders it.
        super.registerFrames(registry)

        // New Frame Structure Types

        registry.registerFrame(ArticleFrame.Factory(), ArticleFrame.ViewHolderFactory())
        registry.registerFrame(TitleFrame.Factory(), TitleFrame.ViewHolderFactory())
        registry.registerFrame(BodyFrame.Factory(), BodyFrame.ViewHolderFactory())
        registry.registerFrame(BylineFrame.Factory(), BylineFrame.ViewHolderFactory())
        registry.registerFrame(ImageFrame.Factory(), ImageFrame.ViewHolderFactory())
        registry.registerFrame(CaptionFrame.Factory(), CaptionFrame.ViewHolderFactory())
        registry.registerFrame(PullQuoteFrame.Factory(), PullQuoteFrame.ViewHolderFactory())
        registry.registerFrame(TwitterFrame.Factory(), TwitterFrame.ViewHolderFactory())
        registry.registerFrame(YouTubeFrame.Factory(), YouTubeFrame.ViewHolderFactory())
        registry.registerFrame(ImageGalleryFrame.Factory(), ImageGalleryFrame.ViewHolderFactory())
        registry.registerFrame(GalleryFrame.Factory(), GalleryFrame.ViewHolderFactory())
        registry.registerFrame(InstagramFrame.Factory(), InstagramFrame.ViewHolderFactory())
        registry.registerFrame(AdFrame.Factory(), AdFrame.ViewHolderFactory())
        registry.registerFrame(DividerFrame.Factory(), DividerFrame.ViewHolderFactory())
        registry.registerFrame(BannerFrame.Factory(), BannerFrame.ViewHolderFactory())
        registry.registerFrame(NextArticleFrame.Factory(), NextArticleFrame.ViewHolderFactory())
        registry.registerFrame(ListElementFrame.Factory(), ListElementFrame.ViewHolderFactory())
        registry.registerFrame(BookmarkedArticleFrame.Factory(), BookmarkedArticleFrame.ViewHolderFactory())
        registry.registerFrame(EmptyBookmarkFrame.Factory(), EmptyBookmarkFrame.ViewHolderFactory())
        registry.registerFrame(GifFrame.Factory(), GifFrame.ViewHolderFactory())
        registry.registerFrame(FacebookFrame.Factory(), FacebookFrame.ViewHolderFactory())
        registry.registerFrame(ScrollingGalleryFrame.Factory(), ScrollingGalleryFrame.ViewHolderFactory())
        registry.registerFrame(HuluFrame.Factory(), HuluFrame.ViewHolderFactory())
        registry.registerFrame(WebViewFrame.Factory(), WebViewFrame.ViewHolderFactory())
        registry.registerFrame(DynamicInsetFrame.Factory(), DynamicInsetFrame.ViewHolderFactory())
        registry.registerFrame(BlockQuoteFrame.Factory(), BlockQuoteFrame.ViewHolderFactory())
        registry.registerFrame(SoundCloudFrame.Factory(), SoundCloudFrame.ViewHolderFactory())
        registry.registerFrame(VimeoFrame.Factory(), VimeoFrame.ViewHolderFactory())
        registry.registerFrame(TickerListFrame.Factory(), TickerListFrame.ViewHolderFactory())
        registry.registerFrame(TagArticleFrame.Factory(), TagArticleFrame.ViewHolderFactory())
        registry.registerFrame(TagCloudFrame.Factory(), TagCloudFrame.ViewHolderFactory())
        registry.registerFrame(WeatherFrame.Factory(), WeatherFrame.ViewHolderFactory())
        registry.registerFrame(FollowFrame.Factory(), FollowFrame.ViewHolderFactory())

        registry.registerFrame(ScreenFrame.Factory(), ScreenFrame.ViewHolderFactory())
        registry.registerFrame(ExpandableFrame.Factory(), ExpandableFrame.ViewHolderFactory())
        registry.registerFrame(LocationFrame.Factory(), LocationFrame.ViewHolderFactory())
        registry.registerFrame(IndeterminateProgressFrame.Factory(), IndeterminateProgressFrame.ViewHolderFactory())
        registry.registerFrame(RadioListFrame.Factory(), RadioListFrame.ViewHolderFactory())
        registry.registerFrame(ShareQuoteFrame.Factory(), ShareQuoteFrame.ViewHolderFactory())
        registry.registerFrame(TextToSpeechFrame.Factory(), TextToSpeechFrame.ViewHolderFactory())
        registry.registerFrame(OoyalaFrame.Factory(), OoyalaFrame.ViewHolderFactory())
        registry.registerFrame(BrightcoveFrame.Factory(), BrightcoveFrame.ViewHolderFactory())
        registry.registerFrame(PDFFrame.Factory(), PDFFrame.ViewHolderFactory())
        registry.registerFrame(PdfBookmarkFrame.Factory(), PdfBookmarkFrame.ViewHolderFactory())
        // Register extension Frames
        newskitExtensions.forEach {
            // Extension frames are registered after all built-in frames, in the order extensions()
            // returned them.
            it.registerFrames(registry)
        }
    }

    /**
     * Register all theaters here.
     */
    @CallSuper
    override fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {
        // NewsKit adds theaters for articles and collections on top of the ScreenKit ones, and
        // extension theaters follow.
        super.registerTheaters(registry)
        registry.register(ArticleTheater.ArticleTheaterEntry())
        registry.register(CollectionTheater.CollectionTheaterEntry())
        // Register extension Theaters
        newskitExtensions.forEach {
            it.registerTheaters(registry)
        }
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped, so this
     * request is never cancelled once it starts.
     */
    @SuppressLint("CheckResult")
    fun setPhoneInfo() {
        // Set our phone info here
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // defaultDisplay can be null, and in that case no PhoneInfo is sent at all rather than one
        // with a missing resolution.
        val display = windowManager.defaultDisplay
        if (display == null) {
            Timber.e("display is null, not setting the PhoneInfo")
            return
        }
        val size = Point()
        display.getSize(size)

        // The size is in pixels, width then height, for example a 1080 by 1920 display gives
        // "1080x1920".
        val resolution = "${size.x}x${size.y}"

        // The advertising id is fetched on the high-priority scheduler and the result is handled
        // on the main thread. Analytics get resolution and id together only on success, and a
        // failure just logs, leaving PhoneInfo unset.
        nkAppConfig.adManager.adInfoProvider.getAdvertisingId(this)
                .subscribeOn(schedulersProvider.highPriorityScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    analyticsManager.setPhoneInfo(PhoneInfo(resolution, it))
                }, {
                    Timber.e(it, "Error obtaining advertisingIdInfo, not setting the PhoneInfo")
                })
    }

    /**
     * Open so subclasses can change logging. By default a Timber DebugTree is planted only in
     * devMode, so otherwise no log output reaches logcat through Timber. It reads nkAppConfig and
     * so must run after injection.
     */
    open fun setupLogger() {
        // Enable the logs if we are in DevMode
        if (nkAppConfig.devMode) {
            Timber.plant(Timber.DebugTree())
        }
    }

    /**
     * Initializes dependency injection for [NewsKit] with a custom [NewsKitComponent.Builder].
     *
     * @param appConfig The [NKAppConfig] used to build the component.
     * @param componentBuilder A custom [NewsKitComponent.Builder].
     * @return The new component.
     */
    fun <C : NewsKitComponent, B : NewsKitComponent.Builder<C, B>> initializeNewsKitApp(
        appConfig: NKAppConfig,
        componentBuilder: NewsKitComponent.Builder<C, B>
    ): C {
        // Holds the config actually used for the component. It is replaced only when at least one
        // ad extension exists, otherwise the given appConfig is passed through unchanged.
        var updatedAppConfig = appConfig

        // Collect NewskitAdExtensions
        // This allows extensions to register their ad providers through the NKAppConfig.Builder
        newskitExtensions
                .filterIsInstance<NewskitAdExtension>()
                .let { adExtensions ->
                    if (adExtensions.isNotEmpty()) {
                        // Rebuild the app config with the additional ad providers
                        updatedAppConfig = updatedAppConfig.builder.apply {
                            // Every ad extension registers on the same builder, taken from the
                            // current config, in extension order, and build() then produces a
                            // single config that holds all of their providers.
                            adExtensions.forEach { it.registerAdProviders(this) }
                        }.build()
                    }
                }

        // Initialize the newsKit component with the updated app config
        componentBuilder.appConfig(updatedAppConfig)
        // The builder receives the updated config before initializeScreenKitApp, so the built
        // component and the ScreenKit setup both use the config that includes the extension ad
        // providers.
        val component = initializeScreenKitApp(updatedAppConfig, componentBuilder)

        // Let DI extensions set up their subcomponents
        newskitExtensions
                .filterIsInstance<DINewskitExtension<*>>()
                .forEach {
                    // DI extensions get the finished component before it is stored or injected
                    // into this app, so their subcomponents exist by the time onInjected starts
                    // services.
                    it.initSubcomponent(component)
                }

        // The component is stored before inject and onInjected, so newsKitComponent is readable
        // during that setup.
        this.component = component
        component.inject(this)
        onInjected()
        return component
    }


    /**
     * Runs once injection is done, because every step uses injected fields such as nkAppConfig,
     * networkReceiver and offlineManager.
     */
    private fun onInjected() {
        // Initialize network callback events
        if (!isUITest) {
            setupLogger()
            networkReceiver.registerNetworkCallbackEvents()
            // Starts an asynchronous request, so the PhoneInfo may arrive after this method has
            // already returned.
            setPhoneInfo()
            // Register activity lifecycle callbacks to start offline prefetch when the app opens.
            registerActivityLifecycleCallbacks(OfflinePrefetchStarter())
        }
    }

    /**
     * Activity lifecycle callback that runs once on app open, then unregisters itself.
     */
    inner class OfflinePrefetchStarter : Application.ActivityLifecycleCallbacks {
        /**
         * The first Activity created after registration starts offline prefetch and then
         * unregisters this callback, so later activities never start it again.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            offlineManager.startPrefetch()
            unregisterActivityLifecycleCallbacks(this)
        }

        override fun onActivityStarted(activity: Activity) {
            // no-op
        }

        override fun onActivityResumed(activity: Activity) {
            // no-op
        }

        override fun onActivityPaused(activity: Activity) {
            // no-op
        }

        override fun onActivityStopped(activity: Activity) {
            // no-op
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // no-op
        }

        override fun onActivityDestroyed(activity: Activity) {
            // no-op
        }
    }
}
