package com.zensario.tsliveen.di

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.media3.session.MediaLibraryService
import com.google.firebase.FirebaseApp
import com.norrilor.serendipity.ShadowSqlCipherLibs
import com.wd.mobile.player.media.MediaService
import com.zensario.tsliveen.di.modules.ViewModelFactory
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.splashscreen.SplashActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The ViewModel factory that WDApp's graph injects builds every ViewModel of its map; an unknown one is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherLibs::class], instrumentedPackages = ["net.sqlcipher.database"])
class ViewModelFactoryTest {

    private class Unknown : ViewModel()

    @Test
    fun everyMappedViewModelIsBuiltFromTheGraph() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val serviceController = Robolectric.buildService(MediaService::class.java).create()
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaService::class.java), service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
        val factory = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModelFactory as ViewModelFactory
        @Suppress("UNCHECKED_CAST")
        val creators = ViewModelFactory::class.java.getDeclaredField("creators").apply { isAccessible = true }
            .get(factory) as Map<Class<out ViewModel>, Provider<ViewModel>>

        assertEquals(25, creators.size)
        assertTrue(SplashActivityViewModel::class.java in creators)
        creators.keys.forEach { assertTrue(it.isInstance(factory.create(it))) }
        assertThrows(IllegalArgumentException::class.java) { factory.create(Unknown::class.java) }
        serviceController.destroy() // its session would stay registered for the next test
    }
}
