package admanager

import adserver.AdServer
import ads.vast.linear.VastResponse
import android.app.Application
import android.os.Looper
import app.playback.player.AdBreakPlayer
import com.ad.core.adFetcher.model.Ad
import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {
    private val server = AdServer()

    /** A player that reports what a real one would, driven by the test. */
    internal class ScriptedPlayer : AdPlayer {
        val listeners = mutableListOf<AdPlayer.Listener>()
        val loaded = mutableListOf<String>()
        private var status = AdPlayer.Status.UNKNOWN
        private var fresh = false
        override val volume = 1f
        override var currentTime = 0.0
        override val duration = 15.0
        override fun status() = status
        override val isBufferingWhilePaused = false
        override fun addListener(listener: AdPlayer.Listener) { listeners.add(listener) }
        override fun removeListener(listener: AdPlayer.Listener) { listeners.remove(listener) }
        override fun load(url: String) { loaded.add(url); fresh = true; currentTime = 0.0; listeners.toList().forEach { it.onLoading(null) } }
        override fun play() {
            status = AdPlayer.Status.PLAYING
            if (fresh) { fresh = false; listeners.toList().forEach { it.onLoadingFinished(null); it.onPlay() } }
        }
        override fun pause() {}
        override fun setVolume(volume: Float) {}
        override fun release() {}
        override fun reset() {}
        fun end() { status = AdPlayer.Status.FINISHED; listeners.toList().forEach { it.onEnded() } }
        fun fail(message: String) { status = AdPlayer.Status.FAILED; listeners.toList().forEach { it.onError(message) } }
    }

    @After
    fun stop() = server.close()

    private fun vastAd(zone: String): Ad {
        val xml = Utils.synchronousApiCall("http://${server.host}/vast?zone_alias=$zone", Utils.HttpMethodEnum.GET, null, null, 5000)!!
        return VastResponse.Builder().vastXMLContentString(xml).build()!!.ads!!.single()
    }

    private fun hits(path: String, zone: String, count: Int): Int {
        val deadline = System.currentTimeMillis() + 5000
        fun n() = server.requests.count { it.path == path && it.query["zone"] == zone }
        while (n() < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return n()
    }

    @Test
    fun preRollPlaysThroughAndFailedMidRollIsSkippedBackToTheStream() {
        ApplicationContextHolder.applicationContext = RuntimeEnvironment.getApplication()
        val stream = AdBreakPlayer()
        val player = ScriptedPlayer()
        val events = mutableListOf<String>()
        val listener = object : AdManager.Listener {
            override fun onEventReceived(adManager: AdManager, event: adevent.AdEventInfo) { events.add(event.type.value) }
        }

        // Pre-roll: the ad's media file plays, its quartiles follow the play head, its end completes it
        // (a quartile the play head did not reach before the end comes with the completion).
        val preRoll = AdManager(listOf(vastAd("pre")), null, 0, false).apply { adPlayer = player; addListener(listener) }
        stream.adBreakManager = preRoll
        preRoll.play()
        assertEquals(listOf("http://${server.host}/media/pre.mp3"), player.loaded)
        player.currentTime = 8.0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        player.end()
        assertEquals(
            listOf("preparing_for_play", "ready_for_play", "loaded", "did_start_playing", "start",
                "first_quartile", "mid_point", "third_quartile", "complete", "completed", "all_ads_completed"),
            events
        )
        assertEquals(1, hits("/track/impression", "pre", 1))
        assertEquals(1, hits("/track/start", "pre", 1))
        assertEquals(1, hits("/track/complete", "pre", 1))
        assertNull(stream.adBreakManager)

        // Mid-roll: a player error reports the ad's error URL and ends the break; the stream plays on.
        events.clear()
        val midRoll = AdManager(listOf(vastAd("mid")), null, 0, false).apply { adPlayer = player; addListener(listener) }
        stream.adBreakManager = midRoll
        midRoll.play()
        player.fail("decoder failed")
        assertEquals(1, hits("/track/error", "mid", 1))
        assertEquals("400", server.requests.single { it.path == "/track/error" }.query["code"])
        assertTrue(events.containsAll(listOf("error", "all_ads_completed")))
        assertTrue("complete" !in events)
        assertEquals(0, server.requests.count { it.path == "/track/complete" && it.query["zone"] == "mid" })
        assertNull(stream.adBreakManager)
        assertEquals(-1, midRoll.index)
    }

    @Test
    fun adWithVerificationsIsMeasuredInAnOmSession() {
        ApplicationContextHolder.applicationContext = RuntimeEnvironment.getApplication()
        val player = ScriptedPlayer()
        val manager = AdManager(listOf(vastAd("om")), null, 0, false).apply { adPlayer = player }
        manager.play()
        val session = requireNotNull(manager.omidSession)
        // The ad's verification script is the session's.
        assertEquals("http://${server.host}/omid/verify.js", session.verificationScriptResources.single().resourceUrl.toString())
        player.currentTime = 12.0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        manager.changeVolume(0.5f)
        player.end()
        assertEquals(
            listOf("sessionStart", "loaded", "impression", "start", "firstQuartile", "midpoint", "thirdQuartile",
                "volumeChange", "complete", "sessionFinish"),
            session.adSession!!.signals
        )
        assertNull(manager.omidSession)
        assertTrue(session.isFinished)
    }
}
