package com.wd.mobile.frames.frames.sleeptimer

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.news.screens.frames.Frame
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.sylavel.newskit.bindFrame
import com.tealium.library.Tealium
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.versionitem.RunningMediaService
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase
import com.wd.mobile.media.domain.usecase.StartSleepTimerStateUseCase
import com.wd.mobile.media.domain.usecase.StopSleepTimerStateUseCase
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerRepositoryImpl
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import sleeptimer.SleepTimerState

/**
 * The theater's sleep timer frames, made by the frame engine from their JSON and bound to the holders it makes, which
 * inject themselves from the theater app's component, over the app's sleep timer (run by the media service's connection):
 * the list sets the timer, the buttons show and stop it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class SleepTimerFramesTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    // the preferences the app's PreferenceModule hands out, where NewsKit's sleep timer list stores its time
    private val prefs = app.getSharedPreferences("newskit", Context.MODE_PRIVATE)
    @get:Rule
    val running = RunningMediaService(app)
    private val connection get() = running.connection
    private lateinit var timer: SleepTimerRepositoryImpl
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        timer = SleepTimerRepositoryImpl(connection)
        app.appComponent = SleepTimerTestComponent(app.newsKitComponent, tracking(), GetSleepTimerStateUseCase(timer),
            StartSleepTimerStateUseCase(timer, prefs), StopSleepTimerStateUseCase(timer), prefs)
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun tracking(): AnalyticsTrackingUseCase {
        val data = WirelessDigitalDataModule()
        val userPrefs = UserPreferencesRepositoryImpl(SharedPreferencesModule().provideSharePreferences(app))
        val analytics = data.provideAnalyticsRepository(Tealium.createInstance("test", Tealium.Config.create(app, "account", "zensario-app", "dev")),
            Gson(), AnalyticsEventsLocalLogger())
        val crashlytics = CrashlyticsTrackingUseCase(data.provideCrashlyticsRepositoryImpl(object : CrashlyticsProvider {
            override fun log(message: String) = Unit
            override fun track(key: String, info: String) = Unit
            override fun recordException(throwable: Throwable) = Unit
        }))
        return AnalyticsTrackingUseCase(analytics, UserUseCase(data.provideUserProfileRepository(SharedPreferencesModule().provideSharePreferences(app), Gson(), userPrefs), Dispatchers.IO),
            GoogleAdvertisementIdUseCase(Dispatchers.IO, app, crashlytics), GetEmailVerificationStatusUseCase(userPrefs),
            AndroidAutoConnectionUseCase(app, data.provideCarConnection(app), BuildVersionCheckerImpl()), app, ConsentInfoProviderImpl(app), Dispatchers.IO)
    }

    private fun bind(json: String): View = app.bindFrame<Frame<*>>(json, FrameLayout(host).also(host::setContentView)).itemView

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO)

    private fun timerState(): SleepTimerState? = GetSleepTimerStateUseCase(timer).execute().also { it.observeForever {} ; idle() }.value

    private val text = { t: String -> """{"text":"$t"}""" }
    private val buttons = """"stop":${text("Stop timer")},"close":${text("Close")},"done":${text("Done")},"selectedButtonColor":{"colors":["#FF0000","#0000FF"]}"""

    private fun visible(view: View, vararg ids: Int) = ids.map { view.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun pickingAnIntervalSetsTheAppsSleepTimer() {
        val list = bind("""{"type":"WDSleepTimer","timer":${text("")},"items":[{"title":${text("Off")},"value":"0"},{"title":${text("5 minutes")},"value":"300"}],
            "gradientColor":{"colors":["#000000","#FFFFFF"]}}""")
        assertEquals(SleepTimerState.Idle, timerState())

        (list.findViewById<ViewGroup>(R.id.radioList).getChildAt(1)).performClick()
        idle()
        assertEquals(SleepTimerState.Finished, timerState())
    }

    @Test
    fun theButtonsShowStopAndDoneWhileTheTimerIsSetAndStopStopsIt() {
        val row = bind("""{"type":"WDSleepTimerButtons",$buttons,"borderColor":"#00FF00"}""")
        idle()
        assertEquals(listOf(false, true, false), visible(row, R.id.buttonStop, R.id.buttonClose, R.id.buttonDone))

        prefs.edit().putLong(SleepTimerFrame.PREF_TIMESTAMP, System.currentTimeMillis() + 300_000).commit()
        StartSleepTimerStateUseCase(timer, prefs).execute()
        idle()
        assertEquals(listOf(true, false, true), visible(row, R.id.buttonStop, R.id.buttonClose, R.id.buttonDone))

        row.findViewById<View>(R.id.buttonStop).performClick()
        idle()
        assertEquals(SleepTimerState.Idle, timerState())
        assertFalse(prefs.contains(SleepTimerFrame.PREF_TIMESTAMP))
        assertEquals(listOf(false, true, false), visible(row, R.id.buttonStop, R.id.buttonClose, R.id.buttonDone))
    }

    @Test
    fun theOldButtonsShowStopAndDoneWhileATimeIsStoredAndStopClearsIt() {
        prefs.edit().putLong(SleepTimerFrame.PREF_TIMESTAMP, System.currentTimeMillis() + 300_000).commit()
        val row = bind("""{"type":"sleepTimerButtonFrame",$buttons}""")
        assertEquals(listOf(true, false, true), visible(row, R.id.buttonStop, R.id.buttonClose, R.id.buttonDone))

        row.findViewById<View>(R.id.buttonStop).performClick()
        assertFalse(prefs.contains(SleepTimerFrame.PREF_TIMESTAMP))
        assertEquals(listOf(false, true, false), visible(row, R.id.buttonStop, R.id.buttonClose, R.id.buttonDone))
    }
}
