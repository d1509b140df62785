package com.wd.mobile.core.data.sharepreferences

import android.app.Application
import com.wd.mobile.core.data.di.SharedPreferencesModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user's preferences in the preferences the module provides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPreferencesRepositoryImplTest {
    private val prefs = SharedPreferencesModule().provideSharePreferences(RuntimeEnvironment.getApplication())

    @Test
    fun valuesPersistAndTheLegacyPushSettingMigratesOnce() {
        val repository = UserPreferencesRepositoryImpl(prefs)
        repository.appLaunchesCounter += 1
        repository.liveStationId = "talkradio"
        val again = UserPreferencesRepositoryImpl(prefs)
        assertEquals(1, again.appLaunchesCounter)
        assertEquals("talkradio", again.liveStationId)
        assertEquals("standard", again.streamQuality)

        prefs.edit().putBoolean(UserPreferencesRepositoryImpl.PUSH_NOTIFICATION, false).commit()
        assertFalse(again.pushNotificationEnabled)
        again.pushNotificationEnabled = true
        assertTrue(UserPreferencesRepositoryImpl(prefs).pushNotificationEnabled)
    }
}
