package com.zensario.tsliveen.ui.splashscreen

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launcher of the manifest is the splash: injected from WDApp's graph, it waits for the network,
 * reads the app metadata, runs the consent step and opens the main screen.
 */
class SplashStartTest : AppScreenTest() {

    @Test
    fun launcherSplashOpensTheMainScreen() {
        startSystem()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        // The system tells a registered callback of the network that is up; Robolectric does not.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var told = false
        var next = shadowOf(splash).nextStartedActivity
        for (i in 0 until 100) {
            if (next != null) break
            if (!told) shadowOf(connectivity).networkCallbacks.toList().forEach {
                it.onAvailable(connectivity.activeNetwork!!)
                told = true
            }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The version check passed, so the consent setting of the metadata was stored.
        assertTrue((app as WDApp).userPreferencesRepository.isConsentManagementOn)
    }
}
