package com.sylavel.newskit

import testsupport.idleMainUntil
import androidx.viewpager.widget.ViewPager
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.sylavel.newskit.ui.fragment.TheaterFragmentActivity
import android.widget.TextView
import com.sylavel.newskit.ui.share.ShareQuoteTheaterActivity
import com.sylavel.newskit.ui.collection.CollectionScreenView
import com.news.screens.models.Image
import com.news.screens.models.ImageData
import com.sylavel.newskit.ui.article.FullscreenImageGalleryActivity
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import java.io.File

/** A fragment-theater host as an app writes one: theaters open as fragments in its content view. */
class FragmentTheaterHost : TheaterFragmentActivity(0) {
    override val fragmentContainerViewId = android.R.id.content
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.NewsKitTheme)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class ArticleTheaterTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theRouterOpensAnArticleTheaterThatPagesItsArticlesFromTheContentApiAndRecordsEachShownOneAsRecentlyViewed() {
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

            // As a frame or action would: the router's intent for an article screen of theater t1.
            val intent = component.dynamicProvider().providesIntentHelper()
                .createScreenIntent("article", listOf("s1", "s2"), emptyMap(), "s1", "t1", null, null)
            assertEquals(ArticleTheaterActivity::class.java.name, intent.component!!.className)

            val activity = Robolectric.buildActivity(ArticleTheaterActivity::class.java, intent).setup().get()
            idleMainUntil("the theater adapter") { activity.theaterAdapter != null }
            val pager = activity.findViewById<ViewPager>(activity.screenPagerId)!!
            assertEquals(2, pager.adapter!!.count)
            assertTrue(pager.getChildAt(0) is ArticleScreenView)

            // Each article shown is recorded as recently viewed, newest first.
            idleMainUntil("the first article recorded") { recentlyViewed.getItems().isNotEmpty() }
            assertEquals(listOf("s1"), recentlyViewed.getItems().map { it.id })
            assertEquals("t1", recentlyViewed.getItems()[0].theater)
            pager.currentItem = 1
            idleMainUntil("the swiped-to article recorded") { recentlyViewed.getItems().size == 2 }
            assertEquals(listOf("s2", "s1"), recentlyViewed.getItems().map { it.id })
        }
    }

    /** App app1 with collection theater c1: a top navigation of two screens, news and sport. */
    private fun collectionApi(): File {
        val data = tmp.newFolder("api")
        File(data, "apps").mkdirs(); File(data, "theaters").mkdirs()
        File(data, "apps/app1.json").writeText(
            """{"id":"app1","theaters":[{"id":"c1","type":"collection","navigations":[{"type":"top","groups":[{"id":"g1","items":[
                 {"name":{"text":"News"},"theaterId":"c1","screenId":"news"},{"name":{"text":"Sport"},"theaterId":"c1","screenId":"sport"}]}]}]}]}"""
        )
        File(data, "theaters/c1.json").writeText(
            """{"id":"c1","type":"collection","styles":{},"layouts":{},"screens":[
                 {"id":"news","frames":[{"type":"divider","width":2}]},{"id":"sport","frames":[{"type":"divider","width":4}]}]}"""
        )
        return data
    }

    @Test
    fun aCollectionTheaterShowsATabPerTopNavigationItemAndLoadsItsScreensFromTheContentApi() {
        ContentApiServer(collectionApi()).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            val component = app.initializeNewsKitApp(app.config(server.baseUrl))

            // No screens named: the theater takes its pages and tab titles from the app's top navigation.
            val intent = component.dynamicProvider().providesIntentHelper()
                .createScreenIntent("collection", emptyList(), emptyMap(), null, "c1", null, null)
            val activity = Robolectric.buildActivity(CollectionTheaterActivity::class.java, intent).setup().get()
            idleMainUntil("the theater adapter") { activity.theaterAdapter != null }
            val pager = activity.findViewById<ViewPager>(activity.screenPagerId)!!
            assertEquals(2, pager.adapter!!.count)
            val tabs = activity.tabs!!
            assertEquals(listOf("News", "Sport"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            val first = pager.getChildAt(0) as CollectionScreenView
            idleMainUntil("the first screen") { first.screen != null }
            assertEquals("news", first.screen!!.id)
        }
    }

    @Test
    fun theImageGalleryOpensAtTheChosenImageAndReturnsTheImageShownWhenClosed() {
        val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
        val images = listOf("a", "b").map { name ->
            ImageData().apply { image = Image().apply { url = "http://127.0.0.1:9/$name.png" }; caption = "Caption $name" }
        }
        val intent = app.newsKitComponent.dynamicProvider().providesIntentHelper()
            .createImageGalleryIntent(images, emptyMap(), 1, null, null)
        val gallery = Robolectric.buildActivity(FullscreenImageGalleryActivity::class.java, intent).setup().get()
        assertEquals(2, gallery.viewPager!!.adapter!!.itemCount)
        assertEquals(1, gallery.viewPager!!.currentItem)

        gallery.findViewById<android.view.View>(R.id.close_text).performClick()
        assertTrue(gallery.isFinishing)
        assertEquals(1, shadowOf(gallery).resultIntent.getIntExtra(FullscreenImageGalleryActivity.RESULT_CURRENT_INDEX, -1))
    }

    @Test
    fun aSharedQuoteOpensOnItsOwnScreenFromTheArticlesTemplateAndTheMenuSharesItsCard() {
        val data = tmp.newFolder("api")
        File(data, "apps").mkdirs(); File(data, "theaters").mkdirs()
        File(data, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"t1","type":"article","screen_ids":["s1"]}]}""")
        File(data, "theaters/t1.json").writeText(
            """{"id":"t1","type":"article","screens":[{"id":"s1","frames":[{"type":"divider","width":2}],
                 "metadata":{"title":"Headline","author":"Ann","shareUrl":"https://example.org/s1",
                   "templateShareQuoteFrame":{"type":"shareQuote","quote":{"text":""},"title":{"text":""},"author":{"text":""}}}}]}"""
        )
        ContentApiServer(data).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            val component = app.initializeNewsKitApp(app.config(server.baseUrl))

            val intent = component.dynamicProvider().providesIntentHelper()
                .createShareQuoteIntent("To be or not to be", "t1", "s1", emptyMap(), null)
            val activity = Robolectric.buildActivity(ShareQuoteTheaterActivity::class.java, intent).setup().get()
            val quote = activity.window.decorView
            idleMainUntil("the quote card") { quote.findViewById<TextView>(R.id.quote)?.text?.isNotEmpty() == true }
            assertEquals("To be or not to be", quote.findViewById<TextView>(R.id.quote).text.toString())
            assertEquals("Ann", quote.findViewById<TextView>(R.id.author).text.toString())

            activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_share))
            idleMainUntil("the share chooser") { shadowOf(activity).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        }
    }

    @Test
    fun inAFragmentTheaterTheRouterOpensTheatersAsFragmentsWhoseToolbarScrollsAwayOnlyForArticles() {
        val data = collectionApi()
        File(data, "theaters/t1.json").writeText(
            """{"id":"t1","type":"article","screens":[
                 {"id":"s1","frames":[{"type":"divider","width":2}]},{"id":"s2","frames":[{"type":"divider","width":4}]}]}"""
        )
        ContentApiServer(data).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            val router = app.initializeNewsKitApp(app.config(server.baseUrl)).dynamicProvider().providesRouter()
            val host = Robolectric.buildActivity(FragmentTheaterHost::class.java).setup().get()
            // The host's open section; the router's theater intents become theater fragments in it.
            host.currentSection = "home"
            fun open(go: () -> Unit, type: Class<*>): Int {
                go()
                val screen = { host.findViewById<android.view.View>(com.news.screens.R.id.screen_container_view_id) }
                idleMainUntil("the theater fragment's first page") { type.isInstance(screen()) }
                assertEquals(2, host.findViewById<ViewPager>(com.news.screens.R.id.screenPager).adapter!!.count)
                return (host.findViewById<Toolbar>(com.news.screens.R.id.toolbar).layoutParams as AppBarLayout.LayoutParams).scrollFlags
            }

            val article = open({ router.goToScreen(host, listOf("s1", "s2"), emptyMap(), "s1", "t1", "article", null, null) }, ArticleScreenView::class.java)
            assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS, article)
            val collection = open({ router.goToTheater(host, "c1", emptyMap(), "collection", null, null) }, CollectionScreenView::class.java)
            assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL, collection)
        }
    }
}
