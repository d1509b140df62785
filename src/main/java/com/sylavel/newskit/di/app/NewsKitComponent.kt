/*
 * Declares the app-wide Dagger component, built on ScreenKit's component: Dagger generates its
 * implementation from NewsKitModule. Its members-injection methods let frames, view holders,
 * activities, fragments, services and the worker factory fill their @Inject members from one
 * shared singleton graph. The theater, PDF and audio-player builders open child graphs from this
 * one. The builder takes the NKAppConfig instance, and build() closes a loop: it hands a fresh
 * NewsKitDynamicProviderModule to the graph, builds the component, then gives that module the
 * component's own dynamic provider.
 */
package com.sylavel.newskit.di.app

import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.di.audioplayer.AudioPlayerSubcomponent
import com.sylavel.newskit.di.pdf.PdfSubcomponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl
import com.sylavel.newskit.frame.BannerFrame
import com.sylavel.newskit.frame.BaseArticleFrame
import com.sylavel.newskit.frame.BookmarkedArticleFrame
import com.sylavel.newskit.frame.EmptyBookmarkFrame
import com.sylavel.newskit.frame.ExpandableFrame
import com.sylavel.newskit.frame.FollowFrameInjected
import com.sylavel.newskit.frame.LocationFrame
import com.sylavel.newskit.frame.RadioListFrame
import com.sylavel.newskit.frame.ScreenFrame
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.sylavel.newskit.frame.ShareQuoteFrame
import com.sylavel.newskit.frame.TextToSpeechFrame
import com.sylavel.newskit.frame.TickerListFrame
import com.sylavel.newskit.frame.TwitterFrame
import com.sylavel.newskit.frame.BrightcoveFrame
import com.sylavel.newskit.frame.OoyalaFrame
import com.sylavel.newskit.frame.VimeoFrame
import com.sylavel.newskit.frame.WeatherFrame
import com.sylavel.newskit.frame.WebEmbedFrame
import com.sylavel.newskit.frame.WebViewFrame
import com.sylavel.newskit.frame.YouTubeFrame
import com.sylavel.newskit.remotemedia.di.HasGoogleRemoteMediaSubcomponentBuilder
import com.sylavel.newskit.frame.audio.AudioFrame
import com.sylavel.newskit.ui.ArticleShareContent
import com.sylavel.newskit.ui.DeepLinkActivity
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.article.BrightcoveFrameActivity
import com.sylavel.newskit.ui.article.FullscreenGalleryActivity
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity
import com.sylavel.newskit.ui.collection.BookmarkScreenView
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator
import com.sylavel.newskit.ui.settings.NKAppSettingsFragment
import com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [NewsKitModule::class])
abstract class NewsKitComponent : ScreenKitComponent(), HasGoogleRemoteMediaSubcomponentBuilder {

    /**
     * Overrides the ScreenKit method with a narrower return type, so a NewsKitComponent hands out
     * a NewsKitDynamicProvider without a cast; build() relies on this to feed the module.
     */
    abstract override fun dynamicProvider(): NewsKitDynamicProvider

    abstract override fun theaterSubcomponentBuilder(): NewsKitTheaterSubcomponent.Builder<*, *>

    internal abstract fun pdfSubcomponentBuilder(): PdfSubcomponent.Builder<*, *>

    abstract fun audioPlayerSubcomponentBuilder(): AudioPlayerSubcomponent.Builder<*, *>

    abstract fun inject(application: NewsKitApplication)

    abstract override fun inject(baseContainerScreenFragmentInjected: BaseContainerScreenFragment.Injected)

    abstract fun inject(injected: WorkerFactoryImpl)

    /**
     * BannerFrame and its nested Injected class each have their own overload, so injecting one
     * leaves the other untouched.
     */
    abstract fun inject(injected: BannerFrame.Injected)

    abstract fun inject(bannerFrame: BannerFrame)

    abstract fun inject(injected: BaseArticleFrame.ArticleFrameInjected)

    abstract fun inject(injected: BookmarkedArticleFrame.BookmarkArticleFrameInjected)

    abstract fun inject(injected: EmptyBookmarkFrame.EmptyBookmarkFrameInjected)

    abstract fun inject(injected: ExpandableFrame.ViewHolder)

    abstract fun inject(injected: FollowFrameInjected)

    abstract fun inject(injected: LocationFrame.LocationFrameInjected)

    abstract fun inject(injected: RadioListFrame.RadioListInjected)

    abstract fun inject(pdfBookmarkFrame: com.sylavel.newskit.frame.PdfBookmarkFrame)

    abstract fun inject(injected: ScreenFrame.ViewHolder)

    abstract fun inject(injected: ScrollingGalleryFrame.ScrollingGalleryFrameInjected)

    abstract fun inject(injected: ScrollingGalleryFrame.ViewHolder)

    abstract fun inject(injected: ShareQuoteFrame.Injected)

    abstract fun inject(injected: TextToSpeechFrame.Injected)

    abstract fun inject(tickerListFrame: TickerListFrame)

    abstract fun inject(injected: TwitterFrame.Injected)

    abstract fun inject(injected: BrightcoveFrame.BrightcoveViewHolder)

    abstract fun inject(injected: BrightcoveFrameActivity)

    abstract fun inject(injected: OoyalaFrame.ViewHolder)

    abstract fun inject(injected: VimeoFrame.ViewHolder)

    abstract fun inject(weatherFrame: WeatherFrame)

    abstract fun inject(injected: WebEmbedFrame.Injected)

    abstract fun inject(injected: WebViewFrame.Injected)

    abstract fun inject(injected: YouTubeFrame.Injected)

    abstract fun inject(audioFrame: AudioFrame)

    abstract fun inject(injected: ArticleShareContent.Injected)

    abstract fun inject(injected: DeepLinkActivity)

    abstract fun inject(injected: ArticleScreenView.Injected)

    abstract fun inject(injected: FullscreenGalleryActivity)

    abstract fun inject(injected: FullscreenImageGalleryActivity.Injected)

    abstract fun inject(injected: BookmarkScreenView.Injected)

    abstract fun inject(injected: CollectionScreenView.Injected)

    abstract fun inject(injected: TabImageBackgroundAnimator)

    abstract fun inject(injected: NKAppSettingsFragment.Injected)

    /**
     * Injection methods for appwidget
     */
    abstract fun inject(injected: LatestNewsRemoteViewService.LatestNewsRemoteViewFactory)

    abstract fun inject(injected: LatestNewsRemoteViewService)

    /**
     * Dagger implements this class as the component's builder; it fixes both type parameters, so
     * the generated builder returns a NewsKitComponent.
     */
    @Component.Builder
    abstract class DefaultBuilder() : Builder<NewsKitComponent, DefaultBuilder>()

    /**
     * Self-typed, so setters from ScreenKitComponent.Builder and from here return the concrete
     * builder type and can be chained.
     */
    abstract class Builder<C : NewsKitComponent, B : Builder<C, B>> : ScreenKitComponent.Builder<C, B>() {

        // Puts the given NKAppConfig into the graph as it is; the repository, bookmark and rating
        // providers receive it as a parameter.
        @BindsInstance
        abstract fun appConfig(newsKitAppConfig: NKAppConfig): B

        abstract fun setNewsKitDynamicProviderModule(dynamicProviderModule: NewsKitDynamicProviderModule): B

        // Order matters here. The module must be set before super.build() so that the built graph
        // uses this instance. setDynamicProvider can only run after the component exists, because
        // the provider it receives comes from the component itself.
        override fun build(): C {
            val dynamicProviderModule = NewsKitDynamicProviderModule()
            setNewsKitDynamicProviderModule(dynamicProviderModule)

            val component = super.build() as NewsKitComponent
            dynamicProviderModule.setDynamicProvider(component.dynamicProvider())

            return component as C
        }
    }
}
