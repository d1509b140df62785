package com.zensario.tsliveen.service

import android.media.AudioManager
import com.google.firebase.FirebaseApp
import com.news.screens.models.styles.Text
import com.norrilor.serendipity.ShadowSqlCipherLibs
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.di.app.NewsKitModule
import com.wd.mobile.core.data.player.AudioPlayer
import com.wd.mobile.core.data.player.MediaIntentCreator
import com.zensario.tsliveen.di.modules.PreferenceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The legacy audio service, started as the legacy player starts it, injected from WDApp's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherLibs::class], instrumentedPackages = ["net.sqlcipher.database"])
class AudioPlayerServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLostAudioFocusPausesAnEpisodeAndItsReturnResumesItUnlessTheListenerPausedMeanwhile() {
        FirebaseApp.initializeApp(app) // as Firebase's init provider does at the process start
        val episode = Media().apply {
            contentUrl = "http://127.0.0.1:9/episode.mp3"
            title = Text("Episode 1")
            extras = mapOf("type" to "podcast")
        }
        val manager = NewsKitModule.providesAudioPlayerServiceManager(app, PreferenceModule().provideSharedPreferences(app))
        AudioPlayer(app, manager, MediaIntentCreator()).playAudioService(WDAudioPlayerServiceProvider().getAudioService(), episode, null)
        val intent = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, intent.component?.className)

        val controller = Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        service.play()
        assertTrue(service.isPlaying)

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertFalse(service.isPlaying)
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(service.isPlaying)

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        service.pause()
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertFalse(service.isPlaying)
        controller.destroy()
    }
}
