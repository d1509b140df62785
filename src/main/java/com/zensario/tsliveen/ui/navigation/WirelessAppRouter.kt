/*
 * Turns a theater type string into an Intent for the activity that shows that screen, extending
 * the base router's lookup. Each known type string maps to one fixed activity class. Any other
 * value, including null, goes to the base implementation, so its result decides whether an Intent
 * or null comes back.
 */
package com.zensario.tsliveen.ui.navigation

import android.content.Context
import android.content.Intent

import com.sylavel.newskit.ui.TheaterRouter
import com.zensario.tsliveen.ui.baseactivity.BaseCollectionTheaterActivity
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivity
import com.zensario.tsliveen.ui.livegames.LiveGamesActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodesActivity
import com.zensario.tsliveen.ui.podcasts.PodcastsActivity
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsActivity
import com.zensario.tsliveen.ui.schedule.SchedulesActivity
import com.zensario.tsliveen.ui.settings.SettingsActivity
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerActivity

/**
 * Router that maps a theater type to the activity that shows it
 */
class WirelessAppRouter: TheaterRouter() {

    /**
     * The Intent built here names only the target activity class and sets no extras or flags, so
     * any arguments for the screen must be added by the caller before starting it.
     */
    override fun getIntentForTheaterType(context: Context, type: String?): Intent? {
        // Kotlin's when compares strings with equals, so matching is exact and case-sensitive:
        // "Collection" or "collection " would fall through to the base router.
        return when(type){
            "listen-live-navigation-type"-> Intent(context, ListenLiveActivity::class.java)
            "settings-navigation-type"-> Intent(context, SettingsActivity::class.java)
            "navigate-push-notifications"-> Intent(context, PushNotificationsActivity::class.java)
            "navigate-podcast-episodes"-> Intent(context, PodcastEpisodesActivity::class.java)
            "collection"-> Intent(context, BaseCollectionTheaterActivity::class.java)
            "navigate-episode-details"-> Intent(context, PodcastEpisodeDetailsActivity::class.java)
            "schedule-navigation-type"-> Intent(context, SchedulesActivity::class.java)
            "live-game-navigation-type"-> Intent(context, LiveGamesActivity::class.java)
            "podcasts-navigation-type"-> Intent(context, PodcastsActivity::class.java)
            "navigate-sleep-timer"-> Intent(context, SleepTimerActivity::class.java)
            else-> super.getIntentForTheaterType(context, type)
        }
    }
}
