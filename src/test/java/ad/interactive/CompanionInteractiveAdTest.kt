package ad.interactive

import admanager.AdManager
import admanager.AdManagerTest
import android.app.Application
import java.io.BufferedInputStream
import javax.sound.sampled.AudioSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import res.R
import sdk.ApplicationContextHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanionInteractiveAdTest {

    @Test
    fun companionOnlyAdPlaysTheBundledSilenceWhileItsHtmlCompanionShows() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationContextHolder.applicationContext = app
        val ad = CompanionInteractiveAd("voice-1", null, null, null, null, null, false, emptyList())
        val player = AdManagerTest.ScriptedPlayer()
        AdManager(emptyList(), null, 0, false).apply { adPlayer = player; insertAd(ad, 0.0, 0L, false); play() }

        // The break plays the ad's silence track: a bundled raw resource as long as the ad.
        assertEquals(listOf("rawresource:///" + R.raw.silence_for_30_seconds), player.loaded)
        AudioSystem.getAudioInputStream(BufferedInputStream(app.resources.openRawResource(R.raw.silence_for_30_seconds))).use {
            assertEquals(ad.duration, it.frameLength / it.format.frameRate.toDouble(), 0.01)
        }

        // An interactive companion arriving later becomes the ad's selected HTML companion.
        ad.addAdCompanion("<p>Say yes</p>")
        assertTrue(ad.hasFoundCompanion)
        assertEquals(listOf("<p>Say yes</p>"), ad.selectedCreativeForCompanion?.companionAds?.companionList?.single()?.htmlResources)
    }
}
