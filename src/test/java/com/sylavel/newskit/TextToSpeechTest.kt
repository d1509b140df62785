package com.sylavel.newskit

import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.stubserver.ContentApiServer
import com.sylavel.newskit.frame.TextToSpeechFrame
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import org.junit.Assert.assertEquals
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
}
