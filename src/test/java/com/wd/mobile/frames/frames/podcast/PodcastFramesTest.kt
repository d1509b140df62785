package com.wd.mobile.frames.frames.podcast

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.frames.Frame
import com.news.screens.models.base.Action
import com.news.screens.stubserver.ContentApiServer
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.NewsKitTestApp
import com.sylavel.newskit.bindFrame
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.podcasts.episodeheader.mapper.EpisodeHeaderFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/**
 * The podcast cell and the podcast hero from the theater's JSON, bound to the holders the frame engine makes, which inject
 * themselves from the theater app's component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class PodcastFramesTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()

    private fun meta(info: String) = """{"id":"p1","title":{"text":"The Breakfast Show"},"info":{"text":"$info"},"cover":{"url":"local://cover.png"}}"""

    @Test
    fun thePodcastCellShowsItsTitleAndInfoAndATapOpensThePodcastsPage() {
        val api = tmp.newFolder("api")
        File(api, "apps").mkdirs()
        File(api, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"podcast-1","type":"collection","screenIds":["episodes"]}]}""")
        ContentApiServer(api).use { server ->
            app.appComponent = PodcastTestComponent(app.initializeNewsKitApp(NewsKitTestApp().config(server.baseUrl)), null)
            val host = host()
            val cell = app.bindFrame<Frame<*>>("""{"type":"WDPodcastCell","meta":${meta("Every weekday morning")},
                "triggers":[{"event":"tap","identifier":"open"}]}""", FrameLayout(host).also(host::setContentView))
            assertEquals("The Breakfast Show", cell.itemView.findViewById<TextView>(R.id.labelPodcastTitle).text.toString())
            assertEquals("Every weekday morning", cell.itemView.findViewById<TextView>(R.id.labelPodcastDescription).text.toString())

            // the screen's container hands its frames the screen's actions, then binds them
            val open = app.newsKitComponent.gson().fromJson("""{"type":"navigation","identifier":"open","theaterID":"podcast-1","screenID":"episodes"}""", Action::class.java)
            cell.frame!!.actions = mapOf("open" to open)
            cell.bind(cell.frame!!)
            cell.itemView.performClick()
            idleMainUntil("the podcast's page", 30_000) { shadowOf(host).peekNextStartedActivity() != null }
            val page = shadowOf(host).nextStartedActivity
            assertEquals("podcast-1", page.getStringExtra("TheaterActivity.theaterId"))
            assertEquals("episodes", page.getStringExtra("TheaterActivity.targetScreenId"))
        }
    }

    @Test
    fun thePodcastHeroShowsThePodcastsTitleAndDescription() {
        app.appComponent = PodcastTestComponent(app.newsKitComponent, EpisodeHeaderFrameParamsToPresentationMapper(WDGlideImageLoader(ImageUriTransformer())))
        val host = host()
        val hero = app.bindFrame<Frame<*>>("""{"type":"podcastHero","meta":${meta("News and music")}}""", FrameLayout(host).also(host::setContentView))
        assertEquals("The Breakfast Show", hero.itemView.findViewById<TextView>(R.id.labelPodcastTitle).text.toString())
        val description = hero.itemView.findViewById<TextView>(R.id.labelPodcastDescription)
        assertEquals("News and music", description.text.toString())
        assertEquals(View.VISIBLE, description.visibility)
    }
}
