package com.news.screens

import android.os.Looper
import androidx.preference.PreferenceCategory
import com.news.screens.ui.settings.SKAppSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Developer settings: "clear cache" removes the persisted content and the cached files, and suggests a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class DeveloperSettingsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun clearCacheEmptiesThePersistedContentAndTheFileCache() {
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[{"id":"home","type":"default","screenIds":["s1"]}]}""") { app, _ ->
            app.screenKitComponent.dynamicProvider().providesAppRepository().get("app1").blockingFirst()
            val persisted = File(app.filesDir, "mppcache")
            val stored = { persisted.listFiles()!!.filterNot { it.name.startsWith("journal") } }
            assertTrue(stored().isNotEmpty())
            val cachedFile = File(File(app.externalCacheDir ?: app.cacheDir, "nc-http-cache/file-cache"), "doc.pdf")
            cachedFile.writeText("pdf")

            val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
            val settings = SKAppSettingsFragment()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
            val category = settings.preferenceScreen.getPreference(0) as PreferenceCategory
            category.getPreference(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(emptyList<File>(), stored())
            assertFalse(cachedFile.exists())
            assertEquals(app.getString(R.string.sk_settings_restart_msg), ShadowToast.getTextOfLatestToast())
        }
    }
}
