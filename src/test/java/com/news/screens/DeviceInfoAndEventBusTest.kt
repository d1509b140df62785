package com.news.screens

import android.os.Build
import com.news.screens.events.Event
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class DeviceInfoAndEventBusTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun contentRequestsCarryTheDeviceInfoHeaders() {
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[]}""") { app, server ->
            app.screenKitComponent.dynamicProvider().providesAppRepository().get("app1").blockingFirst()

            val headers = server.lastHeaders.mapValues { it.value.single() }
            val metrics = app.resources.displayMetrics
            assertEquals("phone", headers["device-type"])
            assertEquals(Build.VERSION.SDK_INT.toString(), headers["os-version"])
            assertEquals("Android", headers["os-name"])
            assertEquals(Build.MODEL, headers["device-name"])
            assertEquals(Build.MANUFACTURER, headers["device-brand"])
            assertEquals(metrics.widthPixels.toString(), headers["screen-width"])
            assertEquals(metrics.heightPixels.toString(), headers["screen-height"])
        }
    }

    @Test
    fun eventBusDeliversSentEventsToItsSubscribers() {
        val bus = (RuntimeEnvironment.getApplication() as ScreenKitTestApp).screenKitComponent.eventBus()
        val event = Event()
        val seen = bus.observable().test()
        bus.send(event)
        seen.assertValue(event)
    }
}
