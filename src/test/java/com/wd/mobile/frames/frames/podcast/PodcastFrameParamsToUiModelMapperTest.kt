package com.wd.mobile.frames.frames.podcast

import android.app.Application
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.transformer.ImageUriTransformer
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.WDPodcastImageLoader
import com.wd.mobile.frames.frames.podcast.mapper.PodcastFrameParamsToUiModelMapper
import com.wd.mobile.frames.frames.podcast.model.WDPodcastActionFrameParams
import com.wd.mobile.frames.frames.podcast.model.WDPodcastActionMetaDataFrameParams
import com.wd.mobile.frames.frames.podcast.model.WDPodcastFrameParams
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderFrameMetaParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The podcast card's model: its texts and cover, and only the complete navigation taps among its actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodcastFrameParamsToUiModelMapperTest {
    private val mapper = PodcastFrameParamsToUiModelMapper(WDPodcastImageLoader(ImageUriTransformer()))

    private fun action(type: String?, trigger: String?, theater: String?, screen: String?) =
        WDPodcastActionFrameParams(type, trigger, WDPodcastActionMetaDataFrameParams(theater, screen))

    @Test
    fun aCardKeepsItsTextsAndCoverAndOnlyNavigationTapsThatNameATheaterAndAScreen() {
        val cover = Image().apply { url = "https://img.example/p1.png" }
        val params = WDPodcastFrameParams(
            EpisodeHeaderFrameMetaParams("p1", Text("Breakfast"), null, cover),
            listOf(
                action("navigation", "tap", "podcast-episodes", "p1"),
                action("navigation", "longPress", "podcast-episodes", "p1"),
                action("analytics", "tap", "podcast-episodes", "p1"),
                action("navigation", "tap", null, "p1"),
                null,
            ),
        )
        val model = mapper.mapToPresentation(params)

        assertEquals("Breakfast", (model.title as WDFrameText.Success).text.text)
        assertEquals(WDFrameText.Empty, model.info)
        assertTrue(model.cover is WDFrameImage.Success)
        assertEquals(listOf("podcast-episodes" to "p1"), model.navigationTapActions.map { it.theaterID to it.screenID })
        assertEquals(emptyList<Any>(), mapper.mapToPresentation(WDPodcastFrameParams(null, null)).navigationTapActions)
    }
}
