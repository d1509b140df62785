package com.zensario.tsliveen.ui.errorscreen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.zensario.tsliveen.R
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.WebAuthProvider
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.landingscreen.LandingFragment
import com.zensario.tsliveen.ui.web.WDWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The full-screen notices: each opens where the program meets its case, with its message. */
class MessageOverlaysTest : AppScreenTest() {

    private fun overlay(): MessageOverlayFragment {
        waitFor("the message overlay") {
            navHost.childFragmentManager.fragments.any { it is MessageOverlayFragment && it.view != null }
        }
        return navHost.childFragmentManager.fragments.filterIsInstance<MessageOverlayFragment>().last()
    }

    private fun text(overlay: MessageOverlayFragment, id: Int) = overlay.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun alexaLinkingThatFailsShowsTheAlexaError() {
        start(Uri.parse("https://app.radio.example/?code=amazon-code"), signedIn = true)
        waitFor("the linking page started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        // Signed out meanwhile, the linking page has no token to send and returns the error.
        runBlocking { service.credentialsRepository.clearCredentials() }
        val web = Robolectric.buildActivity(WDWebActivity::class.java, intent).setup().get()
        waitFor("the linking page finishing") { web.isFinishing }
        shadowOf(activity).receiveResult(intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)

        val overlay = overlay()
        assertEquals(activity.getString(R.string.message_overlay_alexa_error_description), text(overlay, R.id.message))
    }

    @Test
    fun deletedAccountIsToldOnTheLandingScreen() {
        start(signedIn = true)
        // As account deletion leaves: signed out, flags on the activity's intent, then the landing screen.
        runBlocking { service.credentialsRepository.clearCredentials() }
        activity.intent.putExtra("accountDeletionComplete", true).putExtra("settingsSignOut", true)
        nav.navigate(R.id.landing_id)

        val overlay = overlay()
        assertEquals(activity.getString(R.string.message_overlay_account_deletion_title), text(overlay, R.id.title))
        assertTrue(!activity.intent.hasExtra("accountDeletionComplete"))
    }

    @Test
    fun aSocialSignInThatIsDeniedOffersToRegister() {
        // The device has a browser for Auth0's login page.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } },
        )
        start()
        click(screen<LandingFragment>(R.id.landing_id).requireView(), R.id.buttonSignIn)
        waitFor("Auth0's login page") { shadowOf(activity).peekNextStartedActivity() != null }
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, login.component?.className)
        val authorize = login.getParcelableExtra<Uri>(AuthenticationActivity.EXTRA_AUTHORIZE_URI)!!

        // The provider denies the login and the browser returns to the app.
        val state = authorize.getQueryParameter("state")
        WebAuthProvider.resume(Intent().setData(Uri.parse("${authorize.getQueryParameter("redirect_uri")}?error=access_denied&state=$state")))
        val overlay = overlay()
        assertEquals(activity.getString(R.string.message_overlay_login_failed_title), text(overlay, R.id.title))
        assertEquals(View.VISIBLE, overlay.requireView().findViewById<View>(R.id.buttonSignUp).visibility)
    }

    @Test
    fun aProfileTheServerNoLongerHoldsShowsTheRegistrationErrorThenListenLive() {
        start(signedIn = true)
        // The account was deleted on another device: the profile server no longer has it.
        (java.net.URL(server.baseUrl + "audio/v2/user-profile/CPN123/delete").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Cookie", "session=CPN123")
            outputStream.use { it.write("""{"appId":"other-device"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // Back from the registration notice, the landing screen asks the server for the profile: a 404.
        activity.intent.putExtra("isFromMessageOverlay", true)
        nav.navigate(R.id.landing_id)

        val overlay = overlay()
        assertEquals(activity.getString(R.string.message_overlay_registration_error_description), text(overlay, R.id.message))
        click(overlay.requireView(), R.id.buttonContinue)
        waitFor("listen live, the notice closed") {
            !overlay.isAdded && navHost.childFragmentManager.fragments.any { it is com.zensario.tsliveen.ui.listenlive.ListenLiveFragment }
        }
    }

    @Test
    fun anEmailVerificationPageLeftUnverifiedTellsTheEmailError() {
        start(signedIn = true)
        // Back from the registration notice, the landing screen checks the new account's e-mail.
        activity.intent.putExtra("isFromMessageOverlay", true)
        nav.navigate(R.id.landing_id)
        waitFor("the e-mail page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WDWebActivity::class.java.name, page.component?.className)

        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.message_overlay_email_verification_description), text(overlay(), R.id.message))
    }
}
