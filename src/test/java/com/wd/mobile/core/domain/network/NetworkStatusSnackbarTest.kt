package com.wd.mobile.core.domain.network

import android.net.ConnectivityManager
import android.widget.TextView
import com.wd.mobile.core.data.network.NetworkStatusRepoImpl
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.zensario.tsliveen.ui.AppScreenTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The network status the app's graph hands MainActivity: a lost connection, then its return, each told in a snack bar. */
class NetworkStatusSnackbarTest : AppScreenTest() {
    private fun snackbar(text: String) =
        views(activity.window.decorView, com.google.android.material.R.id.snackbar_text).any { (it as TextView).text == text }

    @Test
    fun theListenerIsToldWhenTheConnectionIsLostAndWhenItIsBack() {
        start()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // The only network goes down: none is left active.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        waitFor("the lost connection's snack bar") { snackbar("No internet connection") }

        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        waitFor("the reconnection's snack bar") { snackbar("Connected to the internet") }
    }

    @Test
    fun losingWifiWhileAMeteredNetworkStaysUpTellsNoLossAndStoresMobile() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val repo = NetworkStatusRepoImpl(connectivity, Dispatchers.Unconfined)
        val told = mutableListOf<NetworkStatus>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { repo.networkStatus.collect { told += it } }
        // The active network is metered (mobile data); another network goes down.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(7)) }
        collecting.cancel()
        assertEquals(emptyList<NetworkStatus>(), told)
        assertEquals(NetworkStatus.Mobile, runBlocking { repo.mobileNetworkStatus.first() })
    }
}
