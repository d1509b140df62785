package com.wd.mobile.frames.frames.podcasts

import android.app.Application
import android.graphics.Color
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.transformer.ImageUriTransformer
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.core.model.WDMedia
import com.wd.mobile.frames.common.model.AudioButton
import com.wd.mobile.frames.common.model.MediaType
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.podcast.model.WDPodcastActionFrameParams
import com.wd.mobile.frames.frames.podcast.model.WDPodcastActionMetaDataFrameParams
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeFrameMetaParams
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeFrameParams
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.EpisodeFrameParamsToPresentationMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The episode row's model: its stream for the player, the time left, its type and only complete navigation taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpisodeFrameParamsToPresentationMapperTest {
    private val mapper = EpisodeFrameParamsToPresentationMapper(WDGlideImageLoader(ImageUriTransformer()))

    private fun image(name: String) = Image().apply { url = "https://img.example/$name.png" }

    @Test
    fun anEpisodeRowCarriesItsStreamTimeLeftAndTypeAndOnlyCompleteNavigationTaps() {
        val media = WDMedia(
            "https://audio.example/e1.mp3", Text("Episode 1"), durationFormat = "mins", startDateTimeUTC = 0L,
            endDateTimeUTC = 3_900_000L, extras = mapOf("type" to "podcast"),
        )
        val meta = EpisodeFrameMetaParams(
            Text("Episode 1"), Text("About it"), null, Text("left"), "#FF0000", "#00FF00", image("cover"),
            AudioButton(image("play"), image("stop"), null, null), media, null, 8, GradientDto(listOf("#0000FF"), "tb"),
        )
        val actions = listOf(
            WDPodcastActionFrameParams("navigation", "tap", WDPodcastActionMetaDataFrameParams("episode-details", "e1")),
            WDPodcastActionFrameParams("navigation", "longPress", WDPodcastActionMetaDataFrameParams("episode-details", "e1")),
        )
        val model = mapper.mapToPresentation(EpisodeFrameParams(meta, actions))

        assertEquals("https://audio.example/e1.mp3", model.contentUrl)
        assertEquals("https://audio.example/e1.mp3" to "podcast", model.media?.contentUrl to model.media?.extras?.get("type"))
        assertEquals("1h 5 mins left", (model.duration as WDFrameText.Success).text.text)
        assertEquals(3_900_000L to MediaType.Podcast, model.durationInMilliseconds to model.mediaType)
        assertEquals("About it", (model.description as WDFrameText.Success).text.text)
        assertTrue(model.playButtonImage is WDFrameImage.Success && model.stopButtonImage is WDFrameImage.Success)
        assertEquals(Color.RED to Color.GREEN, model.progressIndicatorTintColor to model.progressIndicatorBackgroundColor)
        assertEquals(listOf("#0000FF"), model.coverBackground?.colors)
        assertEquals(listOf("episode-details" to "e1"), model.navigationTapActions.map { it.theaterID to it.screenID })

        val empty = mapper.mapToPresentation(EpisodeFrameParams(null, null))
        assertEquals(listOf("", MediaType.Empty, null), listOf(empty.contentUrl, empty.mediaType, empty.media))
    }
}
