package com.wd.mobile.frames.frames.audioshow

import android.app.Application
import android.graphics.Color
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.WDGlideRoundImageLoader
import com.wd.mobile.frames.frames.audioshow.mapper.AudioShowFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.audioshow.model.WDAudioShowFrameParams
import com.zensario.tsliveen.utils.ColorParserImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The schedule cell's model: only the listen-live style takes the button colour for its divider; the stream and its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioShowFrameParamsToPresentationMapperTest {
    private val mapper = AudioShowFrameParamsToPresentationMapper(
        ColorParserImpl(RuntimeEnvironment.getApplication()),
        WDGlideImageLoader(ImageUriTransformer()),
        WDGlideRoundImageLoader(ImageUriTransformer()),
    )

    private fun params(style: String, media: Media?) = WDAudioShowFrameParams(
        Text("Breakfast"), Text("07:00"), null, "#00FF00", null, "#FF0000", style, null, true, null,
        Image().apply { url = "https://img.example/play.png" }, Image().apply { url = "https://img.example/stop.png" },
        null, null, media, null,
    )

    @Test
    fun theListenLiveCellTakesTheButtonColourForItsDividerAndCarriesItsLiveStream() {
        val stream = Media().apply { contentUrl = "https://streams.radio.example/live.aac"; extras = mapOf("type" to "live") }
        val live = mapper.mapToPresentation(params(AudioShowFrameParamsToPresentationMapper.STYLE_AUDIO_SHOW_LISTEN_LIVE, stream))
        assertEquals(Color.RED to Color.GREEN, live.expandDividerColor to live.defaultCellBackgroundColor)
        assertEquals("https://streams.radio.example/live.aac" to MediaType.Live, live.contentUrl to live.mediaType)

        val schedule = mapper.mapToPresentation(params(AudioShowFrameParamsToPresentationMapper.TR_SCHEDULE_STYLE, null))
        assertEquals(Color.WHITE to Color.WHITE, schedule.expandDividerColor to schedule.selectedCellBackgroundColor)
        assertEquals("" to MediaType.Empty, schedule.contentUrl to schedule.mediaType)
    }
}
