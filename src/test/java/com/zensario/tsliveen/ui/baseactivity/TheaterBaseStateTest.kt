package com.zensario.tsliveen.ui.baseactivity

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModelProvider
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The theater screens' base state from the app's own view model: the loaded model while online, NoConnection once the network is lost. */
class TheaterBaseStateTest : AppScreenTest() {
    @Test
    fun theBaseStateIsLoadedOnlineAndNoConnectionOnceTheNetworkIsLost() {
        start()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[BaseActivityViewModel::class.java]

        viewModel.subscribeBaseViewUiModel()
        val loaded = viewModel.baseScreenViewState.value as BaseActivityViewState.Loaded
        assertEquals("There seems to be a problem", loaded.uiModel.generalErrorMessage.title)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        waitFor("the connection lost") {
            viewModel.subscribeBaseViewUiModel()
            viewModel.baseScreenViewState.value is BaseActivityViewState.NoConnection
        }
        assertTrue(viewModel.baseScreenViewState.value is BaseActivityViewState.NoConnection)
    }
}
