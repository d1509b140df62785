package com.news.screens

import testsupport.idleMainUntil
import android.content.Context
import android.view.View
import com.news.screens.frames.Paginator
import com.news.screens.ui.theater.TheaterActivity
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A theater whose one screen asks for the paywall while [locked] holds. */
class PaywallTheaterActivity : JsonScreenTheaterActivity() {
    var locked = true
    var view: JsonScreenView? = null

    override fun screenView(context: Context): View =
        object : JsonScreenView(context, """{"id":"s1","frames":[]}""", NO_PAGES) {
            override fun shouldDisplayPaywall(): Single<Boolean> = Single.fromCallable { locked }
        }.also { view = it }

    companion object {
        val NO_PAGES = object : Paginator {
            override fun hasMore() = false
            override fun isFetching() = false
            override fun fetchMore(): Observable<out List<com.news.screens.models.base.FrameParams>> = Observable.empty()
        }
    }
}

/** The paywall: a screen that must show it gets the app's paywall view over its content, and loses it once the screen no longer asks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class PaywallTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun paywallViewFollowsTheScreensAnswer() {
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[{"id":"home","type":"default","screenIds":["s1"]}]}""",
            mapOf("theaters/home.json" to """{"id":"home","type":"default","screenIds":["s1"]}""")) { app, _ ->
            val intent = android.content.Intent(app, PaywallTheaterActivity::class.java).putExtra(TheaterActivity.THEATER_ID, "home")
            val activity = Robolectric.buildActivity(PaywallTheaterActivity::class.java, intent).setup().get()
            idleMainUntil("the screen view") { activity.theaterAdapter != null && activity.view != null }
            idleMainUntil("the paywall") { activity.findViewById<View>(R.id.view_group)?.findViewWithTag<View>("PAYWALL_VIEW") != null }

            activity.locked = false
            activity.view!!.checkForUpdates()
            idleMainUntil("the paywall gone") { activity.findViewById<View>(R.id.view_group).findViewWithTag<View>("PAYWALL_VIEW") == null }
            assertNull(activity.findViewById<View>(R.id.view_group).findViewWithTag<View>("PAYWALL_VIEW"))
        }
    }
}
