package com.wd.mobile.core.data.crashlytics

import com.google.firebase.FirebaseApp
import com.zensario.tsliveen.ui.AppScreenTest
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The app's CrashlyticsProvider hands recorded errors to Firebase Crashlytics, which writes them into its open
 * session's report files. Here the advertising id lookup fails as on a device without Play services.
 */
class CrashlyticsReportTest : AppScreenTest() {

    @Test
    fun theFailedAdIdLookupIsANonFatalInCrashlyticsAndThePageViewGoesWithoutTheId() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh process has no Firebase yet: an earlier test's (with its files dir gone) goes first.
        FirebaseApp.getApps(app).forEach(FirebaseApp::delete)
        start()
        val reports = File(app.filesDir, ".crashlytics.v3")
        fun views() = ShadowLog.getLogsForTag("Tealium").map { it.msg }.filter { it.startsWith("view ") }
        waitFor("the page view, and the non-fatal in Crashlytics' open session") {
            views().isNotEmpty() &&
                reports.walk().any { it.name.startsWith("event") && it.readText().contains("GooglePlayServicesNotAvailableException") }
        }
        assertFalse(views().any { it.contains("customer_id_aaid") })
    }
}
