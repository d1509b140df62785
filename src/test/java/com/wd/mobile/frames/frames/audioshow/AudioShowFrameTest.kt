package com.wd.mobile.frames.frames.audioshow

import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.news.screens.frames.Frame
import com.news.screens.transformer.ImageUriTransformer
import com.sylavel.newskit.bindFrame
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.frame.audio.AudioPlayerService
import com.wd.mobile.frames.R
import com.wd.mobile.frames.common.tools.WDGlideImageLoader
import com.wd.mobile.frames.common.tools.WDGlideRoundImageLoader
import com.wd.mobile.frames.common.views.player.OldAudioStack
import com.wd.mobile.frames.common.views.player.PlayerViewModel
import com.wd.mobile.frames.frames.audioshow.mapper.AudioShowFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import com.wd.mobile.player.media.MediaServiceTestApp
import com.wd.mobile.stub.api.WdApiServer
import com.zensario.tsliveen.di.modules.ViewModelFactory
import com.zensario.tsliveen.utils.ColorParserImpl
import javax.inject.Provider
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

/**
 * The schedule's audio show cell from the theater's JSON, bound to the holder the frame engine makes, which injects itself and
 * its player button from the theater app's component: it shows the show, expands its description and plays it through the old audio stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class AudioShowFrameTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp

    /** Runs the main looper, moving its clock on (the player's threads wait on it), until [done]. */
    private fun runUntil(what: String, done: () -> Boolean) = MediaServiceTestApp.idleUntil(what, { null }, condition = done)

    @Test
    fun theCellShowsTheShowExpandsItsDescriptionAndPlaysItThroughTheOldAudioStack() {
        val audio = OldAudioStack(app)
        val players = Provider<ViewModel> { audio.viewModel() }
        val shows = Provider<ViewModel> { AudioShowFrameViewModel() }
        app.appComponent = AudioShowTestComponent(app.newsKitComponent,
            ViewModelFactory(mapOf(AudioShowFrameViewModel::class.java to shows, PlayerViewModel::class.java to players)),
            AudioShowFrameParamsToPresentationMapper(ColorParserImpl(app), WDGlideImageLoader(ImageUriTransformer()), WDGlideRoundImageLoader(ImageUriTransformer())),
            audio)
        // NewsKit's audio service, which the old stack's player binds to once it starts it
        val service = Robolectric.buildService(AudioPlayerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java), service.get().onBind(null))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        // the show on air: its media is the station's live stream, as the API stand-in serves it
        val server = WdApiServer().start()
        val url = "${server.baseUrl}streams/zensario.wav"
        val text = { t: String -> """{"text":"$t"}""" }
        val cell = app.bindFrame<Frame<*>>("""{"type":"tsAudioShow","style":"tsSchedule","title":${text("Drivetime")},"time":${text("16:00 - 19:00")},
            "description":${text("News, sport and the day's big stories")},"colorBackground":"#FFFFFF","selectedColorBackground":"#EEEEEE",
            "buttonPlayImage":{"url":"local://play.png"},"buttonStopImage":{"url":"local://stop.png"},"buttonPlayText":${text("Listen")},"buttonStopText":${text("Stop")},
            "media":{"id":"drivetime","contentUrl":"$url","title":${text("Drivetime")},"extras":{"type":"live"}}}""",
            FrameLayout(host).also(host::setContentView)).itemView
        val view = { id: Int -> cell.findViewById<View>(id) }
        assertEquals("Drivetime", (view(R.id.labelShowTitle) as TextView).text.toString())
        assertEquals("16:00 - 19:00", (view(R.id.labelShowTime) as TextView).text.toString())
        assertEquals("News, sport and the day's big stories", (view(R.id.labelDescription) as TextView).text.toString())
        assertEquals(View.GONE, view(R.id.audio_show_description_expandable_view).visibility)

        // the expand icon goes through the view model; its state opens the description and marks the cell selected
        view(R.id.arrowDown).performClick()
        runUntil("the expanded description") { view(R.id.audio_show_description_expandable_view).visibility == View.VISIBLE }
        runUntil("the selected cell") { (cell.background as? ColorDrawable)?.color == Color.parseColor("#EEEEEE") }

        val button = view(R.id.buttonText) as TextView
        assertEquals("Listen", button.text.toString())
        // Robolectric's audio output takes the stream faster than it loads, so the player goes between ready and buffering: each label is kept
        val labels = mutableListOf<String>()
        button.doAfterTextChanged { labels += it.toString() }
        view(R.id.buttonPlayFrame).performClick()
        runUntil("the show's audio service start") { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(url, (started.getSerializableExtra(AudioPlayerService.MEDIA) as Media).contentUrl.substringBefore('?'))
        service.withIntent(started).startCommand(0, 1)
        runUntil("the stop text") { "Stop" in labels }
        service.destroy()
        server.stop()
    }

    @Test
    fun aRecycledCellLeavesTheScheduleStateAndFollowsItAgainOnceBound() {
        val audio = OldAudioStack(app)
        val players = Provider<ViewModel> { audio.viewModel() }
        val shows = Provider<ViewModel> { AudioShowFrameViewModel() }
        app.appComponent = AudioShowTestComponent(app.newsKitComponent,
            ViewModelFactory(mapOf(AudioShowFrameViewModel::class.java to shows, PlayerViewModel::class.java to players)),
            AudioShowFrameParamsToPresentationMapper(ColorParserImpl(app), WDGlideImageLoader(ImageUriTransformer()), WDGlideRoundImageLoader(ImageUriTransformer())),
            audio)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val holder = app.bindFrame<Frame<*>>("""{"type":"tsAudioShow","style":"tsSchedule","title":{"text":"Drivetime"},"colorBackground":"#FFFFFF",
            "selectedColorBackground":"#EEEEEE","buttonPlayImage":{"url":"local://play.png"},"buttonStopImage":{"url":"local://stop.png"}}""",
            FrameLayout(host).also(host::setContentView))
        val schedule = ViewModelProvider(host)[AudioShowFrameViewModel::class.java].scheduleViewLiveData
        assertTrue(schedule.hasObservers())
        // the list recycles the cell: the activity's state no longer keeps it
        holder.unbind()
        assertFalse(schedule.hasObservers())
        holder.bind(holder.frame!!)
        assertTrue(schedule.hasObservers())
    }
}
