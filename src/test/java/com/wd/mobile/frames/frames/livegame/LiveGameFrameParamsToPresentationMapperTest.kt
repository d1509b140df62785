package com.wd.mobile.frames.frames.livegame

import android.app.Application
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.frames.livegame.mapper.LiveGameFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.livegame.model.GameTeams
import com.wd.mobile.frames.frames.livegame.model.LiveGameFrameParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match card's model: teams, crests and the stream of a live game; an upcoming one has no stream. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveGameFrameParamsToPresentationMapperTest {
    private val mapper = LiveGameFrameParamsToPresentationMapper(WDGlideImageLoader(ImageUriTransformer()))

    private fun params(live: Boolean, media: Media?) = LiveGameFrameParams(
        null, null, null, stationImage = Image().apply { url = "" }, buttonPlayImage = null, buttonStopImage = null,
        buttonStopText = null, isLive = live, liveText = Text("LIVE"), time = Text("15:00"), tournament = null,
        teams = GameTeams(GameTeams.Team(Text("Arsenal"), Image().apply { url = "https://img.example/ars.png" }), null),
        media = media,
    )

    @Test
    fun aLiveGameCarriesItsStreamAndTeamsAndAnUpcomingOneAnEmptyUrl() {
        val stream = Media().apply { contentUrl = "https://stream.example/game1.aac" }
        val live = mapper.mapToPresentation(params(true, stream))

        assertEquals(true to "https://stream.example/game1.aac", live.isLive to live.contentUrl)
        assertEquals("Arsenal", (live.homeTeamText as WDFrameText.Success).text.text)
        assertTrue(live.homeTeamLogo is WDFrameImage.Success)
        assertEquals(listOf(WDFrameText.Empty, WDFrameText.Empty), listOf(live.awayTeamText, live.tournamentText))
        assertEquals(listOf(WDFrameImage.Empty, WDFrameImage.Empty), listOf(live.awayTeamLogo, live.channelLogo))

        val upcoming = mapper.mapToPresentation(params(false, null))
        assertEquals(false to "", upcoming.isLive to upcoming.contentUrl)
        assertEquals("15:00", (upcoming.timeText as WDFrameText.Success).text.text)
    }
}
