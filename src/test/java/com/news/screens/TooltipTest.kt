package com.news.screens

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.news.screens.di.app.SKUtilsModule
import com.news.screens.tooltips.TooltipFragment
import com.news.screens.tooltips.TooltipManagerImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Tooltips: the app's tooltip with the given id opens over the screen around a view; an unknown id opens nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class TooltipTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun appTooltipOpensAroundTheViewAndUnknownIdsAreIgnored() {
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[],"tooltips":[{"identifier":"t1","text":{"text":"Swipe for more"}}]}""") { app, _ ->
            val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
            val anchor = View(host)
            host.setContentView(FrameLayout(host).apply { addView(anchor, 100, 100) })
            val manager = SKUtilsModule().providesTooltipManager(
                app.screenKitComponent.dynamicProvider().providesAppRepository(), app.config
            ) as TooltipManagerImpl

            assertNull(runBlocking { manager.findTooltip("nope") })
            manager.showTooltip(host.supportFragmentManager, runBlocking { manager.findTooltip("t1") }!!, anchor)
            shadowOf(Looper.getMainLooper()).idle()

            val fragment = host.supportFragmentManager.findFragmentByTag(TooltipManagerImpl.TOOLTIP_FRAGMENT_TAG) as TooltipFragment
            assertNotNull(fragment.requireView().findViewById<View>(com.news.screens.R.id.container))
        }
    }
}
