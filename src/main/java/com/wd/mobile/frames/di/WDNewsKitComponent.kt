/*
 * Declares one abstract inject overload per target type on top of NewsKitComponent; a concrete
 * subclass supplies the bodies, and each view holder, view or action calls the overload matching
 * its own type to receive its dependencies. Which overload runs is fixed at compile time by the
 * argument's declared type, so the call site decides which member set gets filled.
 */
package com.wd.mobile.frames.di

import com.sylavel.newskit.di.app.NewsKitComponent
import com.wd.mobile.frames.actions.AnalyticsTrackingActionInjectable
import com.wd.mobile.frames.frames.mediabar.WDMediaBarViewHolder
import com.wd.mobile.frames.frames.messageoverlay.MessageOverlayViewHolder
import com.wd.mobile.frames.frames.messageoverlay.WDMessageOverlayViewHolder
import com.wd.mobile.frames.frames.livegame.LiveGameViewHolder
import com.wd.mobile.frames.frames.livegame.WDLiveGameViewHolder
import com.wd.mobile.frames.frames.alexa.WDAlexaLinkViewHolder
import com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder
import com.wd.mobile.frames.frames.pushnotifications.TextWithBottomButtonViewHolder
import com.wd.mobile.frames.frames.pushnotifications.SwitchItemViewHolder
import com.wd.mobile.frames.frames.pushnotifications.WDPushNotificationsSwitchItemViewHolder
import com.wd.mobile.frames.frames.podcast.WDPodcastViewHolder
import com.wd.mobile.frames.frames.stations.WDLiveStationsFrameViewHolder
import com.wd.mobile.frames.frames.onairoverview.WDOnAirOverviewViewHolder
import com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder
import com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder
import com.wd.mobile.frames.frames.signinoutbtn.SignInSignOutViewHolder
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderViewHolder
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder
import com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder
import com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder
import com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsViewHolder
import com.wd.mobile.frames.frames.audioshow.WDAudioShowViewHolder
import com.wd.mobile.frames.frames.video.WDVideoViewHolder
import com.wd.mobile.frames.frames.versionitem.VersionItemViewHolder
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder
import com.zensario.tsliveen.actions.NavigationActionInjectable
import com.zensario.tsliveen.actions.SignOutActionInjectable

/**
 * Extends the NewsKit component with an injection point for each of this app's frame view holders
 * (each injects itself through it), its collection screen, audio player view and analytics action,
 * and for the app's actions that inject from the theater app's component (sign-out, navigation, analytics).
 */
abstract class WDNewsKitComponent : NewsKitComponent() {
    /**
     * The only overload here, besides AudioPlayerView below, that takes a screen view rather than
     * a frame view holder or an action.
     */
    abstract fun inject(wdCollectionScreenView: WDCollectionScreenView)

    abstract fun inject(wdShowViewHolder: WDShowViewHolder)

    abstract fun inject(wdMediaBarViewHolder: WDMediaBarViewHolder)

    /**
     * Takes the frames-package AnalyticsTrackingActionInjectable imported above; the same-named
     * type from the tsliveen actions package has its own overload further down, written with its
     * full name because this import already holds the simple name.
     */
    abstract fun inject(injectable: AnalyticsTrackingActionInjectable)

    /**
     * Base and WD-prefixed message overlay holders get separate overloads; a caller holding a
     * MessageOverlayViewHolder-typed reference reaches this one even if the object is a subtype,
     * so a holder needing the wider overload must call inject with its own static type.
     */
    abstract fun inject(messageOverlayViewHolder: MessageOverlayViewHolder)

    abstract fun inject(wdMessageOverlayViewHolder: WDMessageOverlayViewHolder)

    /**
     * Same split as the message overlay pair: the base and WD live game holders each need the call
     * made with their own declared type.
     */
    abstract fun inject(liveGameViewHolder: LiveGameViewHolder)

    abstract fun inject(wdLiveGameViewHolder: WDLiveGameViewHolder)

    abstract fun inject(wdAlexaLinkViewHolder: WDAlexaLinkViewHolder)

    abstract fun inject(wdFullscreenPlayerViewHolder: WDFullscreenPlayerViewHolder)

    abstract fun inject(textWithBottomButtonViewHolder: TextWithBottomButtonViewHolder)

    /**
     * Another base and WD pair with the same compile-time overload choice as the overlay and live
     * game holders.
     */
    abstract fun inject(switchItemViewHolder: SwitchItemViewHolder)

    abstract fun inject(wdPushNotificationsSwitchItemViewHolder: WDPushNotificationsSwitchItemViewHolder)

    abstract fun inject(wdPodcastViewHolder: WDPodcastViewHolder)

    abstract fun inject(wdLiveStationsFrameViewHolder: WDLiveStationsFrameViewHolder)

    abstract fun inject(wdOnAirOverviewViewHolder: WDOnAirOverviewViewHolder)

    abstract fun inject(wdAudioFrameViewHolder: WDAudioFrameViewHolder)

    abstract fun inject(wdMinibarPlayerViewHolder: WDMinibarPlayerViewHolder)

    abstract fun inject(signInSignOutViewHolder: SignInSignOutViewHolder)

    abstract fun inject(episodeHeaderViewHolder: EpisodeHeaderViewHolder)

    abstract fun inject(episodeViewHolder: EpisodeViewHolder)

    abstract fun inject(wdOnAirOverviewFrameViewHolder: WDOnAirOverviewFrameViewHolder)

    abstract fun inject(wdSleepTimerListItemViewHolder: WDSleepTimerListItemViewHolder)

    abstract fun inject(wdSleepTimerButtonsViewHolder: WDSleepTimerButtonsViewHolder)

    abstract fun inject(sleepTimerButtonsViewHolder: SleepTimerButtonsViewHolder)

    abstract fun inject(wdAudioShowViewHolder: WDAudioShowViewHolder)

    abstract fun inject(wdVideoViewHolder: WDVideoViewHolder)

    abstract fun inject(audioPlayerView: AudioPlayerView)

    abstract fun inject(versionItemViewHolder: VersionItemViewHolder)

    /**
     * Fully qualified to tell it apart from the frames-package type of the same simple name; the
     * two resolve as distinct overloads because the parameter types differ.
     */
    abstract fun inject(injectable: com.zensario.tsliveen.actions.AnalyticsTrackingActionInjectable)

    abstract fun inject(injectable: SignOutActionInjectable)

    abstract fun inject(injectable: NavigationActionInjectable)

}
