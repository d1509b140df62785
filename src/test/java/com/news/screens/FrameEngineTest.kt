package com.news.screens

import testsupport.idleMainUntil
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.frames.Paginator
import com.news.screens.models.base.App
import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.stubserver.ContentApiServer
import com.news.screens.ui.ApplicationHandler
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.container.Container
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.TheaterAdapter
import com.news.screens.ui.transform.ContainerMapper
import com.news.screens.ui.web.WebViewActivity
import com.sylavel.newskit.NewsKitTestApp
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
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
import java.io.File

/** A screen view as a host writes one: the screen comes as JSON, its frames page through the given paginator. */
open class JsonScreenView(context: Context, private val json: String, private val paginator: Paginator) :
    BaseContainerView<Screen<*>>(context, null, "test", false, Consumer {}, Consumer {}, null) {
    override var container: Container? = null
    override val containerInfo: ContainerInfo get() = ContainerInfo("test", screen?.id, "home")
    private val gson = (context.applicationContext as HasScreenKitComponent).screenKitComponent.gson()

    override fun network(): Observable<Screen<*>> = Observable.fromCallable { gson.fromJson(json, Screen::class.java) as Screen<*> }
    override fun networkNoCache() = network()
    override fun toContainer(screen: Screen<*>): Container =
        dataTransforms.dataContainerToViewContainer(ContainerMapper<Screen<*>>().map(screen), emptyList()).also {
            container = it
            it.enablePaging(paginator)
        }
    override fun updateContainer(screen: Screen<*>) {}
    override fun injectFrames() {}
    override fun shouldDisplayPaywall(): Single<Boolean> = Single.just(false)
    override fun updatePaywall() {}
}

open class JsonScreenTheaterActivity : TheaterActivity() {
    lateinit var paginator: Paginator

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun createAdapter(app: App<*>, startWithNetwork: Boolean): TheaterAdapter<*> =
        object : TheaterAdapter<Screen<*>>(this, theaterId!!, screenIds!!, app, startWithNetwork,
            ContainerInfo.SourceInitiation.USER, null, null) {
            override fun getPageView(context: Context, theaterId: String, screenId: String, position: Int, app: App<*>,
                                     sourceInitiation: ContainerInfo.SourceInitiation, forceFetch: Boolean,
                                     loadCallback: Consumer<Screen<*>>?, errorCallback: Consumer<Throwable>?,
                                     appHandler: ApplicationHandler?, theaterState: Bundle?): View =
                screenView(context)
        }

    /** The one screen each page shows. */
    open fun screenView(context: Context): View = JsonScreenView(context, SCREEN, paginator)

    override fun onCurrentScreenChanged(screen: Screen<*>) {}

    companion object {
        val SCREEN = """{"id":"s1","styles":{"colorStyles":[{"identifier":"night","default":"#112233"}]},
            "frames":[
              {"type":"body","id":"web","body":{"text":"Web"},"triggers":[{"event":"tap","identifier":"web"}]},
              {"type":"body","id":"nav","body":{"text":"Article"},"triggers":[{"event":"tap","identifier":"nav"}]},
              {"type":"body","id":"gallery","body":{"text":"Gallery"},"triggers":[{"event":"tap","identifier":"gallery"}]},
              {"type":"body","id":"bg","body":{"text":"Night"},"triggers":[{"event":"tap","identifier":"bg"}]},
              {"type":"body","id":"sport","body":{"text":"Sport"},"filter":{"key":"topic","value":"sport"},"triggers":[{"event":"tap","identifier":"sport"}]},
              {"type":"body","id":"music","body":{"text":"Music"},"filter":{"key":"topic","value":"music"}}],
            "actions":[
              {"type":"openWebview","identifier":"web","url":"https://example.org/a"},
              {"type":"navigation","identifier":"nav","theaterID":"t1","screenID":"a2"},
              {"type":"openGallery","identifier":"gallery","imageData":[{"image":{"url":"local://one.png"}}]},
              {"type":"changeBackground","identifier":"bg","background":{"type":"color","backgroundColorID":"night"}},
              {"type":"filterBy","identifier":"sport","filter":{"key":"topic","value":"sport"}}]}"""
    }
}

/**
 * The frame engine in a NewsKit app (the router and intent helper it hands in): a container view shows the
 * screen's body frames, pages one more in, and each tapped frame runs its JSON action; the drawer opens its item's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class FrameEngineTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun framesShowPageAndRunTheirActions() {
        val data = tmp.newFolder("api")
        File(data, "apps").mkdirs(); File(data, "theaters").mkdirs()
        File(data, "apps/app1.json").writeText(
            """{"id":"app1","theaters":[{"id":"home","type":"article","screenIds":["s1"]},{"id":"t1","type":"article","screen_ids":["a1","a2"]}],
                "navigations":[{"type":"left","groups":[{"id":"g","name":{"text":"Sections"},"items":[{"name":{"text":"Article"},"theaterId":"t1","screenId":"a2"}]}]}]}"""
        )
        File(data, "theaters/home.json").writeText("""{"id":"home","type":"article","screenIds":["s1"]}""")
        File(data, "theaters/t1.json").writeText("""{"id":"t1","type":"article","screenIds":["a1","a2"]}""")
        ContentApiServer(data).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            val component = app.initializeNewsKitApp(app.config(server.baseUrl))
            val page = component.gson().fromJson("""[{"type":"body","id":"more","body":{"text":"More"}}]""", Array<FrameParams>::class.java).toList()
            val paginator = object : Paginator {
                var pages = 1
                override fun hasMore() = pages > 0
                override fun isFetching() = false
                override fun fetchMore(): Observable<out List<FrameParams>> = Observable.fromCallable { pages--; page }
            }

            val intent = android.content.Intent(app, JsonScreenTheaterActivity::class.java).putExtra(TheaterActivity.THEATER_ID, "home")
            val controller = Robolectric.buildActivity(JsonScreenTheaterActivity::class.java, intent)
            val activity = controller.get().also { it.paginator = paginator }
            controller.setup()
            var container: Container? = null
            idleMainUntil("the page's frames") { container = activity.findViewById(R.id.container); (container?.adapter?.itemCount ?: 0) >= 7 }
            val list = container!!
            fun holder(id: String) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as FrameViewHolder<*> }
                .first { it.frame?.id == id }

            // Six frames of the screen and the paged one, the body text bound.
            assertEquals(7, list.adapter!!.itemCount)
            assertEquals("Web", holder("web").itemView.findViewById<TextView>(R.id.body_frame_text_view).text.toString())
            assertEquals(0, paginator.pages)

            val shadow = shadowOf(activity)
            holder("web").itemView.performClick()
            val web = shadow.nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertTrue(web.extras!!.keySet().any { web.extras!!.get(it) == "https://example.org/a" })

            holder("gallery").itemView.performClick()
            assertEquals(1, (shadow.nextStartedActivity.getSerializableExtra("imageData") as List<*>).size)

            holder("nav").itemView.performClick()
            var nav: android.content.Intent? = null
            idleMainUntil("the started activity") { nav = shadow.nextStartedActivity; nav != null }
            assertEquals(ArticleTheaterActivity::class.java.name, nav!!.component!!.className)

            // The app's left navigation fills the drawer; its item fetches its theater and opens the screen.
            val sections = activity.navigationView!!.menu.getItem(0).subMenu!!
            assertEquals("Article", sections.getItem(0).title.toString())
            sections.performIdentifierAction(sections.getItem(0).itemId, 0)
            idleMainUntil("the drawer's screen") { nav = shadow.nextStartedActivity; nav != null }
            assertEquals("a2", nav!!.getStringExtra(TheaterActivity.TARGET_SCREEN_ID))
            assertEquals(listOf("a1", "a2"), nav!!.getStringArrayListExtra(TheaterActivity.SCREEN_IDS))

            holder("bg").itemView.performClick()
            val wrapper = list.parent as ViewGroup
            assertEquals(0xFF112233.toInt(), (wrapper.getChildAt(0).background as ColorDrawable).color)

            holder("sport").itemView.performClick()
            idleMainUntil("the frame removed") { list.adapter!!.itemCount < 7 }
            // The frames of another topic leave; those without a filter stay.
            assertEquals(6, list.adapter!!.itemCount)
        }
    }
}
