/*
 * Declares the application-wide Dagger graph. It merges the listed modules, receives the WDApp
 * instance through its Builder, and exposes members-injection methods for fragments, views, view
 * holders and action objects. It also hands out three child subcomponents that see this graph's
 * bindings, including its singletons.
 */
package com.zensario.tsliveen.di

import com.zensario.tsliveen.actions.AnalyticsTrackingActionInjectable
import com.zensario.tsliveen.actions.SignOutActionInjectable
import com.zensario.tsliveen.actions.NavigationActionInjectable
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.di.components.WDAudioPlayerSubcomponent
import com.zensario.tsliveen.di.components.AutoServiceSubComponent
import com.zensario.tsliveen.di.components.PushServiceSubComponent
import com.zensario.tsliveen.di.modules.ActivityBuilderModule
import com.zensario.tsliveen.di.modules.AppDataModule
import com.zensario.tsliveen.di.modules.ConsentLibModule
import com.zensario.tsliveen.di.modules.ContextModule
import com.zensario.tsliveen.di.modules.PreferenceModule
import com.zensario.tsliveen.di.modules.RepositoryModule
import com.zensario.tsliveen.di.modules.UtilBindingModule
import com.zensario.tsliveen.di.modules.WDAbstractModule
import com.zensario.tsliveen.di.modules.WDAppModule
import com.zensario.tsliveen.frames.setting.SettingsItemViewHolder
import com.zensario.tsliveen.ui.accountdeletion.AccountDeletionFragment
import com.zensario.tsliveen.ui.alexa.AlexaLinkingFragment
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.external.ExternalAppFragment
import com.zensario.tsliveen.ui.landingscreen.LandingFragment
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragment
import com.zensario.tsliveen.ui.livegames.LiveGamesFragment
import com.zensario.tsliveen.ui.newssection.NewsSectionFragment
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment
import com.zensario.tsliveen.ui.player.minibar.MinibarFragment
import com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryFragment
import com.zensario.tsliveen.ui.podcasts.PodcastsFragment
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesFragment
import com.zensario.tsliveen.ui.datepicker.tabbar.DatePickerTabView
import com.zensario.tsliveen.ui.news.NewsFragment
import com.zensario.tsliveen.ui.recentlyplayed.RecentlyPlayedFragment
import com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsFragment
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsFragment
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupFragment
import com.zensario.tsliveen.ui.schedule.SchedulesFragment
import com.zensario.tsliveen.ui.schedule.SchedulesFragmentNative
import com.zensario.tsliveen.ui.settings.SettingsFragment
import com.zensario.tsliveen.ui.settings.stream.StreamQualityFragment
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerFragment
import com.zensario.tsliveen.ui.sponsor.SponsorFragment
import com.zensario.tsliveen.ui.videosection.VideoFragment
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton
import app.marketing.di.MarketingModule
import media.MediaModule

/**
 * Singleton-scoped bindings from these modules are created once per AppComponent instance. A key
 * bound in more than one listed module is rejected by Dagger at compile time.
 */
@Singleton
@Component(
    modules = [
        PreferenceModule::class,
        AndroidInjectionModule::class,
        ActivityBuilderModule::class,
        WDAppModule::class,
        ConsentLibModule::class,
        WDAbstractModule::class,
        MarketingModule::class,
        WirelessDigitalDataModule::class,
        SharedPreferencesModule::class,
        MediaModule::class,
        ContextModule::class,
        AppDataModule::class,
        RepositoryModule::class,
        UtilBindingModule::class
    ]
)
/**
 * Extending AndroidInjector<WDApp> ties the component to dagger.android. AndroidInjectionModule,
 * listed above, supplies the multibound injector maps that those types rely on.
 */
abstract class AppComponent : AndroidInjector<WDApp> {

    abstract override fun inject(wdApp: WDApp)

    /**
     * Each overload injects the members of one concrete type. Dagger resolves the call by the
     * argument's static type, so a subclass passed here gets only the members of the listed type
     * and its supertypes.
     */
    abstract fun inject(accountDeletionFragment: AccountDeletionFragment)
    abstract fun inject(alexaLinkingFragment: AlexaLinkingFragment)
    abstract fun inject(messageOverlayFragment: MessageOverlayFragment)
    abstract fun inject(externalAppFragment: ExternalAppFragment)
    abstract fun inject(landingFragment: LandingFragment)
    abstract fun inject(listenLiveFragment: ListenLiveFragment)
    abstract fun inject(liveFragment: LiveGamesFragment)
    abstract fun inject(newsSectionFragment: NewsSectionFragment)
    abstract fun inject(fullscreenPlayer: NativeFullscreenPlayerFragment)
    abstract fun inject(minibarFragment: MinibarFragment)
    abstract fun inject(podcastsBrowseFragment: PodcastsDiscoveryFragment)
    abstract fun inject(podcastsFragment: PodcastsFragment)
    abstract fun inject(podcastEpisodesFragment: PodcastEpisodesFragment)
    abstract fun inject(podcastEpisodeDetailsFragment: PodcastEpisodeDetailsFragment)
    /**
     * This name is fully qualified because a class with the same simple name in the
     * podcasts.episodes package is already imported. The two overloads differ only by package.
     */
    abstract fun inject(podcastEpisodesFragment: com.zensario.tsliveen.ui.podcasts.PodcastEpisodesFragment)
    abstract fun inject(podcastEpisodeDetailsFragment: com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsFragment)
    abstract fun inject(pushNotificationsFragment: PushNotificationsFragment)
    abstract fun inject(pushNotificationsPopupFragment: PushNotificationsPopupFragment)
    abstract fun inject(schedulesFragment: SchedulesFragmentNative)
    abstract fun inject(settingsFragment: SettingsFragment)
    abstract fun inject(streamQualityFragment: StreamQualityFragment)
    abstract fun inject(sleepTimerFragment: SleepTimerFragment)
    abstract fun inject(sponsorFragment: SponsorFragment)
    abstract fun inject(videoFragment: VideoFragment)
    abstract fun inject(datePickerTabView: DatePickerTabView)
    abstract fun inject(newsFragment: NewsFragment)
    abstract fun inject(recentlyPlayedFragment: RecentlyPlayedFragment)
    abstract fun inject(schedulesFragment: SchedulesFragment)

    /**
     * Action objects use the same mechanism, and each one needs its own method for its members to
     * be filled.
     */
    abstract fun inject(injectable: AnalyticsTrackingActionInjectable)

    abstract fun inject(injectable: SignOutActionInjectable)

    abstract fun inject(settingsItemViewHolder: SettingsItemViewHolder)

    abstract fun inject(injectable: NavigationActionInjectable)

    abstract fun inject(holder: com.zensario.tsliveen.frames.WDScrollingGalleryFrame.ViewHolder)

    /**
     * Returning the subcomponent type directly makes it a child of this component. Because this
     * method takes no arguments, Dagger must be able to build all of its modules without external
     * inputs.
     */
    abstract fun autoServiceSubcomponentBuilder(): AutoServiceSubComponent

    abstract fun pushServiceSubcomponentBuilder(): PushServiceSubComponent

    /**
     * Returns the subcomponent's builder, so the caller sets any inputs it needs and then calls
     * build to get the child graph.
     */
    abstract fun audioPlayerSubcomponentBuilder(): WDAudioPlayerSubcomponent.Builder

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: WDApp): Builder
        fun build(): AppComponent
    }
}
