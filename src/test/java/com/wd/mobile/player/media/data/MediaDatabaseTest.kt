package com.wd.mobile.player.media.data

import android.app.Application
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.room.Room
import com.wd.mobile.core.data.live.local.asEntity
import com.wd.mobile.core.data.live.network.LiveStationDto
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.data.model.podcasts.PodcastsEntity
import com.wd.mobile.core.data.model.toLastPlayedMedia
import com.wd.mobile.core.ext.lastPlayedPosition
import com.wd.mobile.core.ext.stationId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player's database (v10) through its hand-written DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MediaDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    @Test
    fun lastPlayedMediaResumesAtItsSavedPosition() = runBlocking {
        val episode = MediaItem.Builder()
            .setUri("https://media.radio.example/p1e1.mp3?token=1")
            .setMediaId("https://media.radio.example/p1e1.mp3")
            .setMediaMetadata(
                MediaMetadata.Builder().setTitle("Episode 1").setArtist("The Football Show")
                    .setArtworkUri(android.net.Uri.parse("https://img.radio.example/episode/p1e1.jpg"))
                    .setMediaType(3)
                    .setExtras(bundleOf("station_id" to "zensario"))
                    .build(),
            ).build()
        db.lastPlayedMediaDao().insert(episode.toLastPlayedMedia())
        db.mediaPlaybackDao().insert(MediaPlaybackEntity(episode.mediaId, 120_000L, 2_700_000L))
        db.mediaPlaybackDao().insert(MediaPlaybackEntity(episode.mediaId, 150_000L, 2_700_000L))

        val last = db.lastPlayedMediaDao().getLastPlayedMedia()!!
        val resumed = last.toMediaItem(db.mediaPlaybackDao().get(last.mediaId)?.position)
        assertEquals("Episode 1", resumed.mediaMetadata.title.toString())
        assertEquals(150_000L, resumed.lastPlayedPosition)
        assertEquals("zensario", resumed.stationId)

        db.mediaPlaybackDao().deleteAll()
        db.lastPlayedMediaDao().deleteAll()
        assertNull(db.lastPlayedMediaDao().getLastPlayedMedia())
        assertNull(db.mediaPlaybackDao().get(episode.mediaId))
    }

    @Test
    fun stationsAndPodcastsAreReplacedAndReadBack() = runBlocking {
        val dto = LiveStationDto(
            "zensario", "zensario", "Breakfast", "https://streams.radio.example/zensario.aac",
            "2026-12-16T06:00:00Z", "2026-12-16T10:00:00Z", "https://img.radio.example/p.jpg",
            "https://img.radio.example/t.jpg", true, "NONE", null, "Breakfast on zensaRio",
        )
        db.liveStation().insertAll(listOf(dto.asEntity()))
        db.liveStation().insertAll(listOf(dto.copy(title = "Mid Morning").asEntity()))
        val stations = db.liveStation().stations().first()
        assertEquals(listOf("Mid Morning"), stations.map { it.title })
        assertEquals(dto.asEntity().startTime, stations.single().startTime)

        val podcasts = db.podcasts()
        podcasts.clearAllAndInsert(listOf(PodcastsEntity("p1", "zensario", "i", "Old", "d")))
        podcasts.clearAllAndInsert(listOf(PodcastsEntity("p2", "zensario", "i", "New", "d"), PodcastsEntity("p3", "other", "i", "Other", "d")))
        assertEquals(listOf("New"), podcasts.getPodcastsByBrandId("zensario").first().map { it.title })
        assertEquals("Other", podcasts.getPodcastsByPodcastId("p3").title)
    }
}
