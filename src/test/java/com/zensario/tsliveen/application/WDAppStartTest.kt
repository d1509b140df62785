package com.zensario.tsliveen.application

import android.content.Context
import android.content.Intent
import com.onesignal.NotificationOpenedReceiver
import com.tealium.library.Tealium
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.web.WDWebActivity
import io.branch.referral.PrefHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * WDApp from the manifest starts: the Dagger graph is built and injects it, the SDKs start (Branch with Tealium's
 * visitor id, Ipsos only with its flag on, OneSignal with the app's tap handler), the launch is counted and the station
 * config is fetched from the config endpoint into Room.
 */
class WDAppStartTest : AppScreenTest() {

    @Test
    fun startBuildsTheGraphStartsTheSdksCountsTheLaunchAndRefreshesTheStations() {
        val app = RuntimeEnvironment.getApplication() as WDApp
        assertNotNull(app.appComponent)
        assertNotNull(app.androidInjector())
        assertEquals(1, app.userPreferencesRepository.appLaunchesCounter)

        val visitor = Tealium.getInstance(app.getString(R.string.tealium_instance))!!
            .dataSources.persistentDataSources.getString("uuid", null)
        assertEquals(visitor, PrefHelper.getInstance(app).requestMetadata.getString("\$google_analytics_client_id"))

        waitFor("the config endpoint's stations in Room") {
            runBlocking { app.configRepository.enabledLiveStations.first() }.isNotEmpty()
        }
        assertEquals("zensario", runBlocking { app.configRepository.enabledLiveStations.first() }.first().stationId)
    }

    @Test
    fun ipsosStartsOnlyWithItsFlagOn() {
        val app = RuntimeEnvironment.getApplication() as WDApp
        fun started() = ShadowLog.getLogsForTag("Dotmetrics").size
        assertEquals(0, started())

        app.getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE).edit()
            .putString(FeatureFlag.IS_IPSOS_ENABLED.value, "true").commit()
        app.ipsosInitializer.initialize()
        assertEquals(1, started())
    }

    @Test
    fun aTappedOneSignalNotificationLinkingToTheBrandOpensTheAppsWebScreen() {
        val app = RuntimeEnvironment.getApplication() as WDApp
        val url = "https://${app.getString(R.string.brand_domain)}/news/1"
        val payload = JSONObject().put("alert", "News").put("custom", JSONObject().put("i", "n-1").put("u", url))
        // The system starts OneSignal's receiver when the listener taps its notification; it hands the tap to the app's handler.
        val tap = Intent(app, NotificationOpenedReceiver::class.java).putExtra("onesignalData", payload.toString())
        Robolectric.buildActivity(NotificationOpenedReceiver::class.java, tap).create()

        var opened: Intent? = null
        waitFor("the web screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == WDWebActivity::class.java.name }
                ?.let { opened = it }
            opened != null
        }
        assertEquals(url, opened!!.getStringExtra(WDWebActivity.WEB_URL))
    }
}
