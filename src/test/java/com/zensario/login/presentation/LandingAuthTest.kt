package com.zensario.login.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModelProvider
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.WebAuthProvider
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
 * The landing screen: sign-up through Auth0, the signed-in listener's profile and e-mail verification, the Welredor
 * identity, its consent step's Branch session, and the registration event.
 */
class LandingAuthTest : AppScreenTest() {

    @Test
    fun signUpOpensAuth0sRegistrationPageAndClosingItLeavesTheLanding() {
        // The device's browser, which Auth0's page opens in.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.browser"; name = "Browser" } },
        )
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
