package com.zensario.tsliveen.ui

import android.net.Uri
import android.widget.TextView
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.livegames.LiveGamesFragment
import com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryFragment
import com.zensario.tsliveen.ui.podcasts.PodcastsFragment
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesFragment
import com.zensario.tsliveen.ui.schedule.SchedulesFragmentNative
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack

/** The media that the stand-in serves beside the live streams play from the screens that list them: episodes, catch-up shows, live games. */
@Config(shadows = [ClockedAudioTrack::class])
class MediaFromScreensTest : AppScreenTest() {

    private fun waitPlaying(media: String) = waitFor("$media playing") {
        player?.currentMediaItem?.mediaId == "${server.baseUrl}media/$media" &&
            player?.playbackState == Player.STATE_READY && player?.isPlaying == true
    }

    @Test
    fun anEpisodePlaysFromItsRowInThePodcastsEpisodes() {
        start()
        tab(R.id.podcasts_discovery_id)
        click(screen<PodcastsDiscoveryFragment>(R.id.podcasts_discovery_id).requireView(), R.id.WDPodcastDiscoveryHeader)
        click(screen<PodcastsFragment>(R.id.podcasts_id).requireView(), R.id.labelPodcastTitle)
        val episodes = screen<PodcastEpisodesFragment>(R.id.podcast_episodes_id).requireView()
        // The list may open anchored on its loading footer; the listener scrolls back to the top (see PodcastScreensTest).
        val list = views(episodes, R.id.recycler_view).first() as RecyclerView
        waitFor("the podcast's first episode") {
            list.scrollToPosition(0)
            (views(episodes, R.id.showTitle).firstOrNull() as TextView?)?.text?.toString() == "Episode 1"
        }
        click(episodes, R.id.buttonPlayPause)
        waitPlaying("p1e1.wav")
    }

    @Test
    fun aCatchUpShowPlaysFromTheSchedule() {
        start()
        tab(R.id.schedules_id)
        val schedules = screen<SchedulesFragmentNative>(R.id.schedules_id).requireView()
        clickItem(schedules, R.id.date_scroll_bar, 0)
        waitFor("the first day's programmes") { views(schedules, R.id.showTitle).any { (it as TextView).text == "Breakfast" } }
        // Of that day's shows, only Breakfast has a catch-up.
        click(schedules, R.id.buttonPlayPause)
        waitPlaying("zensario-breakfast.wav")
    }

    @Test
    fun aLiveGamesCommentaryPlaysFromTheLiveGames() {
        start(Uri.parse("https://app.radio.example/live-games"), signedIn = true)
        click(screen<LiveGamesFragment>(R.id.live_games_id).requireView(), R.id.buttonPlayPause)
        waitPlaying("game-1.wav")
    }
}
