package com.wd.mobile.player.media

import android.os.Bundle
import androidx.media3.common.C
import androidx.media3.session.MediaSession
import com.wd.mobile.core.ext.toMediaItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** MediaService as the system starts it: its session, the Android Auto browse tree and the last played media. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MediaServiceTestApp::class)
class MediaServiceTest {
    private val app = RuntimeEnvironment.getApplication() as MediaServiceTestApp
    private val serviceController = Robolectric.buildService(MediaService::class.java)

    @After
    fun tearDown() {
        serviceController.destroy()
    }

    private fun controller(packageName: String) = MediaSession.ControllerInfo.createTestOnlyControllerInfo(
        packageName, 0, 10_000, MediaSession.ControllerInfo.LEGACY_CONTROLLER_VERSION,
        MediaSession.ControllerInfo.LEGACY_CONTROLLER_INTERFACE_VERSION, false, Bundle.EMPTY, true,
    )

    @Test
    fun androidAutoBrowsesTheLiveStationsWithArtworkFromTheProvider() = runBlocking {
        app.stations.value = listOf(MediaServiceTestApp.station("zensario", "Breakfast"), MediaServiceTestApp.station("talkradio", "Morning Talk"))
        val service = serviceController.create().get()
        val auto = controller("com.google.android.projection.gearhead")
        val session = service.onGetSession(auto)!!

        val root = getLibraryRootResult(service, auto, session).value!!
        assertEquals(MediaLibrary.AUTO_ROOT_ID, root.mediaId)
        val stations = getChildrenResult(service, root.mediaId).value!!
        assertEquals(listOf("Breakfast", "Morning Talk"), stations.map { it.mediaMetadata.title.toString() })
        val artwork = stations.first().mediaMetadata.artworkUri!!
        assertEquals("content", artwork.scheme)
        assertEquals("com.zensario.tsliveen.albumartprovider", artwork.authority)
        assertEquals(stations[1], getItemResult(service, stations[1].mediaId).value)
    }

    @Test
    fun theLastPlayedLiveStationAndAPodcastPositionAreSaved() = runBlocking {
        val service = serviceController.create().get()
        val live = MediaServiceTestApp.station("zensario", "Breakfast").toMediaItem(android.net.Uri.EMPTY)
        saveLastPlayedMedia(service, live, C.TIME_UNSET, 0L)
        assertEquals(live.mediaId, app.db.lastPlayedMediaDao().getLastPlayedMedia()!!.mediaId)
        assertTrue(app.db.mediaPlaybackDao().get(live.mediaId) == null)

        val podcast = androidx.media3.common.MediaItem.Builder().setMediaId("https://media.radio.example/p1e1.mp3")
            .setUri("https://media.radio.example/p1e1.mp3")
            .setMediaMetadata(androidx.media3.common.MediaMetadata.Builder().setTitle("Episode 1").setMediaType(3).build())
            .build()
        saveLastPlayedMedia(service, podcast, 2_700_000L, 60_000L)
        assertEquals(60_000L, app.db.mediaPlaybackDao().get(podcast.mediaId)!!.position)
        val last = app.db.lastPlayedMediaDao().getLastPlayedMedia()!!
        assertEquals(podcast.mediaId, last.mediaId)
        assertEquals(2_700_000L, last.endTime)
    }
}
