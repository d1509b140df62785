/*
 * Shows the podcast list as a theater activity with the id "podcasts", inheriting everything else
 * from WDBaseTheaterActivity.
 */
package com.zensario.tsliveen.ui.podcasts

import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity

/**
 * An activity which displays the podcast list
 */
class PodcastsActivity : WDBaseTheaterActivity(), Injectable {

    companion object {
        const val THEATER_ID = "podcasts"
    }

    override fun theaterId(): String {
        return THEATER_ID
    }
}
