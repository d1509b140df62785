package app.playback.metadata

import adserver.AdServer
import ads.report.AdDataImpl
import android.app.Application
import android.net.Uri
import android.os.Looper
import app.player.MainPlaybackListener
import app.playback.player.AdBreakPlayer
import app.rad.RadEventStore
import app.stream.afr.AdStreamManager
import com.obleno.common.AdPlayer
import consent.ConsentStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamMetadataTest {
    private val server = AdServer()
    private val io = Executors.newSingleThreadExecutor()

    @After
    fun stop() {
        server.close()
        ConsentStore.playerId = null
        RadEventStore.db?.close()
        RadEventStore.db = null
    }

    /** Waits for a value; the main looper runs meanwhile unless idleMain is off (Room's invalidation service must not connect). */
    private fun <T> await(idleMain: Boolean = true, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            if (idleMain) shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun manager(): AdStreamManager {
        ApplicationContextHolder.init(RuntimeEnvironment.getApplication())
        ConsentStore.playerId = "player-1"
        return AdStreamManager()
    }

    @Test
    fun interactiveAdAnnouncedInTheStreamIsRequestedAndInsertedIntoTheLiveBreak() {
        val manager = manager()
        val vastUrl = "http://${server.host}/vast?zone_alias=shake-1"
        PlayerEventListener(manager).onMetadata(listOf(AdPlayer.MetadataItem("icy",
            "StreamTitle='News';duration='15';adId='live-7';interactiveUrl='$vastUrl';")))

        val ad = await { manager.adBreakManager?.ads?.firstOrNull() } as AdDataImpl
        // The fetched ad takes the id the stream announced, with the server's creatives.
        assertEquals("live-7", ad.id)
        assertEquals("shake-1", ad.inlineAd.inLine?.adTitle)
        assertEquals("player-1", server.requests.single { it.path == "/vast" }.query["player_id"])
    }

    @Test
    fun metadataSplitOverFragmentsReachesListenersAsOneTitle() {
        val manager = manager()
        val heard = mutableListOf<AdPlayer.MetadataItem>()
        manager.addListener(object : AdBreakPlayer.Listener {
            override fun streamReady(url: Uri) {}
            override fun error(error: Error) {}
            override fun onError(player: AdBreakPlayer, error: Error) {}
            override fun didFinishPlayingUrl(player: AdBreakPlayer, url: Uri) {}
            override fun onMetadataChanged(player: AdBreakPlayer, item: AdPlayer.MetadataItem) { heard.add(item) }
        })
        val listener = PlayerEventListener(manager)
        listener.onMetadata(listOf(AdPlayer.MetadataItem("icy", "partial:Morning'")))
        assertTrue(heard.isEmpty())
        listener.onMetadata(listOf(AdPlayer.MetadataItem("icy", "partial: Show")))
        assertEquals(listOf(AdPlayer.MetadataItem("title", "partial:Morning Show")), heard)
    }

    @Test
    fun radMetadataOfTheStreamIsStoredForUploadUnderItsSession() {
        val manager = manager()
        RadEventStore.setup(RuntimeEnvironment.getApplication(), 1209600L)
        manager.latestUri = Uri.parse("http://${server.host}/podcast/ep1.mp3")
        val rad = """{"remoteAudioData":{"podcastId":"p1","trackingUrls":["http://${server.host}/rad/events"],
            "events":[{"eventTime":"00:00:05.000","label":"intro"},{"eventTime":"00:01:00.000","label":"ad"}]}}"""
        MainPlaybackListener(manager).onMetadata(listOf(AdPlayer.MetadataItem("TIT2", "Episode"), AdPlayer.MetadataItem("RAD", rad)))

        val dao = RadEventStore.db!!.radEventDao()
        val events = await(idleMain = false) { io.submit<List<entity.RadEventEntity>> { dao.allEvents }.get().takeIf { it.size == 2 } }
        assertEquals(listOf("00:00:05.000", "00:01:00.000"), events.map { it.eventTime }.sortedBy { it })
        assertEquals(setOf("http://${server.host}/rad/events"), events.map { it.trackingUrl }.toSet())
        assertEquals(1, events.map { it.sessionId }.toSet().size)
    }
}
