package com.wd.mobile.player.media

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.net.Uri
import androidx.media3.session.MediaLibraryService
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.common.MediaServiceConnection
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's playback client bound to MediaService: play, the network failure, stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MediaServiceTestApp::class)
class MediaServiceConnectionTest {
    private val app = RuntimeEnvironment.getApplication() as MediaServiceTestApp
    private val serviceController = Robolectric.buildService(MediaService::class.java)
    private lateinit var connection: MediaServiceConnection

    @After
    fun tearDown() {
        connection.release()
        serviceController.destroy()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: ${connection.player?.playerError} ${connection.playbackState.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun playingAnUnreachableStreamReportsANetworkFailureAndStopPauses() {
        val service = serviceController.create().get()
        val component = ComponentName(app, MediaService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            component, service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)),
        )
        connection = MediaServiceConnection(app, component, app.db)
        waitFor("the browser") { connection.player != null }
        assertEquals(MediaLibrary.ROOT_ID, connection.rootMediaItem.value.mediaId)

        // Nothing listens on this port, so the stream cannot be opened.
        val port = ServerSocket(0).use { it.localPort }
        val live = MediaServiceTestApp.station("zensario", "Breakfast", "http://127.0.0.1:$port/live.aac").toMediaItem(Uri.EMPTY)
        connection.addMedia(live)
        connection.player!!.play()
        waitFor("the network failure") { connection.networkFailure.value }
        waitFor("now playing") { connection.nowPlaying.value.mediaId == live.mediaId }

        connection.player!!.play()
        waitFor("play when ready") { connection.playbackState.value.playWhenReady }
        connection.stop()
        waitFor("the pause") { !connection.playbackState.value.playWhenReady }
        assertFalse(connection.playbackState.value.isPlaying)
        runBlocking { assertEquals(TransportControls.Play, connection.subscribeForMediaState("another").first()) }
    }
}
