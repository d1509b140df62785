package com.zensario.login.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModelProvider
import androidx.browser.customtabs.CustomTabsService
import com.auth0.android.Auth0
import com.auth0.android.jwt.JWT
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.RedirectActivity
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.request.DefaultClient
import com.auth0.stub.Auth0TokenServer
import com.wd.mobile.core.model.RepositoryResponseModel
import com.zensario.tsliveen.application.WDApp
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.robolectric.Robolectric
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.landingscreen.LandingFragment
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.tealium.library.Tealium
import com.sourcepoint.cmplibrary.util.SpUtils
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.welredor.android.Welredor
import com.welredor.server.WelredorServer
import java.util.UUID
import io.branch.referral.Branch
import io.branch.referral.PrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The landing screen: sign-in and sign-up through Auth0, the signed-in listener's profile and e-mail verification, the
 * Welredor identity, its consent step's Branch session, and the registration event.
 */
class LandingAuthTest : AppScreenTest() {

    /** The device's browser, which Auth0's page opens in (without a Custom Tabs service). */
    private fun browser() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.browser"; name = "Browser" } },
        )
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
    }

    @Test
    fun signUpOpensAuth0sRegistrationPageAndClosingItLeavesTheLanding() {
        browser()
        start()
        val landing = screen<LandingFragment>(R.id.landing_id)
        click(landing.requireView(), R.id.buttonSignUp)

        waitFor("Auth0's page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, page.component?.className)
        @Suppress("DEPRECATION")
        val authorize = page.getParcelableExtra<Uri>(AuthenticationActivity.EXTRA_AUTHORIZE_URI)!!
        assertEquals("https://127.0.0.1:8080/authorize", authorize.toString().substringBefore('?'))
        assertEquals("login", authorize.getQueryParameter("prompt"))
        assertEquals("https://127.0.0.1:8080/userinfo", authorize.getQueryParameter("audience"))
        assertTrue(authorize.getQueryParameter("scope")!!.endsWith("acs_cpn acs_cookie"))
        assertEquals("""{"initialScreen":"signUp"}""", String(Base64.decode(authorize.getQueryParameter("nustate"), Base64.DEFAULT)))

        // The listener closes the page: Auth0 reports a cancel, which shows no error and leaves the landing.
        WebAuthProvider.resume(Intent())
        val model = ViewModelProvider(landing, activity.viewModelFactory)[AuthenticationViewModel::class.java]
        waitFor("the cancel") { model.state.value == ViewState.Canceled }
        assertEquals(R.id.landing_id, nav.currentDestination?.id)
    }

    @Test
    fun signInExchangesAuth0sCodeStoresTheCredentialsAndGoesOnToTheVerificationPage() {
        // The Auth0 tenant is the stand-in, with a certificate made now that only the graph's Auth0 client trusts.
        val app = RuntimeEnvironment.getApplication()
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        val sslContext = HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()
        val tenant = Auth0TokenServer(sslContext, app.getString(R.string.com_auth0_client_id)).start().also { auth0 = it }
        browser()
        start()
        val graph = (app as WDApp).appComponent
        val client = (graph.javaClass.getDeclaredField("auth0\$login_releaseProvider").apply { isAccessible = true }
            .get(graph) as Provider<*>).get() as Auth0
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        client.networkingClient = DefaultClient(10, 10, emptyMap(), false, trust.sslSocketFactory(), trust.trustManager)
        click(screen<LandingFragment>(R.id.landing_id).requireView(), R.id.buttonSignIn)

        // The system starts the SDK's page, which opens the tenant's /authorize in the browser: this test.
        waitFor("Auth0's page") { shadowOf(app).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor("the browser") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val authorize = shadowOf(app).nextStartedActivity.data.toString()
        page.pause().stop()
        // The listener signs in on the hosted page, which sends the browser to the app's redirect with a code; the
        // system hands that to the SDK's RedirectActivity, which brings the page back with it.
        val cookie = Base64.encodeToString("""{"cookieName":"session","cookieValue":"CPN123"}""".toByteArray(), Base64.NO_WRAP)
        val redirect = tenant.signIn(authorize, "auth0|listener", mapOf(
            "email" to "listener@radio.example", "https://acs.newsuk.co.uk/cpn" to "CPN123", "https://acs.newsuk.co.uk/acs_cookie" to cookie,
        ))
        Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create()
        page.newIntent(shadowOf(app).nextStartedActivity).restart().resume()

        waitFor("the verification page") { shadowOf(app).peekNextStartedActivity()?.component?.className == WDWebActivity::class.java.name }
        assertEquals("session=CPN123", shadowOf(app).nextStartedActivity.getStringExtra("web_cookie"))
        val stored = runBlocking { service.credentialsRepository.getCredentials() } as RepositoryResponseModel.SuccessResult
        assertEquals("auth0|listener", JWT(stored.value.idToken).subject)
    }

    @Test
    fun aSignedInListenerWithAnUnverifiedEmailIsSentToTheVerificationPage() {
        start(signedIn = true)
        nav.navigate(R.id.landing_id)
        waitFor("the verification page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WDWebActivity::class.java.name, page.component?.className)
        assertEquals("session=CPN123", page.getStringExtra("web_cookie"))
        val url = Uri.parse(page.getStringExtra("web_url"))
        assertEquals("/verification", url.path)
        val visitor = Tealium.getInstance(activity.getString(R.string.tealium_instance))!!
            .dataSources.persistentDataSources.getString("uuid", null)
        assertEquals(visitor, url.getQueryParameter("vis_id"))
        assertTrue(url.getQueryParameter("targs")!!.isNotEmpty())
    }

    @Test
    fun theSignedInListenersWelredorIdentityCarriesTheirCpnAndVisitorId() {
        val app = RuntimeEnvironment.getApplication()
        val welredor = WelredorServer(
            UUID.fromString(app.getString(R.string.welredor_worspace_id)), UUID.fromString(app.getString(R.string.welredor_worspace_api_key)),
        ).start()
        app.getSharedPreferences(Welredor.PREFS, Context.MODE_PRIVATE).edit().putString(Welredor.API_URL, welredor.url).commit()
        // The listener agreed to Welredor in the consent dialog, and Welredor's flag is on.
        app.getSharedPreferences(SpUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean("gdpr_applies", true).putStringSet("gdpr_grants", setOf("6360f81d71f2ba052d11dfdd")).commit()
        app.getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE).edit()
            .putString(FeatureFlag.WELREDOR_DATA_MANAGEMENT.value, "true").commit()
        start(signedIn = true)
        val visitor = Tealium.getInstance(app.getString(R.string.tealium_instance))!!
            .dataSources.persistentDataSources.getString("uuid", null)

        activity.viewModelFactory.create(AuthenticationViewModel::class.java).startWelredorTracking()
        waitFor("Welredor's identity") {
            welredor.identified.any { ids -> ids.any { it.endsWith(":CPN123") } && ids.any { it.endsWith(":$visitor") } }
        }
        welredor.close()
    }

    @Test
    fun theLandingsConsentStepTurnsBranchOffWhileItsFlagIsOff() {
        Branch.getInstance().disableTracking(false)
        start()
        screen<LandingFragment>(R.id.landing_id)
        waitFor("Branch turned off") { Branch.getInstance().isTrackingDisabled }
    }

    @Test
    fun aCompletedRegistrationIsTrackedAndGivesBranchTheListenersCpn() {
        start(signedIn = true)
        activity.viewModelFactory.create(AuthenticationViewModel::class.java).trackSuccessfulRegistration()
        waitFor("the registration event with the listener's cpn for Branch") {
            ShadowLog.getLogsForTag("Tealium").any { "event_registration=successful registration" in it.msg } &&
                PrefHelper.getInstance(activity).requestMetadata.optString("CPN") == "CPN123"
        }
    }
}
