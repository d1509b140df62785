package com.wd.mobile.core.domain.network

import android.net.ConnectivityManager
import android.widget.TextView
import com.zensario.tsliveen.ui.AppScreenTest
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The network status the app's graph hands MainActivity: a lost connection, then its return, each told in a snack bar. */
class NetworkStatusSnackbarTest : AppScreenTest() {
    private fun snackbar(text: String) =
        views(activity.window.decorView, com.google.android.material.R.id.snackbar_text).any { (it as TextView).text == text }

    @Test
    fun theListenerIsToldWhenTheConnectionIsLostAndWhenItIsBack() {
        start()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        waitFor("the lost connection's snack bar") { snackbar("No internet connection") }

        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        waitFor("the reconnection's snack bar") { snackbar("Connected to the internet") }
    }
}
