/*
 * Theater activity for live games that only supplies its theater id and leaves all other behaviour
 * to the base class.
 */
package com.zensario.tsliveen.ui.livegames

import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity

class LiveGamesActivity : WDBaseTheaterActivity(), Injectable {
    override fun theaterId() = THEATRE_LIVE_GAMES

    companion object {
        const val THEATRE_LIVE_GAMES = "live-games"
    }
}
