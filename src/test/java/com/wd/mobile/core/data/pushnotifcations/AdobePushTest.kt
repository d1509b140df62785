package com.wd.mobile.core.data.pushnotifcations

import android.app.Activity
import android.app.Application
import com.adobe.marketing.mobile.MobileCore
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The push token and app id go to Adobe when push is on; otherwise the user is reported opted out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdobePushTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = UserPreferencesRepositoryImpl(SharedPreferencesModule().provideSharePreferences(app))
    private val module = WirelessDigitalDataModule()
    private val push = module.providePushNotificationRepository(app, preferences, module.provideAdobeCore(app))

    @Test
    fun withPushOnTheTokenIsHandedToAdobeAndTheCloudIdStored() {
        push.initAdobePushNotifications(appMetaData(FeatureFlag.IS_PUSH_NOTIFICATIONS_ENABLED, adobeIdentifier = "launch-7"), "fcm-token-1")
        assertEquals("fcm-token-1", MobileCore.pushToken)
        assertEquals("launch-7", MobileCore.appId)
        assertTrue(preferences.experienceCloudId.isNotEmpty())

        Robolectric.buildActivity(Activity::class.java).setup().pause()
        assertEquals(false, MobileCore.lifecycleRunning)
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(true, MobileCore.lifecycleRunning)
    }

    @Test
    fun withPushOffTheUserIsReportedOptedOut() {
        preferences.userCpn = "cpn-9"
        push.initAdobePushNotifications(appMetaData(adobeIdentifier = "launch-7"), "fcm-token-2")
        assertEquals("false", MobileCore.pii["optedIn"])
        assertEquals("cpn-9", MobileCore.pii["CPN"])
        assertTrue(MobileCore.pushToken != "fcm-token-2")
    }

    @Test
    fun anOpenedNotificationCountsImpressionDismissAndOpenOnlyWhenTrackingIsOn() {
        val before = MobileCore.trackedActions.size
        push.onNotificationOpened("d1", "m1", "off")
        assertEquals(before, MobileCore.trackedActions.size)
        push.onNotificationOpened("d1", "m1", "on")
        assertEquals(listOf("7", "2", "1"), MobileCore.trackedActions.drop(before).map { it.second["action"] })
    }
}
