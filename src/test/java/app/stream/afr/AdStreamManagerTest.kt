package app.stream.afr

import android.app.Application
import android.net.Uri
import android.os.Looper
import app.playback.player.AdBreakPlayer
import app.playback.player.AdBreakPlayerConfig
import com.obleno.common.SDKError
import com.obleno.core.adFetcher.OblenoAdRequest
import com.obleno.core.privacy.GDPRConsent
import com.obleno.sdk.OblenoSDK
import consent.ConsentStore
import obleno.core.Result2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder
import adserver.AdServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdStreamManagerTest {
    private val server = AdServer()

    @After
    fun stop() = server.close()

    private fun <T> await(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun companionRequestGoesToTheAfrServerSetThroughTheSdk() {
        ApplicationContextHolder.init(RuntimeEnvironment.getApplication())
        OblenoSDK.setAfrConfig(AfrConfig(httpProtocol = OblenoAdRequest.HttpProtocol.HTTP, server = server.host, endpoint = "afr/companion", companionZone = "77"))
        OblenoSDK.setGdprConsent(GDPRConsent.GRANTED)

        var result: Result2? = null
        AdStreamManager().requestCompanion("77", "ctx-1", "listener-1", ConsentStore.gdprConsent.stringValue(), "ad-9") { result = it }

        val body = await { (result as? Result2.Success)?.success as? String }
        assertTrue(body.contains("<VAST") && body.contains("77"))
        val request = server.requests.single { it.path == "/afr/companion" }
        assertEquals("77", request.query["aw_0_1st.zoneId"])
        assertEquals("ctx-1", request.query["aw_0_1st.context"])
        assertEquals("listener-1", request.query["aw_0_awz.listenerid"])
        assertEquals("1", request.query["aw_0_req.gdpr"])
    }

    @Test
    fun dvrStreamGetsASessionBeforeItsAdsAndSeeksWithinIt() {
        // Ad streams are decorated only with the player id that OblenoSDK.init stores.
        ApplicationContextHolder.init(RuntimeEnvironment.getApplication())
        ConsentStore.playerId = "player-7"
        val manager = AdStreamManager(AdBreakPlayerConfig(dvrEnabled = true))
        val ready = java.util.concurrent.CopyOnWriteArrayList<Uri>()
        manager.addListener(object : AdBreakPlayer.Listener {
            override fun streamReady(url: Uri) { ready.add(url) }
            override fun error(error: Error) {}
            override fun onError(player: AdBreakPlayer, error: Error) {}
            override fun didFinishPlayingUrl(player: AdBreakPlayer, url: Uri) {}
        })
        val url = "http://${server.host}/media/live.mp3"
        try {
            manager.play(url, 1000L)
            fail("seeking without a DVR session")
        } catch (e: SDKError) {
            assertEquals(SDKError.SDKErrorCode.NO_DVR_SESSION, e.sdkErrorCode)
        }

        manager.play(url)
        val started: Uri = await { ready.firstOrNull() }
        val sessionId = server.requests.single { it.path == "/generateSDKSessionId" }.let { started.getQueryParameter("dvr_playback_session_id") }
        assertNotNull(sessionId)
        assertEquals(sessionId, manager.dvrSessions[url]?.params?.get("dvr_playback_session_id"))

        manager.play(url, 120_000L)
        val seeked: Uri = await { ready.getOrNull(1) }
        assertEquals("120000", seeked.getQueryParameter("dvr_start_ts"))
        assertEquals(sessionId, seeked.getQueryParameter("dvr_playback_session_id"))
    }
}
