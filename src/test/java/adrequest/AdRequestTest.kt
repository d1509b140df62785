package adrequest

import android.app.Application
import ad.result.AdRequestHeaders
import ccpa.CcpaConfig
import com.obleno.sdk.OblenoPrivacyConsent
import com.obleno.common.SDKError
import com.obleno.core.privacy.GDPRConsent
import com.obleno.sdk.OblenoSDK
import consent.ConsentStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdRequestTest {
    @After
    fun reset() {
        ConsentStore.gdprConsent = GDPRConsent.UNKNOWN
        ConsentStore.ccpaConfig = CcpaConfig()
        ConsentStore.gppConsent = null
        ConsentStore.playerId = null
        ConsentStore.gpcConsent = false
    }

    @Test
    fun privacyConsentSetsGpcHeaderAndGppParameter() {
        ConsentStore.playerId = "p"
        OblenoPrivacyConsent().apply { gpc = true; gpp = "gpp-string" }
        assertEquals("1", AdRequestHeaders.constructAdRequestHeaders()!!["Sec-GPC"])
        assertEquals("gpp-string", AdRequest(server = "http://ads.example").buildSynchronizedUri().getQueryParameter("gpp"))

        OblenoPrivacyConsent().gpc = false
        assertNull(AdRequestHeaders.constructAdRequestHeaders()?.get("Sec-GPC"))
    }

    @Test
    fun consentAndRequestParametersGoIntoTheUrl() {
        ApplicationContextHolder.init(RuntimeEnvironment.getApplication())
        ConsentStore.playerId = "player-7"
        OblenoSDK.setGdprConsent(GDPRConsent.GRANTED)
        ConsentStore.ccpaConfig = CcpaConfig(noticeGiven = true, optedOut = false, lspaCovered = false)
        ConsentStore.gppConsent = "DBABMA~CPXxRfAPXxRfAAfKABENB"

        val uri = AdRequest(scheme = "http", server = "127.0.0.1:8080/ads?src=app", zoneAlias = "morning", duration = 30)
            .buildSynchronizedUri()

        assertEquals("http://127.0.0.1:8080/ads", uri.buildUpon().clearQuery().build().toString())
        assertEquals("app", uri.getQueryParameter("src"))
        assertEquals("1", uri.getQueryParameter("gdpr"))
        assertEquals("1YNN", uri.getQueryParameter("us_privacy"))
        assertEquals("DBABMA~CPXxRfAPXxRfAAfKABENB", uri.getQueryParameter("gpp"))
        assertEquals("player-7", uri.getQueryParameter("player_id"))
        assertEquals("morning", uri.getQueryParameter("zone_alias"))
        assertEquals("30", uri.getQueryParameter("duration"))
    }

    @Test
    fun unsetConsentIsLeftOutAndAMissingPlayerIdFails() {
        ConsentStore.playerId = "p"
        val uri = AdRequest(scheme = "https", server = "ads.example", duration = 0).buildSynchronizedUri()
        assertEquals("https", uri.scheme)
        assertNull(uri.getQueryParameter("gdpr"))
        assertNull(uri.getQueryParameter("us_privacy"))
        assertNull(uri.getQueryParameter("duration"))

        ConsentStore.playerId = null
        try {
            AdRequest(server = "http://ads.example").buildSynchronizedUri()
            fail("expected MISSING_PLAYER_ID")
        } catch (e: SDKError) {
            assertEquals(SDKError.SDKErrorCode.MISSING_PLAYER_ID, e.sdkErrorCode)
        }
    }
}
