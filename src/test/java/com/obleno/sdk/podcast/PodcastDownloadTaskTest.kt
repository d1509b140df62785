package com.obleno.sdk.podcast

import adserver.AdServer
import android.app.Application
import consent.ConsentStore
import internal.core.base.podcast.PodcastPaths
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.ApplicationContextHolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodcastDownloadTaskTest {
    private val server = AdServer()

    @After
    fun stop() {
        server.close()
        ConsentStore.playerId = null
    }

    @Test
    fun downloadsTheEpisodeThenItsAdMetadataWithTheSession() {
        ApplicationContextHolder.init(RuntimeEnvironment.getApplication())
        ConsentStore.playerId = "player-7"
        val output = File.createTempFile("episode", ".mp3")
        val task = PodcastDownloadTask().apply { outputPath = output.path; connectTimeoutMs = 5000; readTimeoutMs = 5000 }

        val result = task.doInBackground("http://${server.host}/podcast/ep1.mp3")

        assertNull(result)
        assertArrayEquals(server.audioBytes("/podcast/ep1.mp3"), output.readBytes())
        // The episode was asked for through the SDK's stream URL, with the ad request parameters.
        assertEquals("player-7", server.requests.first().query["player_id"])
        val session = server.requests.first { it.path == "/podcast/ep1.mp3" && it.query["listeningSessionID"] != null }
            .query["listeningSessionID"]
        val metadata = File(PodcastPaths.getMetadataPath(output.path)).readText()
        assertTrue(metadata.contains("<AdTitle>podcast-$session</AdTitle>"))
    }
}
