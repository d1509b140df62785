/*
 * Translates a theater id into the navigation type string used to pick a screen, and tells whether
 * navigating to a theater id should close the current theater.
 */
package com.zensario.tsliveen.ui.navigation

import com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodesActivity
import javax.inject.Inject

/**
 * Maps a theater id to the corresponding navigation type
 */
class TheaterIdToNavigationTypeMapper @Inject constructor() {

    /**
     * Maps the [theaterId]
     */
    fun mapTheaterIdToType(theaterId: String): String {
        // Matching is exact and case-sensitive. Eight ids each map to one fixed type, and any
        // other id throws IllegalArgumentException naming that id.
        when (theaterId) {
            "recently-played" -> return "navigate-recently_played"
            "schedule" -> return "schedule-navigation-type"
            "sleep-timer" -> return "navigate-sleep-timer"
            "landing" -> return "navigate-landing"
            "listen-live" -> return "listen-live-navigation-type"
            "settings" -> return "settings-navigation-type"
            // These two ids come from the podcast activities' THEATER_ID constants. So
            // "podcast-details" gives "navigate-podcast-episodes", and "podcast-episode-details"
            // gives "navigate-episode-details".
            PodcastEpisodesActivity.THEATER_ID -> return "navigate-podcast-episodes"
            PodcastEpisodeDetailsActivity.THEATER_ID -> return "navigate-episode-details"
            else -> throw IllegalArgumentException("There is no $theaterId in ${TheaterIdToNavigationTypeMapper::class.java.simpleName}. Please add or correct existing")
        }
    }

    /**
     * Returns true if the current theater should be closed otherwise false
     */
    fun shouldCloseCurrentTheater(theaterId: String): Boolean {
        // Only the exact id "landing" returns true; every other id, including unknown ones,
        // returns false.
        return theaterId == "landing"
    }
}
