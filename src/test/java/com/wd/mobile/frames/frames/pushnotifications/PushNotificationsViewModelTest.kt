package com.wd.mobile.frames.frames.pushnotifications

import android.app.Application
import android.provider.Settings
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.frames.frames.pushnotifications.model.PushNotificationsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push opt-in switch of the theater version: the stored setting, shown and changed by the switch rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationsViewModelTest {
    private val prefs = SharedPreferencesModule().provideSharePreferences(RuntimeEnvironment.getApplication())

    @Test
    fun theSwitchShowsTheStoredSettingAndAToggleStoresAndShowsTheNewOne() {
        UserPreferencesRepositoryImpl(prefs).pushNotificationEnabled = false
        val viewModel = PushNotificationsViewModel(UserPreferencesRepositoryImpl(prefs), RuntimeEnvironment.getApplication())
        assertEquals(PushNotificationsState.Settings(false), viewModel.pushNotificationLiveData.value)

        viewModel.togglePushNotificationsState(true)
        assertTrue(UserPreferencesRepositoryImpl(prefs).pushNotificationEnabled)
        assertEquals(PushNotificationsState.Settings(true), viewModel.pushNotificationLiveData.value)
    }

    @Test
    fun theSettingsButtonOpensTheSystemsNotificationSettingsOfThisApp() {
        val app = RuntimeEnvironment.getApplication()
        PushNotificationsViewModel(UserPreferencesRepositoryImpl(prefs), app).startNotificationsSettingsScreen()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
