package com.sylavel.newskit

import androidx.viewpager.widget.ViewPager
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.idleMainUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class RecentlyViewedTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun articlesShownInTheTheaterAreRecordedAsRecentlyViewedNewestFirst() {
        val data = tmp.newFolder("api")
        File(data, "apps").mkdirs(); File(data, "theaters").mkdirs()
        File(data, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"t1","type":"article","screen_ids":["s1","s2"]}]}""")
        File(data, "theaters/t1.json").writeText(
            """{"id":"t1","type":"article","screens":[
                 {"id":"s1","frames":[{"type":"divider","width":2}]},
                 {"id":"s2","frames":[{"type":"divider","width":4}]}]}"""
        )
        ContentApiServer(data).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            val component = app.initializeNewsKitApp(app.config(server.baseUrl))
            val recentlyViewed = component.dynamicProvider().providesRecentlyViewedManager()

            val intent = component.dynamicProvider().providesIntentHelper()
                .createScreenIntent("article", listOf("s1", "s2"), emptyMap(), "s1", "t1", null, null)
            val activity = Robolectric.buildActivity(ArticleTheaterActivity::class.java, intent).setup().get()
            idleMainUntil("the first article recorded") { recentlyViewed.getItems().isNotEmpty() }
            assertEquals(listOf("s1"), recentlyViewed.getItems().map { it.id })
            assertEquals("t1", recentlyViewed.getItems()[0].theater)

            activity.findViewById<ViewPager>(activity.screenPagerId)!!.currentItem = 1
            idleMainUntil("the swiped-to article recorded") { recentlyViewed.getItems().size == 2 }
            assertEquals(listOf("s2", "s1"), recentlyViewed.getItems().map { it.id })
        }
    }
}
