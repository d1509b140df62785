package com.zensario.tsliveen.ui

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.sponsor.SponsorFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** MainActivity opens from the app's start: WDApp's graph injects it and its navigation host comes up. */
class MainActivityStartTest : AppScreenTest() {

    /** A flag's value as Optimizely left it cached on an earlier launch. */
    private fun cachedFlag(key: String, value: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE)
            .edit().putString(key, value).commit()
    }

    @Test
    fun mainActivityOpensWithItsGraph() {
        start()
        assertFalse(activity.isFinishing)
        assertNotNull(nav.currentDestination)
    }

    @Test
    fun theSponsorSplashCountsDownThenOpensTheStartScreen() {
        cachedFlag("isSponsorEnabled", "true")
        start()
        screen<SponsorFragment>(R.id.sponsorFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_navigation).visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("landing after the countdown") { nav.currentDestination?.id == R.id.landing_id }
        assertNull(nav.previousBackStackEntry)
    }

    @Test
    fun onceConsentIsReadyAnOutdatedVersionMustBeUpdated() {
        cachedFlag("minSupportVersion", "99.0.0")
        // The landing screen loads the consent message; the stored consent is ready at once.
        start()
        waitFor("the force-update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.force_update_title), dialog.findViewById<TextView>(R.id.labelPopupTitle).text.toString())
        assertFalse(shadowOf(dialog).isCancelable)

        dialog.findViewById<View>(R.id.buttonPopup01).performClick()
        assertTrue(activity.isFinishing)
    }
}
