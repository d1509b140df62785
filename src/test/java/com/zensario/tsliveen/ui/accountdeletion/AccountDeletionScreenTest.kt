package com.zensario.tsliveen.ui.accountdeletion

import android.net.Uri
import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.settings.SettingsFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Deleting the account from settings: the profile server deletes the profile, the app signs out and tells so. */
class AccountDeletionScreenTest : AppScreenTest() {

    @Test
    fun deletingTheAccountSignsOutAndTellsTheListener() {
        start(Uri.parse("https://app.radio.example/settings"), signedIn = true)
        click(screen<SettingsFragment>(R.id.settings_id).requireView(), R.id.buttonAccountDelete)
        click(screen<AccountDeletionFragment>(R.id.account_deletion_id).requireView(), R.id.buttonDelete)

        val overlay = screen<MessageOverlayFragment>(R.id.message_overlay_id).requireView()
        assertEquals(activity.getString(R.string.message_overlay_account_deletion_title), overlay.findViewById<TextView>(R.id.title).text.toString())
        assertFalse(service.credentialsRepository.isSignedIn())
        val profile = URL(server.baseUrl + "audio/v2/user-profile/CPN123").openConnection() as HttpURLConnection
        profile.setRequestProperty("Cookie", "session=CPN123")
        assertEquals(404, profile.responseCode)
    }
}
