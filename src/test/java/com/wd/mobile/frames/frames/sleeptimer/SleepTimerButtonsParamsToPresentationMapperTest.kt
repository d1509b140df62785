package com.wd.mobile.frames.frames.sleeptimer

import android.app.Application
import android.graphics.Color
import com.news.screens.models.styles.Text
import com.wd.mobile.core.data.analytics.model.AnalyticsDto
import com.wd.mobile.core.data.common.SerializableHashMap
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.frames.home.model.Gradient
import com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsFrameParams
import com.wd.mobile.frames.frames.sleeptimer.buttons.mapper.SleepTimerButtonsParamsToPresentationMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sleep timer's buttons: texts, the stop button's gradient, the border, and the analytics of a click. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SleepTimerButtonsParamsToPresentationMapperTest {
    private val mapper = SleepTimerButtonsParamsToPresentationMapper()

    @Test
    fun theButtonsGetTheirColoursAndTheClickAnalyticsAndMissingOrBadColoursFallBackToWhite() {
        val tracking = SerializableHashMap<String, String>().apply { put("event_navigation_name", "sleep timer : stop") }
        val params = WDSleepTimerButtonsFrameParams(
            stop = Text("Stop"), close = null, done = Text("Done"),
            selectedButtonColor = Gradient().apply { colors = listOf("#FF0000", "#0000FF") },
            borderColor = "#00FF00",
            metadata = SleepTimerFrameMetadata(listOf(AnalyticsDto(true, "action", "stopTimer", tracking))),
        )
        val model = mapper.mapToPresentation(params)

        assertEquals("Stop", (model.stopBtnText as WDFrameText.Success).text.text)
        assertEquals(WDFrameText.Empty, model.closeBtnText)
        assertEquals(listOf(Color.RED, Color.BLUE, Color.GREEN), listOf(model.stopBtnGradientStart, model.stopBtnGradientEnd, model.borderColor))
        val analytics = model.analytics!!.single()
        assertEquals(true to "stopTimer", analytics.enabled to analytics.trigger)
        assertEquals("sleep timer : stop", analytics.trackingInfo["event_navigation_name"])

        val bare = mapper.mapToPresentation(
            WDSleepTimerButtonsFrameParams(null, null, null, Gradient().apply { colors = listOf("red-ish") }, "not a colour", null),
        )
        assertEquals(listOf(Color.WHITE, Color.WHITE, Color.WHITE), listOf(bare.stopBtnGradientStart, bare.stopBtnGradientEnd, bare.borderColor))
        assertNull(bare.analytics)
    }
}
