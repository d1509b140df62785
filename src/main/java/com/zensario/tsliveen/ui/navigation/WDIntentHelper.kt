/*
 * Builds the Intent for a navigation type string by choosing which activity class to start. It
 * extends the library's IntentHelperImpl. Eleven type strings each map to one activity of this
 * app, built with the context given to the constructor. Any other type goes to the superclass.
 * Every type that TheaterIdToNavigationTypeMapper returns appears in this list, so an id mapped
 * there can always become an Intent here without the fallback.
 */
package com.zensario.tsliveen.ui.navigation

import android.content.Context
import android.content.Intent
import com.news.screens.transformer.VideoUriTransformer
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ui.misc.intent.IntentHelperImpl
import com.zensario.tsliveen.ui.landingscreen.WDLandingActivity
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivity
import com.zensario.tsliveen.ui.livegames.LiveGamesActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodesActivity
import com.zensario.tsliveen.ui.podcasts.PodcastsActivity
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsActivity
import com.zensario.tsliveen.ui.recentlyplayed.RecentlyPlayedActivity
import com.zensario.tsliveen.ui.schedule.SchedulesActivity
import com.zensario.tsliveen.ui.settings.SettingsActivity
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerActivity

/**
 * An intent helper class which is responsible for creating an intent
 * for the theater type passed into it, falling back to the default
 * behaviour for unknown types
 */
class WDIntentHelper(private val context: Context, appConfig: NKAppConfig, videoUriTransformer: VideoUriTransformer) : IntentHelperImpl(context, appConfig, videoUriTransformer) {

    /**
     * For example, "navigate-landing" yields an Intent targeting WDLandingActivity. The Intent
     * names only the component, and no extras or flags are added here.
     */
    override fun createTheaterTypeIntent(type: String): Intent {
        // The type is compared by exact string equality. A type that differs only in case or
        // separator falls through to the else branch.
        return when (type) {
            "schedule-navigation-type" -> Intent(context, SchedulesActivity::class.java)
            "navigate-sleep-timer" -> Intent(context, SleepTimerActivity::class.java)
            "settings-navigation-type" -> Intent(context, SettingsActivity::class.java)
            "navigate-landing" -> Intent(context, WDLandingActivity::class.java)
            "navigate-episode-details" -> Intent(context, PodcastEpisodeDetailsActivity::class.java)
            "navigate-podcast-episodes" -> Intent(context, PodcastEpisodesActivity::class.java)
            "live-game-navigation-type" -> Intent(context, LiveGamesActivity::class.java)
            "podcasts-navigation-type" -> Intent(context, PodcastsActivity::class.java)
            "listen-live-navigation-type" -> Intent(context, ListenLiveActivity::class.java)
            "navigate-recently_played" -> Intent(context, RecentlyPlayedActivity::class.java)
            "navigate-push-notifications" -> Intent(context, PushNotificationsActivity::class.java)
            else -> {
                // Types not listed here, such as "foo", get whatever Intent the library's default
                // implementation builds, returned unchanged.
                super.createTheaterTypeIntent(type)
            }
        }
    }
}
