package adrequest

import testsupport.idleMainUntil
import ad.registry.AdManagerRegistry
import admanager.AdManager
import admanager.AdManagerTest
import adserver.AdServer
import android.app.Application
import com.obleno.common.SDKError
import consent.ConsentStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdRequesterTest {
    private val server = AdServer()

    @After
    fun stop() {
        server.close()
        ConsentStore.playerId = null
    }

    /** Requests the zone's ads from the stand-in and waits on the main looper for the answer. */
    private fun request(zone: String): Pair<AdManager?, Error?> {
        ApplicationContextHolder.init(RuntimeEnvironment.getApplication())
        ConsentStore.playerId = "player-1"
        var answer: Pair<AdManager?, Error?>? = null
        AdRequester(AdRequest(scheme = "http", server = "${server.host}/vast", zoneAlias = zone)).requestAds { m, e -> answer = m to e }
        idleMainUntil("the ad answer") { answer != null }
        return requireNotNull(answer)
    }

    @Test
    fun requestedAdsArePlayedAsABreak() {
        val (manager, error) = request("pre")
        assertNull(error)
        val sent = server.requests.single { it.path == "/vast" }
        assertEquals("player-1", sent.query["player_id"])
        assertTrue(AdManagerRegistry.adManagers.contains(manager!!))
        // The manager's macros carry the advertising id the request was sent with.
        assertEquals(sent.query["listener_id"], manager.macroContext!!.ifa)

        val player = AdManagerTest.ScriptedPlayer()
        manager.adPlayer = player
        manager.play()
        assertEquals(listOf("http://${server.host}/media/pre.mp3"), player.loaded)
        player.end()
        assertEquals(-1, manager.index)
    }

    @Test
    fun aResponseWithoutAdsGivesNoManagerButNoAds() {
        val (manager, error) = request("")
        assertNull(manager)
        assertEquals(SDKError.SDKErrorCode.NO_ADS, (error as SDKError).sdkErrorCode)
    }
}
