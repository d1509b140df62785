package com.zensario.tsliveen.utils

import android.app.Application
import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.OptionsProvider
import com.zensario.tsliveen.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Cast: the framework builds the provider the manifest names and casts to the app's receiver, without its own notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CastOptionsProviderTest {

    @Test
    fun theManifestsProviderGivesTheAppsReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val named = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
            .getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!
        val options = (Class.forName(named).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)
        assertEquals(app.getString(R.string.casting_app_id), options.receiverApplicationId)
        assertTrue(options.stopReceiverApplicationWhenEndingSession)
        assertNull(options.castMediaOptions!!.notificationOptions)
    }
}
