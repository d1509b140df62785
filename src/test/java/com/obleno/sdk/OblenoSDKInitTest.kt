package com.obleno.sdk

import android.app.Application
import org.robolectric.RuntimeEnvironment
import consent.ConsentStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OblenoSDKInitTest {
    @Test
    fun initRunsSdkInitializerAndItsModules() {
        val app = RuntimeEnvironment.getApplication()
        OblenoSDK.init(app, OblenoSDKConfig(installationId = "inst-1", playerId = "player-7"))
        val deadline = System.currentTimeMillis() + 10_000
        while (!OblenoSDK.isConfigured.get() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertTrue(OblenoSDK.isConfigured.get())
        while (OblenoSDK.isInitializing.get() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertFalse(OblenoSDK.isInitializing.get())
        assertEquals("inst-1", OblenoSDK.installationId)
        assertEquals("player-7", ConsentStore.playerId)
        // The analytics module is on by default and the OMID module announces its frameworks.
        assertNotNull(ApplicationContextHolder.analytics)
        assertEquals("7,501", ConsentStore.apiFrameworks)
        // The listener id is the advertising id read during init (a random one without Play services).
        assertTrue(OblenoSDK.getListenerId().isNotEmpty())
    }
}
