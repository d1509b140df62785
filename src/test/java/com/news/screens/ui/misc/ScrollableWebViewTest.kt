package com.news.screens.ui.misc

import android.app.Application
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A web view that claims the drag tells its own scrolling parent not to intercept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollableWebViewTest {

    @Test
    fun claimingTheDragReachesTheDirectParent() {
        val context = RuntimeEnvironment.getApplication()
        var disallowed: Boolean? = null
        val parent = object : FrameLayout(context) {
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
                disallowed = disallow
                super.requestDisallowInterceptTouchEvent(disallow)
            }
        }
        FrameLayout(context).addView(parent)
        val webView = ScrollableWebView(context)
        parent.addView(webView)

        webView.attemptClaimDrag(true)
        assertEquals(true, disallowed)
    }
}
