package com.news.screens

import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import com.news.screens.models.base.ColorBackground
import com.news.screens.models.base.ContainerParams
import com.news.screens.ui.container.Container
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Screen backgrounds: a colour background is drawn behind the screen's container from its colour styles, falling back when the style is unknown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class ScreenBackgroundTest {

    @Test
    fun colourBackgroundUsesTheContainersStyleAndItsFallback() {
        val component = (RuntimeEnvironment.getApplication() as ScreenKitTestApp).screenKitComponent
        val activity = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
        val params = component.gson().fromJson(
            """{"style":{"colorStyles":[{"identifier":"night","default":"#112233"}]}}""", ContainerParams::class.java
        )
        val container = Container(activity, params, emptyList(), emptyList())
        val parent = FrameLayout(activity).apply { addView(container) }
        val background = ColorBackground("unknown").apply { fallback = ColorBackground("night") }

        component.dynamicProvider().providesScreenBackgroundHelper().setupScreenBackground(background, parent, container)

        assertEquals(2, parent.childCount)
        assertEquals(0xFF112233.toInt(), (parent.getChildAt(0).background as ColorDrawable).color)
    }
}
