package com.news.screens

import testsupport.idleMainUntil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.news.screens.ui.container.Container
import androidx.viewpager.widget.ViewPager
import com.news.screens.models.base.App
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.models.base.Screen
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.TheaterAdapter
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A host's theater activity: it injects from the ScreenKit graph, loads app and theater from the content API and pages the screens. */
class TestTheaterActivity : TheaterActivity() {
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
                                     appHandler: com.news.screens.ui.ApplicationHandler?, theaterState: Bundle?): View =
                android.widget.TextView(context).apply { text = screenId }
        }

    override fun onCurrentScreenChanged(screen: Screen<*>) {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class TheaterActivityTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theaterLoadsFromTheContentApiPagesItsScreensShowsItsPersistedScreenAndChecksTheReviewPrompt() {
        val theater = """{"id":"home","type":"default","screenIds":["s1","s2"]}"""
        val persisted = """{"id":"home","type":"default","screenIds":["s1","s2"],"persistedScreen":{"id":"p1","frames":[]},"persistedScreenMode":"fixed","persistedScreenPosition":"aboveBottomTab"}"""
        (RuntimeEnvironment.getApplication() as ScreenKitTestApp).persistedScreens = true
        val campaign = """{"id":"c1","endDate":"2999-01-01","promptStartupLaunchCount":1,"whenToShow":["appLaunch"]}"""
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[$theater],"reviewPromptCampaign":$campaign}""", mapOf("theaters/home.json" to persisted)) { app, server ->
            val intent = Intent(app, TestTheaterActivity::class.java).putExtra(TheaterActivity.THEATER_ID, "home")
            // Left running: these stand-in pages are no container views, which pausing the theater expects.
            Robolectric.buildActivity(TestTheaterActivity::class.java, intent).setup().get().let { activity ->
                idleMainUntil("the theater adapter") { activity.theaterAdapter != null }
                val pager = activity.findViewById<ViewPager>(activity.screenPagerId)!!
                assertEquals(2, pager.adapter!!.count)
                assertEquals(listOf("s1", "s2"), activity.screenIds)
                assertEquals(2, server.requests.get())
                // The theater's persisted screen stays below the pager as a container of its own.
                val persistedView = activity.findViewById<ViewGroup>(com.news.screens.R.id.persisted_screen_container)
                idleMainUntil("the persisted screen") { persistedView.childCount > 0 }
                assertTrue(persistedView.getChildAt(0) is Container)
                // The app's campaign is due at launch: the prompt is shown once and marked so.
                assertTrue(app.getSharedPreferences("newskit", 0).getBoolean("review_prompt_c1_shown", false))
                assertFalse(app.reviewPromptOnLaunch)
            }
        }
    }
}
