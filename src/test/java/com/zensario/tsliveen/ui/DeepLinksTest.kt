package com.zensario.tsliveen.ui

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import com.brightcove.player.view.BaseVideoView
import com.sourcepoint.cmplibrary.util.SpUtils
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.zensario.tsliveen.BuildConfig
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity
import com.zensario.tsliveen.ui.livegames.LiveGamesFragment
import com.zensario.tsliveen.ui.web.WDWebActivity
import io.branch.referral.Branch
import io.branch.stub.BranchApiServer
import javax.net.ssl.HttpsURLConnection
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links that start MainActivity open their screens once the listener is signed in. */
class DeepLinksTest : AppScreenTest() {

    private fun link(path: String) = Uri.parse("https://app.radio.example$path")

    @Test
    fun linksOpenTheirDestinations() {
        mapOf(
            "/schedule" to R.id.schedules_id,
            "/live-games" to R.id.live_games_id,
            "/podcasts" to R.id.podcasts_discovery_id,
            "/settings" to R.id.settings_id,
        ).forEach { (path, destination) ->
            start(link(path), signedIn = true)
            waitFor(path) { nav.currentDestination?.id == destination }
        }
    }

    @Test
    fun linksWaitForSignInAndTheAlexaCodeFinishesLinking() {
        start(link("/settings"))
        waitFor("landing") { nav.currentDestination?.id == R.id.landing_id }
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null)

        start(link("/?code=amazon-code"), signedIn = true)
        waitFor("the linking page started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WDWebActivity::class.java.name, intent.component?.className)
        assertEquals("amazon-code", intent.getStringExtra("code"))
        val web = Robolectric.buildActivity(WDWebActivity::class.java, intent).setup().get()
        val webView = shadowOf(web.findViewById<WebView>(R.id.webView))
        waitFor("the linking page loading") { webView.lastLoadedUrl == intent.getStringExtra("web_url") }
        assertTrue(webView.lastAdditionalHttpHeaders.values.contains("amazon-code"))
        assertTrue(webView.lastAdditionalHttpHeaders.values.any { it.startsWith("Bearer ") })
    }

    /** Runs [test] with Branch's API the stand-in, with a certificate made now that only this test's device trusts. */
    private fun withBranchApi(test: () -> Unit) {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        val branch = BranchApiServer(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()).start()
        val trusted = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory(),
        )
        Branch.setAPIUrl(branch.baseUrl)
        try {
            test()
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted)
            branch.stop()
        }
    }

    @Test
    fun aBranchLinkOpensTheScreenThatItsSessionsLinkDataNames() = withBranchApi {
        start(signedIn = true)
        open(Uri.parse("https://radio.app.link/k7QzF2"))
        waitFor("the link data's screen") { nav.currentDestination?.id == R.id.schedules_id }
    }

    @Test
    fun withConsentTheLandingsBranchSessionHoldsItsLinkUntilTheListenerIsSignedIn() = withBranchApi {
        val app = RuntimeEnvironment.getApplication()
        // The listener agreed to Branch in the consent dialog, and Branch's flag is on.
        app.getSharedPreferences(SpUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("gdpr_applies", true).putStringSet("gdpr_grants", setOf(BuildConfig.BRANCH_VENDOR_ID)).commit()
        app.getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE).edit().putString(FeatureFlag.BRANCH_ENABLED.value, "true").commit()
        start(Uri.parse("https://radio.app.link/k7QzF2"))
        // The landing's consent step starts Branch's session; its link data are kept on the intent, not followed.
        waitFor("the link data held") { activity.intent.data == Uri.parse("schedule") }
        assertEquals(R.id.landing_id, nav.currentDestination?.id)

        signIn()
        recreate()
        waitFor("the link data's screen") { nav.currentDestination?.id == R.id.schedules_id }
    }

    @Test
    fun aVideoLinkPlaysThatVideo() {
        start(link("/video/v1"), signedIn = true)
        waitFor("the player started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerBrightcoveActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(PlayerBrightcoveActivity::class.java, intent).setup().get()
        val view = player.findViewById<BaseVideoView>(R.id.brightcove_player_view)
        waitFor("the linked video") { view.currentVideo?.id == "v1" }
    }

    @Test
    fun liveGamesListTheStationsGames() {
        start(link("/live-games"), signedIn = true)
        val games = screen<LiveGamesFragment>(R.id.live_games_id).requireView()
        waitFor("the station's game") { views(games, R.id.home_text_view).isNotEmpty() }
        assertEquals("Reds", (views(games, R.id.home_text_view)[0] as TextView).text.toString())
        assertEquals("Blues", (views(games, R.id.away_text_view)[0] as TextView).text.toString())
    }
}
