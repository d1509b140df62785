package com.zensario.tsliveen.ui.recentlyplayed

import com.news.screens.ui.theater.TheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity

class RecentlyPlayedActivity : WDBaseTheaterActivity(), Injectable {

    companion object {
        const val THEATER_ID = "recently-played"
    }

    override fun theaterId(): String = THEATER_ID

    override fun getScreenIds(): List<String> {
        // A missing extra gives an empty list, never null.
        val fromIds = intent.getStringArrayListExtra(TheaterActivity.SCREEN_IDS)
        return fromIds ?: emptyList<String>()
    }

    override fun layoutId(): Int {
        return R.layout.activity_recently_played
    }
}
