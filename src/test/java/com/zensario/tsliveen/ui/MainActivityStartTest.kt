package com.zensario.tsliveen.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media3.session.MediaLibraryService
import androidx.navigation.fragment.NavHostFragment
import com.zensario.tsliveen.R
import com.google.firebase.FirebaseApp
import com.norrilor.serendipity.ShadowSqlCipherLibs
import com.wd.mobile.player.media.MediaService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MainActivity opens from the app's start: WDApp's graph injects it and its navigation host comes up. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherLibs::class], instrumentedPackages = ["net.sqlcipher.database"])
class MainActivityStartTest {

    @Test
    fun mainActivityOpensWithItsGraph() {
        val app = RuntimeEnvironment.getApplication()
        // On a device FirebaseInitProvider does this, and binding reaches MediaService; Robolectric does neither itself.
        FirebaseApp.initializeApp(app)
        val serviceController = Robolectric.buildService(MediaService::class.java).create()
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertNotNull(host.navController.currentDestination)
        serviceController.destroy() // its session would stay registered for the next test
    }
}
