package com.news.screens

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.news.screens.events.Event
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** HTTP plumbing (device-info headers, connectivity) and the event bus. */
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
    fun connectivityFollowsTheNetworkTheSystemReports() {
        val app = RuntimeEnvironment.getApplication() as ScreenKitTestApp
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val receiver = app.screenKitComponent.dynamicProvider().provideNetworkReceiver()
        receiver.registerNetworkCallbackEvents()
        val connected = receiver.networkEvents().map { it.isConnected }.test()
        fun report(vararg capabilities: Int) {
            val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
            capabilities.forEach { shadowOf(caps).addCapability(it) }
            // The system keeps the network's capabilities and tells the registered callbacks.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, caps) }
        }

        report(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        assertEquals(true, connected.values().last())
        // Internet the system could not validate (a captive portal) counts as offline.
        report(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        assertEquals(false, connected.values().last())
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
