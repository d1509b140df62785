package com.zensario.tsliveen.ui

import android.net.Uri
import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.livegames.LiveGamesFragment
import com.zensario.tsliveen.ui.schedule.SchedulesFragmentNative
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack

/** The media that the stand-in serves beside the live streams play from the screens that list them: catch-up shows, live games (episodes: PodcastScreensTest). */
@Config(shadows = [ClockedAudioTrack::class])
class MediaFromScreensTest : AppScreenTest() {

    @Test
    fun aCatchUpShowPlaysFromTheSchedule() {
        start()
        tab(R.id.schedules_id)
        val schedules = screen<SchedulesFragmentNative>(R.id.schedules_id).requireView()
        clickItem(schedules, R.id.date_scroll_bar, 0)
        waitFor("the first day's programmes") { views(schedules, R.id.showTitle).any { (it as TextView).text == "Breakfast" } }
        // Of that day's shows, only Breakfast has a catch-up.
        click(schedules, R.id.buttonPlayPause)
        waitPlaying("${server.baseUrl}media/zensario-breakfast.wav")
    }

    @Test
    fun aLiveGamesCommentaryPlaysFromTheLiveGames() {
        start(Uri.parse("https://app.radio.example/live-games"), signedIn = true)
        click(screen<LiveGamesFragment>(R.id.live_games_id).requireView(), R.id.buttonPlayPause)
        waitPlaying("${server.baseUrl}media/game-1.wav")
    }
}
