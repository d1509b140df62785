package com.wd.mobile.frames.di;

import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.frames.frames.versionitem.VersionItemViewHolder;
import com.wd.mobile.frames.frames.versionitem.VersionItemViewHolder_MembersInjector;

/**
 * The theater app's component as the tests build it (the app's generated one is not in the tree): NewsKit's
 * own graph for everything NewsKit asks, and the members the WD version row injects, through its members-injector.
 */
public class WDFramesTestComponent extends WDNewsKitComponent {
    private final NewsKitComponent nk;
    private final ViewModelProvider.Factory viewModelFactory;
    private final UserPreferencesRepository userPreferences;

    public WDFramesTestComponent(NewsKitComponent nk, ViewModelProvider.Factory viewModelFactory, UserPreferencesRepository userPreferences) {
        this.nk = nk;
        this.viewModelFactory = viewModelFactory;
        this.userPreferences = userPreferences;
    }

    @Override public void inject(VersionItemViewHolder holder) {
        VersionItemViewHolder_MembersInjector.injectViewModelFactory(holder, viewModelFactory);
        VersionItemViewHolder_MembersInjector.injectUserPreferencesRepository(holder, userPreferences);
    }

    @Override public void inject(com.wd.mobile.frames.frames.pagination.WDCollectionScreenView a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.mediabar.WDMediaBarViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.actions.AnalyticsTrackingActionInjectable a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.messageoverlay.MessageOverlayViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.messageoverlay.WDMessageOverlayViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.livegame.LiveGameViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.livegame.WDLiveGameViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.alexa.WDAlexaLinkViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.pushnotifications.TextWithBottomButtonViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.pushnotifications.SwitchItemViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.pushnotifications.WDPushNotificationsSwitchItemViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.podcast.WDPodcastViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.stations.WDLiveStationsFrameViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.onairoverview.WDOnAirOverviewViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.signinoutbtn.SignInSignOutViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.audioshow.WDAudioShowViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.frames.video.WDVideoViewHolder a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.wd.mobile.frames.common.views.player.AudioPlayerView a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.zensario.tsliveen.actions.AnalyticsTrackingActionInjectable a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.zensario.tsliveen.actions.SignOutActionInjectable a0) { throw new UnsupportedOperationException("not in this test's graph"); }
    @Override public void inject(com.zensario.tsliveen.actions.NavigationActionInjectable a0) { throw new UnsupportedOperationException("not in this test's graph"); }

    @Override public com.sylavel.newskit.di.app.NewsKitDynamicProvider dynamicProvider() { return nk.dynamicProvider(); }
    @Override public com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent.Builder<?, ?> theaterSubcomponentBuilder() { return nk.theaterSubcomponentBuilder(); }
    @Override public com.sylavel.newskit.di.pdf.PdfSubcomponent.Builder<?, ?> pdfSubcomponentBuilder$tsliveen() { return nk.pdfSubcomponentBuilder$tsliveen(); }
    @Override public com.sylavel.newskit.di.audioplayer.AudioPlayerSubcomponent.Builder<?, ?> audioPlayerSubcomponentBuilder() { return nk.audioPlayerSubcomponentBuilder(); }
    @Override public void inject(com.sylavel.newskit.NewsKitApplication a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.screen.fragment.BaseContainerScreenFragment.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.downloads.scheduling.WorkerFactoryImpl a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.BannerFrame.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.BannerFrame a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.BaseArticleFrame.ArticleFrameInjected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.BookmarkedArticleFrame.BookmarkArticleFrameInjected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.EmptyBookmarkFrame.EmptyBookmarkFrameInjected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.ExpandableFrame.ViewHolder a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.FollowFrameInjected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.LocationFrame.LocationFrameInjected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.RadioListFrame.RadioListInjected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.PdfBookmarkFrame a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.ScreenFrame.ViewHolder a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.ScrollingGalleryFrame.ScrollingGalleryFrameInjected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.ScrollingGalleryFrame.ViewHolder a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.ShareQuoteFrame.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.TextToSpeechFrame.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.TickerListFrame a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.TwitterFrame.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.BrightcoveFrame.BrightcoveViewHolder a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.article.BrightcoveFrameActivity a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.OoyalaFrame.ViewHolder a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.VimeoFrame.ViewHolder a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.WeatherFrame a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.WebEmbedFrame.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.WebViewFrame.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.YouTubeFrame.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.frame.audio.AudioFrame a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.ArticleShareContent.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.DeepLinkActivity a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.article.ArticleScreenView.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.article.FullscreenGalleryActivity a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.collection.BookmarkScreenView.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.collection.CollectionScreenView.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.collection.TabImageBackgroundAnimator a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.settings.NKAppSettingsFragment.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService.LatestNewsRemoteViewFactory a0) { nk.inject(a0); }
    @Override public void inject(com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService a0) { nk.inject(a0); }
    @Override public com.news.screens.events.EventBus eventBus() { return nk.eventBus(); }
    @Override public com.google.gson.Gson gson() { return nk.gson(); }
    @Override public com.news.screens.repository.local.storage.FollowManager<?> followManager() { return nk.followManager(); }
    @Override public com.news.screens.util.TypefaceCache typefaceCache() { return nk.typefaceCache(); }
    @Override public com.news.screens.util.remoteconfig.RemoteConfig remoteConfig() { return nk.remoteConfig(); }
    @Override public void inject(com.news.screens.ScreenKitApplication a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.frames.FrameInjected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.frames.FrameViewHolderInjected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.tooltips.TooltipFragment.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.tooltips.widget.TooltipView.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.container.ContainerInjected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.container.FrameAdapter.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.misc.TextView a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.settings.CustomHttpHeadersFragment.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.settings.SKAppSettingsFragment.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.theater.fragment.BaseTheaterFragment.Injected a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.transform.DataTransforms a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.ui.web.WebViewActivity a0) { nk.inject(a0); }
    @Override public void inject(com.news.screens.events.ScheduledEventBroadcastReceiver.Injected a0) { nk.inject(a0); }
    @Override public com.sylavel.newskit.audio.di.AudioSubcomponent.Builder<com.sylavel.newskit.audio.di.AudioSubcomponent, ?> audioSubcomponentBuilder() { return nk.audioSubcomponentBuilder(); }
}
