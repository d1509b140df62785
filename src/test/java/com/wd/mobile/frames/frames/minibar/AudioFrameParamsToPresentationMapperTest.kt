package com.wd.mobile.frames.frames.minibar

import android.app.Application
import com.google.gson.Gson
import com.news.screens.transformer.ImageUriTransformer
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.minibar.mapper.AudioFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The minibar's UI model: the playing media's texts win over the frame's, and live streams get no seek controls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioFrameParamsToPresentationMapperTest {
    private val gson = Gson()
    private val mapper = AudioFrameParamsToPresentationMapper(RuntimeEnvironment.getApplication(), WDGlideImageLoader(ImageUriTransformer()), gson)
    private fun params() = gson.fromJson(
        """{"showTitle":{"text":"Frame title"},"player":{"forwardControlImage":{"url":"https://img.example/ff.png"},
           "rewindControlImage":{"url":"https://img.example/rw.png"},"sleepTimerButtonText":{"text":"Sleep"}}}""",
        WDAudioFrameParams::class.java,
    )
    private fun media(type: String) = """{"contentUrl":"https://media.example/$type.mp3","title":{"text":"Breakfast"},
        "thumbnail":{"url":"https://img.example/show.png"},"extras":{"type":"$type"},"startDateTimeUTC":1000,"endDateTimeUTC":4000}"""

    @Test
    fun theMediaTextsWinAndOnlyOnDemandMediaGetsSeekControls() {
        val live = mapper.mapToPresentation(params(), media("live"), sleepTimerEnabled = true)
        assertEquals("Breakfast", (live.title as WDFrameText.Success).text.text)
        assertEquals("https://img.example/show.png", live.fullScreenStationLogoUrl)
        assertEquals("" to "", live.forwardControlImage to live.rewindControlImage)
        assertEquals(4000L to 3000L, live.endTimeInMillis to live.liveShowLength)
        assertTrue(live.sleepTimerFlag)

        val podcast = mapper.mapToPresentation(params(), media("podcast"), sleepTimerEnabled = false)
        assertEquals("https://img.example/ff.png" to "https://img.example/rw.png", podcast.forwardControlImage to podcast.rewindControlImage)
        assertEquals("https://media.example/podcast.mp3", podcast.contentUrl)

        val none = mapper.mapToPresentation(params(), "", sleepTimerEnabled = false)
        assertEquals("Frame title", (none.title as WDFrameText.Success).text.text)
    }
}
