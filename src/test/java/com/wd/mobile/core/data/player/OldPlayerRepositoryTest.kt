package com.wd.mobile.core.data.player

import android.app.Application
import com.google.gson.Gson
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager
import com.sylavel.newskit.frame.audio.PlayerAdapter
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.player.mapper.MediaEntityToMediaMapper
import com.wd.mobile.core.data.player.mapper.PlayerStateMapper
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.player.entities.AudioPlayingStatus
import com.wd.mobile.core.domain.player.usecase.GetPlayingMediaUrlUseCase
import com.wd.mobile.core.domain.player.usecase.PlayerPlayingUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The old audio player: a play request starts NewsKit's audio service with the media and remembers it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OldPlayerRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = SharedPreferencesModule().provideSharePreferences(app)
    private val preferences = UserPreferencesRepositoryImpl(prefs)
    private val manager = AudioPlayerServiceManager(app, prefs)
    private val player = WirelessDigitalDataModule().providePlayerRepository(
        app, preferences,
        object : AudioServiceProvider { override fun getAudioService() = AudioPlayerService::class.java },
        manager, AudioPlayer(app, manager, MediaIntentCreator()), MediaEntityToMediaMapper(Gson()), PlayerStateMapper(),
        object : PlayerAdapterProvider {
            var adapter: PlayerAdapter? = null
            override fun getPlayerAdapter() = adapter
            override fun savePlayerAdapter(playerAdapter: PlayerAdapter) { adapter = playerAdapter }
        },
    )

    @Test
    fun playingStartsTheAudioServiceWithTheMediaAndRemembersItsUrl() {
        val media = """{"id":"ep1","contentUrl":"https://cdn.radio.example/ep1.mp3","title":{"text":"Episode 1"},"extras":{"type":"podcast"}}"""
        val playing = PlayerPlayingUseCase(player, preferences)
        assertFalse(playing.buildUseCase(AudioPlayingStatus.Play("", "", "podcast", media, "frame-1")).blockingGet())

        assertTrue(playing.buildUseCase(AudioPlayingStatus.Play(media, "https://cdn.radio.example/ep1.mp3?aw=1", "podcast", media, "frame-1")).blockingGet())
        val started = shadowOf(app).nextStartedService
        assertEquals(AudioPlayerService::class.java.name, started.component?.className)
        assertEquals("Episode 1", started.getStringExtra("content_title"))
        assertEquals("podcast", started.getStringExtra("content_type"))

        // No service has connected yet, so the player counts as ended; the stop request finds nothing to pause.
        assertEquals("endhttps://cdn.radio.example/ep1.mp3", GetPlayingMediaUrlUseCase(player, preferences).buildUseCase().blockingGet())
        assertFalse(playing.buildUseCase(AudioPlayingStatus.Stop("frame-1")).blockingGet())
    }
}
