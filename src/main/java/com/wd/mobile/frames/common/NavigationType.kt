/*
 * String constants that name navigation types. Callers pass them to the router along with a
 * destination, as the dismiss action does for listen-live.
 */
package com.wd.mobile.frames.common

object NavigationType {
    /**
     * These are compile-time constants that callers inline. Changing a value changes what every
     * caller sends once it is rebuilt.
     */
    const val NAVIGATION_TYPE_SCHEDULE = "schedule-navigation-type"
    const val NAVIGATION_TYPE_PODCASTS = "podcasts-navigation-type"
    const val NAVIGATION_TYPE_SETTINGS = "settings-navigation-type"
    const val NAVIGATION_TYPE_LIVE_GAME = "live-game-navigation-type"
    const val NAVIGATION_TYPE_LISTEN_LIVE = "listen-live-navigation-type"
    const val NAVIGATION_TYPE_EPISODE_DETAILS = "navigate-episode-details"
    const val NAVIGATION_TYPE_PODCAST_EPISODES = "navigate-podcast-episodes"
    const val NAVIGATION_TYPE_RECENTLY_PLAYED = "navigate-recently_played"
    const val NAVIGATION_TYPE_SLEEP_TIMER = "navigate-sleep-timer"
    const val NAVIGATION_TYPE_LANDING = "navigate-landing"
    const val NAVIGATION_TYPE_PUSH_NOTIFICATIONS = "navigate-push-notifications"
}
