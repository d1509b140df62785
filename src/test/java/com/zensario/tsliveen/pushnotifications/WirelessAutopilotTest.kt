package com.zensario.tsliveen.pushnotifications

import android.app.NotificationManager
import com.norrilor.serendipity.ShadowSqlCipherLibs
import com.urbanairship.AutopilotProvider
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Airship takes off with the app through the manifest's autopilot: development keys, the push channel, the tag, the sound listener. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherLibs::class], instrumentedPackages = ["net.sqlcipher.database"])
class WirelessAutopilotTest {

    @Test
    fun theAppStartConfiguresAirship() {
        val app = RuntimeEnvironment.getApplication()
        // The system creates the manifest's providers as the app starts.
        Robolectric.setupContentProvider(AutopilotProvider::class.java, "com.zensario.tsliveen.airship")
        val airship = UAirship.shared()

        assertFalse(airship.airshipConfigOptions.inProduction)
        assertEquals("YOUR_APP_KEY", airship.airshipConfigOptions.appKey)
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("com.zensario.tsliveen.CHANNEL_ID")
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertTrue("com.zensario.tsliveen.TAG" in airship.channel.tags)
        assertTrue(airship.pushManager.pushListeners.single() is PushListener)
    }
}
