package com.wd.mobile.frames.frames.pushnotifications

import android.provider.Settings
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.sylavel.newskit.bindFrame
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.pushnotifications.model.PushNotificationsState
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The push opt-in frames of the theater's settings, made by the frame engine from their JSON and bound to the holders it
 * makes, which inject themselves from the theater app's component: the switch rows show the stored setting and store a
 * toggle, the button opens the system's notification settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class PushOptInFramesTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private val setting = UserPreferencesRepositoryImpl(SharedPreferencesModule().provideSharePreferences(app))
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        app.appComponent = PushTestComponent(app.newsKitComponent, app, setting)
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
    }

    private fun bind(json: String) = app.bindFrame<com.news.screens.frames.Frame<*>>(json, FrameLayout(host).also(host::setContentView)).itemView

    private val pushState get() = ViewModelProvider(host)[PushNotificationsViewModel::class.java].pushNotificationLiveData.value

    @Test
    fun theWDSwitchShowsTheStoredSettingAndATapStoresAndPostsTheNewOne() {
        setting.pushNotificationEnabled = false
        val switch = bind("""{"type":"WDPushNotificationSwitchFrame","title":{"text":"Notifications"},"switchTintColor":"#FF0000"}""")
            .findViewById<CompoundButton>(R.id.sw_notifications)
        assertFalse(switch.isChecked)

        switch.performClick()
        assertTrue(setting.pushNotificationEnabled)
        assertEquals(PushNotificationsState.Settings(true), pushState)
    }

    @Test
    fun theSwitchRowShowsTheStoredSettingAndATapStoresTheNewOne() {
        setting.pushNotificationEnabled = true
        val switch = bind("""{"type":"switchItem","title":{"text":"Notifications"}}""").findViewById<CompoundButton>(R.id.sw_notifications)
        assertTrue(switch.isChecked)

        switch.performClick()
        assertFalse(setting.pushNotificationEnabled)
    }

    @Test
    fun theBottomButtonOpensTheSystemsNotificationSettingsOfThisApp() {
        val row = bind("""{"type":"textWithBottomButton","title":{"text":"Notifications are off"},
            "actionButtonText":{"text":"Go to settings","textStyle":{"textColor":"#FF0000"}}}""")
        row.findViewById<Button>(R.id.btn_go_to_phone_settings).performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun theBottomButtonWithoutATextStyleShowsItsTextAndOpensTheSettings() {
        // A button without a text colour crashed the settings screen.
        val row = bind("""{"type":"textWithBottomButton","title":{"text":"Notifications are off"},"actionButtonText":{"text":"Go to settings"}}""")
        val button = row.findViewById<Button>(R.id.btn_go_to_phone_settings)
        assertEquals("Go to settings", button.text.toString())

        button.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
