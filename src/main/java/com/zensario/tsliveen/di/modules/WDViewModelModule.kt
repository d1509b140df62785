package com.zensario.tsliveen.di.modules

import androidx.lifecycle.ViewModel
import com.zensario.login.presentation.AuthenticationViewModel
import com.zensario.tsliveen.ui.accountdeletion.AccountDeletionViewModel
import com.zensario.tsliveen.ui.alexa.AlexaLinkViewModel
import com.zensario.tsliveen.ui.baseactivity.BaseActivityViewModel
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveViewModel
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayViewModel
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivityViewModel
import com.zensario.tsliveen.ui.listenlive.ListenLiveViewModel
import com.zensario.tsliveen.ui.livegames.LiveGamesViewModel
import com.zensario.tsliveen.ui.newssection.NewsSectionViewModel
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerViewModel
import com.zensario.tsliveen.ui.player.minibar.MinibarViewModel
import com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryViewModel
import com.zensario.tsliveen.ui.podcasts.PodcastsViewModel
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesViewModel
import com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsViewModel
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupViewModel
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsViewModel
import com.zensario.tsliveen.ui.schedule.SchedulesViewModel
import com.zensario.tsliveen.ui.settings.SettingPageViewModel
import com.zensario.tsliveen.ui.settings.stream.StreamQualityViewModel
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerViewModel
import com.zensario.tsliveen.ui.splashscreen.SplashActivityViewModel
import com.zensario.tsliveen.ui.sponsor.SponsorViewModel
import com.zensario.tsliveen.ui.videosection.VideoSectionViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The ViewModel map that ViewModelFactory looks up, keyed by each ViewModel's exact class.
 */
@Module
abstract class WDViewModelModule {

    @Binds
    @IntoMap
    @ClassKey(AuthenticationViewModel::class)
    abstract fun bindAuthenticationViewModel(viewModel: AuthenticationViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(SettingPageViewModel::class)
    abstract fun bindSettingPageViewModel(viewModel: SettingPageViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(BaseActivityViewModel::class)
    abstract fun bindBaseActivityViewModel(viewModel: BaseActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(SchedulesViewModel::class)
    abstract fun bindSchedulesViewModel(viewModel: SchedulesViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(AccountDeletionViewModel::class)
    abstract fun bindAccountDeletionViewModel(viewModel: AccountDeletionViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(PodcastEpisodesViewModel::class)
    abstract fun bindPodcastEpisodesViewModel(viewModel: PodcastEpisodesViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(PodcastEpisodeDetailsViewModel::class)
    abstract fun bindPodcastEpisodeDetailsViewModel(viewModel: PodcastEpisodeDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(NativeFullscreenPlayerViewModel::class)
    abstract fun bindNativeFullscreenPlayerViewModel(viewModel: NativeFullscreenPlayerViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(MinibarViewModel::class)
    abstract fun bindMinibarViewModel(viewModel: MinibarViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(PodcastsViewModel::class)
    abstract fun bindPodcastsViewModel(viewModel: PodcastsViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(PodcastsDiscoveryViewModel::class)
    abstract fun bindPodcastsDiscoveryViewModel(viewModel: PodcastsDiscoveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(PushNotificationsPopupViewModel::class)
    abstract fun bindPushNotificationsPopupViewModel(viewModel: PushNotificationsPopupViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(MessageOverlayViewModel::class)
    abstract fun bindMessageOverlayViewModel(viewModel: MessageOverlayViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(PlayerBrightcoveViewModel::class)
    abstract fun bindPlayerBrightcoveViewModel(viewModel: PlayerBrightcoveViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(AlexaLinkViewModel::class)
    abstract fun bindAlexaLinkViewModel(viewModel: AlexaLinkViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(StreamQualityViewModel::class)
    abstract fun bindStreamQualityViewModel(viewModel: StreamQualityViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(ListenLiveViewModel::class)
    abstract fun bindListenLiveViewModel(viewModel: ListenLiveViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(NewsSectionViewModel::class)
    abstract fun bindNewsSectionViewModel(viewModel: NewsSectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(VideoSectionViewModel::class)
    abstract fun bindVideoSectionViewModel(viewModel: VideoSectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(LiveGamesViewModel::class)
    abstract fun bindLiveGamesViewModel(viewModel: LiveGamesViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(PushNotificationsViewModel::class)
    abstract fun bindPushNotificationsViewModel(viewModel: PushNotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(SleepTimerViewModel::class)
    abstract fun bindSleepTimerViewModel(viewModel: SleepTimerViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(SponsorViewModel::class)
    abstract fun bindSponsorViewModel(viewModel: SponsorViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(ListenLiveActivityViewModel::class)
    abstract fun bindListenLiveActivityViewModel(viewModel: ListenLiveActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ClassKey(SplashActivityViewModel::class)
    abstract fun bindSplashActivityViewModel(viewModel: SplashActivityViewModel): ViewModel
}
