package com.sylavel.newskit

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import androidx.media.MediaBrowserServiceCompat
import com.news.screens.TestTheaterHostActivity
import com.news.screens.events.ActivityResultEvent
import com.sylavel.newskit.audio.api.MediaControllerManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManager
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService
import com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame
import com.sylavel.newskit.util.TextToSpeechHelperImpl
import java.lang.reflect.Proxy
import android.speech.tts.Voice
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.frame.TextToSpeechFrame
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextToSpeech
import testsupport.idleMainUntil
import java.io.File
import java.util.Locale

/** Robolectric's engine binds no TTS service, so the platform finds no default voice; a device's engine has one. */
@Implements(TextToSpeech::class)
class ShadowTextToSpeechWithVoice : ShadowTextToSpeech() {
    @Implementation
    protected fun getDefaultVoice() = Voice("en-gb", Locale.UK, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, emptySet())
}

/**
 * Robolectric's session service gives each session a controller binder that answers nothing, so a
 * MediaControllerCompat's commands never reach the session: this one hands them to the session's
 * callback as the system's does (caller pid 1, uid 1000), and reports the queue commands that the
 * session's connector handles (Robolectric keeps no session flags).
 */
fun MediaSessionCompat.forwardControllerCommands() {
    val session = mediaSession as MediaSession
    val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
    val type = Class.forName("android.media.session.ISessionController")
    val forwarder = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        val caller: Array<Any?> = arrayOf(args?.firstOrNull(), 1, 1000, *(args ?: arrayOf()).drop(1).toTypedArray())
        val callback = "on" + method.name.removePrefix("send").replaceFirstChar(Char::uppercase)
        when {
            method.name == "getFlags" -> MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS.toLong()
            method.name == "asBinder" -> null
            else -> stub.javaClass.methods.firstOrNull { it.name == callback && it.parameterCount == caller.size }
                ?.apply { isAccessible = true }?.invoke(stub, *caller)
        } ?: method.returnType.takeIf { it.isPrimitive && it != Void.TYPE }?.let { java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(it, 1), 0) }
    }
    MediaSession.Token::class.java.getDeclaredField("mBinder").apply { isAccessible = true }.set(session.sessionToken, forwarder)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class, shadows = [ShadowTextToSpeechWithVoice::class])
class TextToSpeechTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun anArticlesListenFrameSpeaksItsTextOnceTheVoiceDataCheckPassesAndFollowsTheUtterance() {
        val data = tmp.newFolder("api")
        File(data, "apps").mkdirs(); File(data, "theaters").mkdirs()
        File(data, "apps/app1.json").writeText("""{"id":"app1","theaters":[{"id":"t1","type":"article","screen_ids":["s1"]}]}""")
        File(data, "theaters/t1.json").writeText(
            """{"id":"t1","type":"article","screens":[{"id":"s1","frames":[{"type":"ttsframe","text":"Rain is due tonight."}]}]}"""
        )
        ContentApiServer(data).use { server ->
            val app = RuntimeEnvironment.getApplication() as NewsKitTestApp
            val intent = app.initializeNewsKitApp(app.config(server.baseUrl)).dynamicProvider().providesIntentHelper()
                .createScreenIntent("article", listOf("s1"), emptyMap(), "s1", "t1", null, null)
            val activity = Robolectric.buildActivity(ArticleTheaterActivity::class.java, intent).setup().get()

            // The bound frame asks the platform whether voice data is installed; the theater hands the answer on.
            idleMainUntil("the voice-data check") { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val check = shadowOf(activity).nextStartedActivityForResult
            assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.action)
            shadowOf(activity).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null)
            val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
            engine.onInitListener.onInit(TextToSpeech.SUCCESS)

            val play = { activity.findViewById<ImageButton>(R.id.tts_play_pause) }
            idleMainUntil("the listen button") { play()?.visibility == View.VISIBLE }
            play().performClick()
            assertEquals("Rain is due tonight.", engine.lastSpokenText)

            // The engine's progress for the frame's utterance id reaches the frame: spoken to the end, it stops.
            val holder = generateSequence(play().parent) { it.parent }.filterIsInstance<RecyclerView>().first().findContainingViewHolder(play()) as TextToSpeechFrame.ViewHolder
            idleMainUntil("the end of the utterance") { holder.uiState == TextToSpeechFrame.UIState.Stopped }
        }
    }

    @Test
    @Config(application = RemoteMediaTestApp::class)
    fun theAudioListenFrameSynthesizesItsTextOnTapAndPlaysTheFileThroughTheMediaService() {
        val app = RuntimeEnvironment.getApplication() as RemoteMediaTestApp
        val serviceController = Robolectric.buildService(NKGoogleRemoteMediaService::class.java).create()
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, NKGoogleRemoteMediaService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        service.mediaSessionManager.mediaSession.forwardControllerCommands()
        val activity = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
        val holder = app.bindFrame<TextToSpeechFrame>(
            """{"type":"ttsframe","text":"Rain is due tonight.","label":{"text":"Listen"}}""", FrameLayout(activity).also(activity::setContentView)
        ) as AudioTextToSpeechFrame.ViewHolder
        idleMainUntil("the audio service's session") { (holder.mediaControllerManager as MediaControllerManagerImpl).mediaController != null }

        // The voice-data check passes (a theater hands its result on through the event bus) and the engine starts.
        app.newsKitComponent.eventBus().send(
            ActivityResultEvent(TextToSpeechHelperImpl.CHECK_TTS_INSTALLED_REQUEST_CODE, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null)
        )
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        engine.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        idleMainUntil("the listen button") { holder.playPauseButton?.isShown == true }

        // A tap synthesizes the text to a file, which the audio service then plays.
        holder.playPauseButton!!.performClick()
        assertEquals("Rain is due tonight.", engine.lastSynthesizeToFileText)
        val player = (service.playerManager as ExoPlayerManager).exoPlayer!!
        idleMainUntil("the spoken file in the service's player") { player.currentMediaItem != null }
        assertEquals(Uri.fromFile(engine.lastSynthesizeToFile), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)

        // The service's teardown releases its session but leaves its player alive; released here first, so that no
        // late player event reaches the connector of a released session.
        player.release()
        holder.unbind()
        serviceController.destroy()
    }
}
