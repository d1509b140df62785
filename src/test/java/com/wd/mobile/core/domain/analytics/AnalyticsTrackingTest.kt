package com.wd.mobile.core.domain.analytics

import testsupport.idleMainUntil
import com.google.gson.Gson
import com.tealium.library.Tealium
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Page and action tracking to Tealium with the app's global data, as the view models send it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val data = WirelessDigitalDataModule()
    private val tealium = Tealium.createInstance("test", Tealium.Config.create(app, "account", "zensario-app", "dev"))
    private val analytics = data.provideAnalyticsRepository(tealium, Gson(), AnalyticsEventsLocalLogger())

    private fun trackingUseCase(): AnalyticsTrackingUseCase {
        val prefs = SharedPreferencesModule().provideSharePreferences(app)
        val userPrefs = UserPreferencesRepositoryImpl(prefs)
        val crashlytics = CrashlyticsTrackingUseCase(data.provideCrashlyticsRepositoryImpl(object : com.wd.mobile.core.data.crashlytics.CrashlyticsProvider {
            override fun log(message: String) = Unit
            override fun track(key: String, info: String) = Unit
            override fun recordException(throwable: Throwable) = Unit
        }))
        return AnalyticsTrackingUseCase(
            analytics, UserUseCase(data.provideUserProfileRepository(prefs, Gson(), userPrefs), Dispatchers.IO),
            GoogleAdvertisementIdUseCase(Dispatchers.IO, app, crashlytics), GetEmailVerificationStatusUseCase(userPrefs),
            AndroidAutoConnectionUseCase(app, data.provideCarConnection(app), BuildVersionCheckerImpl()),
            app, ConsentInfoProviderImpl(app), Dispatchers.IO,
        )
    }

    private fun tealiumLog() = ShadowLog.getLogsForTag("Tealium").map { it.msg }

    /** track reads the car connection on the main thread, so it runs off it while the main looper turns. */
    private fun trackAndWait(tracking: AnalyticsTrackingUseCase, data: TrackingData) {
        val call = CoroutineScope(Dispatchers.IO).async { tracking.track(data) }
        idleMainUntil("the tracking call", 30_000) { call.isCompleted }
        runBlocking { call.await() }
    }

    @Test
    fun aPageViewCarriesTheGlobalDataAndBecomesTheCurrentPageAndActionsCarryTheProfile() {
        app.getSharedPreferences("sourcepoint", 0).edit()
            .putBoolean("gdpr_applies", true).putString("gdpr_euconsent", "CP-consent").commit()
        val page = GetPageTrackingMapUseCase(analytics)("home", "listen live", "home page", "{CLIENT_NAME}:zensario", "public")
        val tracking = trackingUseCase()

        trackAndWait(tracking, TrackingData.Page(page))
        val view = tealiumLog().single()
        assertTrue(view, view.startsWith("view null {"))
        for (entry in listOf("page_name=home", "page_site_name=android:zensario", "sourcepoint_consent=CP-consent", "auto_connection=false", "accessibility_screen_reader=off")) {
            assertTrue("$entry in $view", view.contains(entry))
        }
        assertEquals("home", runBlocking { GetCurrentPageTrackingInfoUseCase(analytics, Dispatchers.IO).buildUseCase() }["page_name"])

        trackAndWait(tracking, TrackingData.Action(mutableMapOf("event_navigation_action" to "tap")))
        val event = tealiumLog().last()
        assertTrue(event, event.startsWith("event null {") && event.contains("profile=zensario-app") && event.contains("event_navigation_action=tap"))
    }
}
