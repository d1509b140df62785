package ads.report

import admanager.AdBaseManager
import adserver.AdServer
import android.app.Application
import addata.AdData
import ads.AdContext
import com.obleno.core.ad.CompanionZoneIdReader
import ads.vast.linear.VastResponse
import analytics.AnalyticsLifecycle
import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.ad.core.macro.MacroContext
import com.obleno.common.AdPlayer
import com.obleno.common.Utils
import com.obleno.common.macro.VASTErrorCode
import android.os.Looper
import manager.RetryManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdReporterTest {
    private val server = AdServer()

    private val manager = object : AdBaseManager {
        override val adBaseManagerAdapter: Any? = null
        override val analyticsLifecycle: AnalyticsLifecycle? = null
        override val ads: List<AdData> = emptyList()
        override val adPlayer: AdPlayer? = null
        override val macroContext: MacroContext? = null
    }

    @After
    fun stop() = server.close()

    private fun hits(path: String, count: Int): List<AdServer.Request> {
        val deadline = System.currentTimeMillis() + 5000
        while (server.requests.count { it.path == path } < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return server.requests.filter { it.path == path }
    }

    @Test
    fun impressionErrorAndTrackingUrlsAreFiredOnce() {
        val xml = Utils.synchronousApiCall("http://${server.host}/vast?zone_alias=morning", Utils.HttpMethodEnum.GET, null, null, 5000)!!
        val ad = AdDataImpl(inlineAd = VastResponse.Builder().vastXMLContentString(xml).build()!!.ads!!.single(), wrapperAds = emptyList())
        // The ad server's extension names the companion zone of the ad.
        assertEquals("morning", CompanionZoneIdReader(AdContext(ad))())
        val reporter = AdReporter()

        reporter.reportImpressions(manager, ad, true)
        reporter.reportImpressions(manager, ad, true)
        reporter.reportErrors(manager, ad, VASTErrorCode.FILE_NOT_FOUND, true)
        reporter.reportTrackings(manager, ad, 15.0, AdEventType.AdQuartileEvent.StartEvent, true)
        reporter.reportTrackings(manager, ad, 15.0, AdEventType.AdQuartileEvent.CompleteEvent, false)

        assertEquals("morning", hits("/track/impression", 1).single().query["zone"])
        // [ERRORCODE] is expanded to the VAST code.
        assertEquals("401", hits("/track/error", 1).single().query["code"])
        assertEquals(1, hits("/track/start", 1).size)
        Thread.sleep(200)
        assertEquals(1, hits("/track/impression", 1).size)
        assertEquals(0, server.requests.count { it.path == "/track/complete" })
    }

    @Test
    fun aUrlWhoseServerCannotBeReachedIsFiredAgainAfterTheBackOff() {
        val port = ServerSocket(0).use { it.localPort }
        val url = "http://127.0.0.1:$port/track/noad"
        AdReporter().reportNoAdUrl(manager, url)
        val deadline = System.currentTimeMillis() + 10_000
        while (RetryManager.lock.withLock { RetryManager.requestFailMap.keys.none { it.urlString == url } } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }

        AdServer(port).use { later ->
            // The first retry comes after 2 s.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
            while (later.requests.none { it.path == "/track/noad" } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(1, later.requests.count { it.path == "/track/noad" })
        }
    }
}
