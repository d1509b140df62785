/*
 * Opens a theater of recently played screens whose ids come from the launching intent.
 */
package com.zensario.tsliveen.ui.recentlyplayed

import android.content.Intent
import android.os.Bundle
import com.news.screens.ui.theater.TheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity

class RecentlyPlayedActivity : WDBaseTheaterActivity(), Injectable {

    companion object {
        const val THEATER_ID = "recently-played"
    }

    override fun theaterId(): String = THEATER_ID

    override fun initParams(intent: Intent?, savedInstanceState: Bundle?) {
        super.initParams(intent, savedInstanceState)
        val fromIds = intent?.getStringArrayListExtra(TheaterActivity.SCREEN_IDS)
        // If the intent or its SCREEN_IDS extra is missing, screenIds becomes an empty list
        // instead of null.
        screenIds = fromIds ?: emptyList<String>()
    }

    override val layoutId: Int get() = R.layout.activity_recently_played
}
