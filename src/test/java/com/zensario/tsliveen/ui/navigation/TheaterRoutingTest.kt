package com.zensario.tsliveen.ui.navigation

import android.app.Application
import android.content.Intent
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.theater.TheaterActivity
import com.sylavel.newskit.NewsKitTestApp
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsActivity
import com.zensario.tsliveen.ui.podcasts.PodcastEpisodesActivity
import com.zensario.tsliveen.ui.podcasts.PodcastsActivity
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsActivity
import com.zensario.tsliveen.ui.recentlyplayed.RecentlyPlayedActivity
import com.zensario.tsliveen.ui.schedule.SchedulesActivity
import com.zensario.tsliveen.ui.settings.SettingsActivity
import com.zensario.tsliveen.utils.DeepLinkPathParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The theater version's routing: deep-link paths to their back stack of screens, theater types to their activities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TheaterRoutingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val data = DeepLinkData(listOf("listen-live", "schedule", "settings", "push", "podcasts"), listOf("listen-live" to listOf("talk", "sport")))

    private fun open(link: String) = DeepLinkPathParser().getDeepLinkDestinationPage(DeepLinkDestinationData(link), data, context)
    private fun List<Intent>.screens() = map { it.component!!.className }

    @Test
    fun anEpisodeLinkOpensThePodcastsThenTheShowThenTheEpisode() {
        val stack = open("https://example.org/podcasts/show-1/episode 7")
        assertEquals(listOf(PodcastsActivity::class, PodcastEpisodesActivity::class, PodcastEpisodeDetailsActivity::class).map { it.java.name }, stack.screens())
        assertEquals("show-1", stack[1].getStringExtra(TheaterActivity.TARGET_SCREEN_ID))
        assertEquals("podcast-details", stack[1].getStringExtra(TheaterActivity.THEATER_ID))
        assertEquals(arrayListOf("show-1:episode7"), stack[2].getStringArrayListExtra(TheaterActivity.SCREEN_IDS))
    }

    @Test
    fun otherLinksOpenTheirScreenAndUnknownOnesListenLive() {
        assertEquals(listOf(SchedulesActivity::class.java.name), open("/schedule").screens())
        assertEquals(listOf(SettingsActivity::class, PushNotificationsActivity::class).map { it.java.name }, open("/settings/push").screens())
        val live = open("/listen-live/sport")
        assertEquals(1, live[1].getIntExtra(DeepLinkPathParser.LAUNCH_FRAME_INDEX, -1))
        assertEquals(listOf(ListenLiveActivity::class.java.name), open("/videos/1").screens())
        assertEquals(listOf(ListenLiveActivity::class.java.name), open("/schedule/a/b/c").screens())
    }

    @Test
    fun theaterTypesOpenTheAppsActivitiesAndOthersGoToNewsKit() {
        val router = WirelessAppRouter()
        assertEquals(SchedulesActivity::class.java.name, router.getIntentForTheaterType(context, "schedule-navigation-type")!!.component!!.className)
        assertEquals(ArticleTheaterActivity::class.java.name, router.getIntentForTheaterType(context, "article")!!.component!!.className)

        val helper = WDIntentHelper(context, NewsKitTestApp().config("http://127.0.0.1:9"), VideoUriTransformer())
        assertEquals(RecentlyPlayedActivity::class.java.name, helper.createTheaterTypeIntent("navigate-recently_played").component!!.className)
    }
}
