package com.wd.mobile.frames.frames.livegame

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.bindFrame
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.common.views.player.OldAudioStack
import com.wd.mobile.frames.common.views.player.PlayerViewModel
import com.wd.mobile.frames.frames.livegame.mapper.LiveGameFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.versionitem.RunningMediaService
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.stub.api.WdApiServer
import com.zensario.tsliveen.di.modules.ViewModelFactory
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/**
 * The live game cards, the WD card and the older one, from the theater's JSON for a game that the WD API serves, built by
 * the frame engine and bound to the holder it makes, which injects itself (and the older card's player button) from the
 * theater app's component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class LiveGameFrameHoldersTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private val api = WdApiServer().start()
    @get:Rule
    val running = RunningMediaService(app)
    private val connection get() = running.connection
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        val stack = OldAudioStack(app)
        app.appComponent = LiveGameTestComponent(app.newsKitComponent, connection,
            LiveGameFrameParamsToPresentationMapper(WDGlideImageLoader(ImageUriTransformer())),
            ViewModelFactory(mapOf(PlayerViewModel::class.java to Provider { stack.viewModel() })),
            stack)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        api.stop()
    }

    /** The station's first game, as the WD API serves it at the request. */
    private fun game(): JsonObject {
        val request = URL("${api.baseUrl}live-games/zensario").openConnection() as HttpURLConnection
        request.setRequestProperty("x-access-token", WdApiServer.DEFAULT_TOKEN)
        return JsonParser.parseString(request.inputStream.reader().readText()).asJsonArray[0].asJsonObject
    }

    private fun text(t: String) = """{"text":"$t"}"""

    /** The frames' JSON for the [side] team of a served [game]. */
    private fun team(game: JsonObject, side: String) = """{"name":${text(game[side].asJsonObject["name"].asString)},"crest":{"url":"local://$side.png"}}"""

    @Test
    fun aLiveGameCardShowsItsTeamsTournamentAndLiveTagAndPlaysTheGamesStreamOnTap() {
        val game = game()
        val now = Instant.now()
        val live = Instant.parse(game["startTime"].asString) <= now && now < Instant.parse(game["endTime"].asString)
        val stream = game["mediaUrl"].asString
        val card = app.bindFrame<WDLiveGameFrame>("""{"type":"WDLiveGame","time":${text(game["startTime"].asString)},
            "tournament":${text(game["league"].asString)},"teams":{"home":${team(game, "home")},"away":${team(game, "away")}},"isLive":$live,
            "toggleAudioButton":{"playImage":{"url":"local://play.png"},"stopImage":{"url":"local://stop.png"}},
            "liveTag":{"url":"local://live.png"},"media":{"contentUrl":"$stream","title":${text("Reds v Blues")},"extras":{"type":"live"}}}""",
            FrameLayout(host).also(host::setContentView)).itemView

        assertEquals("Reds", card.findViewById<TextView>(R.id.homeTeam).text.toString())
        assertEquals("Blues", card.findViewById<TextView>(R.id.awayTeam).text.toString())
        assertEquals("League One", card.findViewById<TextView>(R.id.tournamentName).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.liveTag).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.startDate).visibility)
        val play = card.findViewById<PlayView>(R.id.playView)
        assertEquals(View.VISIBLE, play.visibility)

        play.playButton.performClick()
        assertEquals(stream, connection.player!!.currentMediaItem!!.mediaId)
        assertTrue(connection.player!!.playWhenReady)
        play.stopButton.performClick()
        assertFalse(connection.player!!.playWhenReady)
    }

    @Test
    fun theOlderLiveGameCardShowsItsTeamsTournamentAndLiveTextAndItsPlayButtonPlaysTheGamesStreamOnTheOldAudioStack() {
        val game = game()
        val stream = game["mediaUrl"].asString
        val card = app.bindFrame<LiveGameFrame>("""{"type":"tsLiveGame","time":${text(game["startTime"].asString)},
            "tournament":${text(game["league"].asString)},"teams":{"home":${team(game, "home")},"away":${team(game, "away")}},"isLive":true,
            "liveText":${text("LIVE")},"stationImage":{"url":"local://station.png"},"buttonPlayImage":{"url":"local://play.png"},
            "buttonStopImage":{"url":"local://stop.png"},"media":{"contentUrl":"$stream","title":${text("Reds v Blues")},"extras":{"type":"live"}}}""",
            FrameLayout(host).also(host::setContentView)).itemView

        assertEquals("Reds", card.findViewById<TextView>(R.id.homeTeamName).text.toString())
        assertEquals("Blues", card.findViewById<TextView>(R.id.awayTeamName).text.toString())
        assertEquals("League One", card.findViewById<TextView>(R.id.tournamentName).text.toString())
        assertEquals("LIVE", card.findViewById<TextView>(R.id.liveText).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.live_dot).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.timeText).visibility)
        val play = card.findViewById<AudioPlayerView>(R.id.audioPlayerButton)
        assertEquals(View.VISIBLE, play.visibility)

        // the old player binds its own service, not the media service that the rule binds for every other intent
        val old = Intent(app, AudioPlayerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(old, old.component, null)
        play.performClick()
        var played: Intent? = null
        idleMainUntil("the game playing", 30_000) {
            played = played ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component == old.component }
            played != null
        }
        val media = played!!.getSerializableExtra("media") as Media
        assertTrue(media.contentUrl, media.contentUrl.startsWith(stream))
    }
}
