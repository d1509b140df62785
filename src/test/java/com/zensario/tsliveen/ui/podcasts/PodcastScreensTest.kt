package com.zensario.tsliveen.ui.podcasts

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesFragment
import com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack

/** The podcasts tab: brands with their podcasts, a brand's podcasts, a podcast's episodes. */
class PodcastScreensTest : AppScreenTest() {

    /** From the app's start to the first podcast's episodes, once its first episode shows; the episode list. */
    private fun firstPodcastsEpisodes(): RecyclerView {
        start()
        // Coming back to the app refreshes the podcasts (MainActivity starts MediaService with forceUpdate).
        leaveAndReturn()
        tab(R.id.podcasts_discovery_id)
        val discovery = screen<PodcastsDiscoveryFragment>(R.id.podcasts_discovery_id).requireView()
        click(discovery, R.id.WDPodcastDiscoveryHeader)

        val podcasts = screen<PodcastsFragment>(R.id.podcasts_id).requireView()
        waitFor("the brand's podcasts") { views(podcasts, R.id.labelPodcastTitle).size == 2 }
        assertEquals("The Football Show", (views(podcasts, R.id.labelPodcastTitle)[0] as TextView).text.toString())
        click(podcasts, R.id.labelPodcastTitle)

        val episodes = screen<PodcastEpisodesFragment>(R.id.podcast_episodes_id).requireView()
        // When the rows arrive while the loading footer is the only row laid out, the list stays anchored on the footer and
        // opens at its end, so the listener scrolls back to the top to read the first row.
        val list = views(episodes, R.id.recycler_view).first() as RecyclerView
        waitFor("the podcast's first episode") {
            list.scrollToPosition(0)
            (views(episodes, R.id.showTitle).firstOrNull() as TextView?)?.text?.toString() == "Episode 1"
        }
        return list
    }

    @Test
    fun discoveryBrandPodcastsEpisodesAndDetails() {
        val list = firstPodcastsEpisodes()
        val episodes = screen<PodcastEpisodesFragment>(R.id.podcast_episodes_id).requireView()
        val row = list.findContainingItemView(views(episodes, R.id.showTitle)[0])
        clickItem(episodes, R.id.recycler_view, list.indexOfChild(row))

        val details = screen<PodcastEpisodeDetailsFragment>(R.id.podcast_episode_details_id).requireView()
        waitFor("the episode's page") { details.findViewById<TextView>(R.id.episodeTitle).text.toString() == "Episode 1" }
        assertEquals("The Football Show", details.findViewById<TextView>(R.id.podcastTitle).text.toString())
    }

    @Test
    @Config(shadows = [ClockedAudioTrack::class])
    fun anEpisodePlaysFromItsRow() {
        firstPodcastsEpisodes()
        click(screen<PodcastEpisodesFragment>(R.id.podcast_episodes_id).requireView(), R.id.buttonPlayPause)
        waitPlaying("${server.baseUrl}media/p1e1.wav")
    }
}
