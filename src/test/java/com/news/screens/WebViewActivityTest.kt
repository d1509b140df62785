package com.news.screens

import android.content.Intent
import android.net.Uri
import com.news.screens.events.Event
import com.news.screens.ui.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app browser opens the given page with the caller's settings and hands mailto links to a mail app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class WebViewActivityTest {

    @Test
    fun opensTheUrlAndHandsMailtoOn() {
        val app = RuntimeEnvironment.getApplication() as ScreenKitTestApp
        val events = mutableListOf<Event>()
        app.screenKitComponent.eventBus().observable().subscribe { events.add(it) }
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, "https://example.org/story")
            .putExtra(WebViewActivity.EXTRA_JS_ENABLED, true)

        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            assertEquals("https://example.org/story", shadowOf(activity.webView).lastLoadedUrl)
            assertTrue(activity.webView.settings.javaScriptEnabled)
            assertEquals(1, events.size)

            // A mail app that takes mailto: links is installed, so the link leaves the WebView.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:desk@example.org"))
            shadowOf(app.packageManager).addResolveInfoForIntent(mail, android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" }
            })
            assertTrue(activity.handleUrl(Uri.parse("mailto:desk@example.org")))
            assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        }
    }
}
