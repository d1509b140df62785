package com.news.screens

import android.graphics.Color
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.TextStyle
import com.news.screens.ui.misc.TextScaleCycler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class TextAndColourStylesTest {
    private val app get() = RuntimeEnvironment.getApplication() as ScreenKitTestApp

    @Test
    fun textStyleTakesItsColourStyleFollowsDarkModeAndTheTextScale() {
        val injected = FrameAdapter.Injected().also { app.screenKitComponent.inject(it) }
        val styles = mapOf("accent" to ColorStyle().apply { identifier = "accent"; default = "#FF0000"; dark = "#00FF00" })
        val style = TextStyle().apply { fontSize = 16; textColorID = "accent" }
        val textScale = injected.textScale
        textScale.initView(styles)
        val view = TextView(app).apply { text = "Hello" }
        val spanned = { view.text as Spanned }
        val density = app.resources.displayMetrics.density

        textScale.subscribe(view, style, styles)
        assertEquals(Color.RED, spanned().getSpans(0, 5, ForegroundColorSpan::class.java).last().foregroundColor)
        assertEquals((16 * density).roundToInt(), spanned().getSpans(0, 5, AbsoluteSizeSpan::class.java).last().size)

        // The text scale menu action cycles the stored scale; subscribed views are restyled at once.
        TextScaleCycler(textScale.textScalePreference).call()
        assertEquals(1.15f, textScale.currentTextScale, 0.001f)
        assertEquals((16 * 1.15f * density).roundToInt(), spanned().getSpans(0, 5, AbsoluteSizeSpan::class.java).last().size)

        // Dark mode picks the style's dark value.
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(Color.GREEN, injected.colorStyleHelper.obtainColor("accent", styles))
    }
}
