package com.wd.mobile.frames.frames

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.news.screens.repository.RepositorySource
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.bindFrame
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.domain.appmetadata.repository.AppMetaDataRepository
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetLastPlayedMediaUseCase
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.views.player.OldAudioStack
import com.wd.mobile.frames.common.views.player.PlayerViewModel
import com.wd.mobile.frames.frames.minibar.AudioFrameViewModel
import com.wd.mobile.frames.frames.minibar.WDAudioFrame
import com.wd.mobile.frames.frames.minibar.mapper.AudioFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.player.media.MediaServiceTestApp
import com.zensario.tsliveen.di.modules.PreferenceModule
import com.zensario.tsliveen.di.modules.ViewModelFactory
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack
import testsupport.idleMainUntil

/**
 * The theater's older audio frame, built from its JSON by the frame engine and bound to the holder it makes, which injects
 * itself from the theater app's component: a minibar of the last played show that plays it through the old audio stack
 * and expands to the full-screen player and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class, shadows = [ClockedAudioTrack::class])
class AudioFrameHolderTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private val audio = OldAudioStack(app)

    private fun component(): AudioFrameTestComponent {
        val io = Dispatchers.IO
        val metaData = GetAppMetaDataUseCase(object : AppMetaDataRepository {
            override suspend fun getMetaData(source: RepositorySource) = appMetaData()
        }, io)
        val frames = Provider<ViewModel> {
            AudioFrameViewModel(GetLastPlayedMediaUseCase(audio.preferences), audio.tracking, metaData,
                AudioFrameParamsToPresentationMapper(app, WDGlideImageLoader(ImageUriTransformer()), audio.gson))
        }
        val players = Provider<ViewModel> { audio.viewModel() }
        return AudioFrameTestComponent(app.newsKitComponent,
            ViewModelFactory(mapOf(AudioFrameViewModel::class.java to frames, PlayerViewModel::class.java to players)),
            PreferenceModule().provideSharedPreferences(app), audio)
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun theMinibarShowsTheLastLiveShowsStationPlaysItShowingTheShowAndExpandsToTheFullScreenPlayerAndBack() {
        // the live show the listener played last, as the player stored it
        val stream = MediaServiceTestApp.silence(app)
        audio.preferences.lastPlayedMediaString = """{"id":"live-1","contentUrl":"$stream",
            "title":{"text":"Breakfast"},"description":{"text":"6:00 - 9:00"},"extras":{"type":"live","stationTitle":"Radio One"}}"""
        app.appComponent = component()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val image = { name: String -> """{"url":"local://$name.png","width":32,"height":32}""" }
        val view = app.bindFrame<WDAudioFrame>("""{"type":"tsAudio","media":{"contentUrl":"$stream","title":{"text":"Radio One"}},"showTitle":{"text":""},"showTime":{"text":""},
            "stationTitle":{"text":""},"playImage":${image("play")},"stopImage":${image("stop")},"pauseImage":${image("pause")},
            "player":{"playButtonImage":${image("play")},"stopButtonImage":${image("stop")},"closeButtonImage":${image("close")},
            "showUnPlayedProgressTintColorHex":"#808080"}}""", FrameLayout(host).also(host::setContentView)).itemView
        val text = { id: Int -> view.findViewById<TextView>(id) }
        val shown = { id: Int -> view.findViewById<View>(id).visibility == View.VISIBLE }

        // at rest, a live show's minibar names its station
        idleMainUntil("the minibar", 30_000) { view.visibility == View.VISIBLE && text(R.id.miniLabelStationTitle).text.toString() == "Radio One" }
        assertTrue(shown(R.id.miniLabelStationTitle) && !shown(R.id.miniLabelShowTitle) && !shown(R.id.minibar_fullscreen))

        // a tap on its play button plays the show through the audio service, which the system starts and binds
        val service = Robolectric.buildService(AudioPlayerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.get().onBind(Intent()))
        view.findViewById<View>(R.id.minibar_exo_player).performClick()
        idleMainUntil("the audio service start", 30_000) { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertTrue((start.getSerializableExtra("media") as Media).contentUrl.startsWith(stream))
        service.get().onStartCommand(start, 0, 1)
        // playing, the minibar shows the live show's title and time instead of its station
        MediaServiceTestApp.idleUntil("the show playing", { null }) { shown(R.id.miniLabelShowTitle) && !shown(R.id.miniLabelStationTitle) }
        assertEquals("Breakfast", text(R.id.miniLabelShowTitle).text.toString())
        assertEquals("6:00 - 9:00", text(R.id.miniLabelShowTime).text.toString())

        // a tap on the minibar opens the full-screen player with the show's title and time
        view.findViewById<View>(R.id.playback_controller).performClick()
        idleFor(1_000)
        assertTrue(shown(R.id.minibar_fullscreen) && !shown(R.id.minibar))
        assertEquals("Breakfast", text(R.id.fullScreenPlayerMediaShowTitle).text.toString())
        assertEquals("6:00 - 9:00", text(R.id.fullScreenPlayerMediaShowDate).text.toString())
        assertTrue(host.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)

        // its arrow closes it again
        view.findViewById<View>(R.id.fullScreenPlayerArrowDown).performClick()
        idleFor(1_000)
        assertTrue(shown(R.id.minibar) && !shown(R.id.minibar_fullscreen))
        assertEquals(0, host.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // a tap on its button, now a stop button, stops the player, and the minibar names the station again
        view.findViewById<View>(R.id.minibar_exo_player).performClick()
        MediaServiceTestApp.idleUntil("the stop", { null }) { !service.get().isPlaying && shown(R.id.miniLabelStationTitle) && !shown(R.id.miniLabelShowTitle) }
        service.destroy()
    }
}
