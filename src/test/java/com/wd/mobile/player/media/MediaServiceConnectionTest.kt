package com.wd.mobile.player.media

import android.net.Uri
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.media.commands.NotificationPlayerCustomCommand
import java.net.ServerSocket
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.ClockedAudioTrack

/** The app's playback client bound to MediaService: play, the network failure, stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MediaServiceTestApp::class, shadows = [ClockedAudioTrack::class])
class MediaServiceConnectionTest {
    private val app = RuntimeEnvironment.getApplication() as MediaServiceTestApp
    private val serviceController = Robolectric.buildService(MediaService::class.java)
    private lateinit var connection: MediaServiceConnection

    @After
    fun tearDown() {
        connection.release()
        serviceController.destroy()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = MediaServiceTestApp.idleUntil(what, { connection }, condition = condition)

    /** The app's connection, bound to the service as the system binds it. */
    private fun connect() {
        connection = MediaServiceTestApp.connect(app, serviceController.create().get(), app.db)
        assertEquals(MediaLibrary.ROOT_ID, connection.rootMediaItem.value.mediaId)
    }

    @Test
    fun playingAnUnreachableStreamReportsANetworkFailureAndStopPauses() {
        connect()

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

    private fun progress(mediaId: String) = runBlocking { connection.getFlowCurrentProgress(mediaId).first() }

    @Test
    fun aPodcastEpisodePlaysSeeksResumesWhereItWasLeftAndStepsFromTheNotification() {
        connect()
        val episode = EpisodesEntity("p1e1", "p1", "https://img.radio.example/p1e1.jpg", "Episode 1", "", LocalDateTime.now(), MediaServiceTestApp.silence(app), 60_000)
            .toMediaItem("zensario", "The Football Show", 0)
        connection.addMedia(episode)
        connection.player!!.play()
        waitFor("the episode playing") { connection.playbackState.value.isPlaying && connection.nowPlaying.value.mediaId == episode.mediaId }
        connection.player!!.seekTo(30_000)
        waitFor("the progress at the seek") { connection.player!!.isPlaying && progress(episode.mediaId)!!.position >= 30_000 }

        // A station replaces the episode, whose position is kept; Norrilor is told of each stretch played once.
        val live = MediaServiceTestApp.station("zensario", "Breakfast").toMediaItem(Uri.EMPTY)
        connection.addMedia(live)
        waitFor("the station and the saved position") {
            connection.nowPlaying.value.mediaId == live.mediaId && runBlocking { connection.getMediaProgress(episode.mediaId) } != null
        }
        val saved = runBlocking { connection.getMediaProgress(episode.mediaId) }!!
        assertTrue(saved.position >= 30_000)
        assertEquals(60_000L, saved.duration)
        assertEquals(listOf("play", "stop", "play", "stop").map { "$it ${episode.mediaId}" }, app.consumption)

        connection.addMedia(episode, saved.position)
        waitFor("the episode again") { connection.nowPlaying.value.mediaId == episode.mediaId }
        assertEquals(saved.position, progress(episode.mediaId)!!.position)

        // The notification's forward button sends its session command.
        val forward = NotificationPlayerCustomCommand.FORWARD.commandButton.sessionCommand!!
        CoroutineScope(Dispatchers.Main).launch { connection.sendCommand(forward.customAction, forward.customExtras) }
        waitFor("the step forward") { progress(episode.mediaId)!!.position == saved.position + 15_000 }
    }
}
