package com.zensario.tsliveen.ui.errorscreen

import android.net.Uri
import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.web.WDWebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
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
}
