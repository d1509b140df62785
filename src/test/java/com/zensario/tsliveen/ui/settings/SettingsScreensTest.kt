package com.zensario.tsliveen.ui.settings

import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import android.net.Uri
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsFragment
import com.zensario.tsliveen.ui.settings.stream.StreamQualityFragment
import com.zensario.login.presentation.AuthenticationViewModel
import com.zensario.tsliveen.ui.alexa.AlexaLinkingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** Settings and the screens its rows open. */
class SettingsScreensTest : AppScreenTest() {

    /** Settings as its link opens it for a signed-in listener. */
    private fun openSettings(): SettingsFragment {
        start(Uri.parse("https://app.radio.example/settings"), signedIn = true)
        return screen(R.id.settings_id)
    }

    private fun back() = activity.onBackPressedDispatcher.onBackPressed()

    @Test
    fun streamQualityAndPushSettingsAreKept() {
        click(openSettings().requireView(), R.id.buttonAudioQuality)
        val quality = screen<StreamQualityFragment>(R.id.stream_quality_id).requireView()
        click(quality, R.id.standard)
        waitFor("the mobile stream chosen") { quality.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId == R.id.standard }
        back()

        click(screen<SettingsFragment>(R.id.settings_id).requireView(), R.id.buttonPushNotifications)
        val push = screen<PushNotificationsFragment>(R.id.push_notifications_settings_id).requireView()
        click(push, R.id.sw_notification_toggle)
        back()

        // Opened again, both screens show the stored choices.
        click(screen<SettingsFragment>(R.id.settings_id).requireView(), R.id.buttonPushNotifications)
        val pushAgain = screen<PushNotificationsFragment>(R.id.push_notifications_settings_id).requireView()
        assertFalse(pushAgain.findViewById<CompoundButton>(R.id.sw_notification_toggle).isChecked)
        back()
        click(screen<SettingsFragment>(R.id.settings_id).requireView(), R.id.buttonAudioQuality)
        val qualityAgain = screen<StreamQualityFragment>(R.id.stream_quality_id).requireView()
        waitFor("the stored stream") { qualityAgain.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId == R.id.standard }
    }

    @Test
    fun settingsShowsTheAppVersionAndTheContactRowWritesTheFeedbackMail() {
        val settings = openSettings().requireView()
        waitFor("the version row") { settings.findViewById<TextView>(R.id.versionNumberTextView).text.toString() == "55.0.0.30078" }
        click(settings, R.id.buttonContact)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals("mailto", mail.data?.scheme)
        assertTrue(mail.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("Application Version: 55\n"))
    }

    @Test
    fun alexaRowOpensLinkingWithTheAlexaAppsPage() {
        val settings = openSettings()
        // After signing in, the landing screen has the listener's profile fetched and stored.
        val signIn = activity.viewModelFactory.create(AuthenticationViewModel::class.java).checkIfProfileExistsOnServer()
        waitFor("the stored profile") { signIn.isCompleted }
        click(settings.requireView(), R.id.buttonAlexaLinking)
        val alexa = screen<AlexaLinkingFragment>(R.id.alexa_linking_id).requireView()
        click(alexa, R.id.link_btn)
        waitFor("the Alexa app's page") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.amazon.dee.app", intent.`package`)
        assertTrue(intent.dataString!!.startsWith("https://alexa.amazon.example/spa/skill-account-linking-consent?skill="))
    }
}
