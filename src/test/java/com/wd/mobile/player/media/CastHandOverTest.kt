package com.wd.mobile.player.media

import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.gms.cast.MediaInfo
import com.wd.mobile.core.data.model.LiveStationData
import com.wd.mobile.core.data.model.Placeholders
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.ext.toMediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Moving playback between the phone and a Cast receiver: the PlaylistPlayer swap and the Cast queue items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CastHandOverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun episode(n: Int) = MediaItem.Builder().setMediaId("https://media.radio.example/e$n.mp3")
        .setUri("https://media.radio.example/e$n.mp3")
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Episode $n").setMediaType(MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE).build())
        .build()

    @Test
    fun aShowContinuesOnTheNewPlayerAtItsItemAndPosition() {
        val phone = ExoPlayer.Builder(app).build()
        val receiver = ExoPlayer.Builder(app).build()
        val player = PlaylistPlayer(phone)
        player.setMediaItems(mutableListOf(episode(1), episode(2)), 1, 90_000L)
        player.playWhenReady = true
        shadowOf(Looper.getMainLooper()).idle()

        player.setPlayer(receiver)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Player.STATE_IDLE, phone.playbackState)
        assertEquals(listOf(episode(1), episode(2)), player.playlist)
        assertEquals(2, receiver.mediaItemCount)
        assertEquals(1, receiver.currentMediaItemIndex)
        assertEquals(90_000L, receiver.contentPosition)
        assertTrue(receiver.playWhenReady)
        phone.release()
        receiver.release()
    }

    @Test
    fun thePlaylistFollowsMovesRemovalsAndReplacementsPastItsEnd() {
        val phone = ExoPlayer.Builder(app).build()
        val player = PlaylistPlayer(phone)
        player.setMediaItems(mutableListOf(episode(1), episode(2), episode(3)))
        player.moveMediaItem(0, 10)
        assertEquals(listOf(episode(2), episode(3), episode(1)), player.playlist)
        player.removeMediaItems(1, 10)
        assertEquals(listOf(episode(2)), player.playlist)
        player.replaceMediaItems(0, 1, mutableListOf(episode(4), episode(5)))
        assertEquals(listOf(episode(4), episode(5)), player.playlist)
        assertEquals(2, phone.mediaItemCount)
        phone.release()
    }

    @Test
    fun aLiveStationIsQueuedOnCastAsALiveStreamWithTheCastingPlaceholderArt() {
        val castingArt = Uri.parse("https://img.radio.example/cast/zensario.png")
        val converter = CastMediaItemConverter(object : PlaceholderManager {
            override fun get(id: String) = Placeholders("", castingArt, Uri.EMPTY, 0, 0, 0, 0, null, LiveStationData(emptyList(), null, 0, "", false))
        })
        // The station's artwork is a content:// URI of the app, which a receiver can't load.
        val live = MediaServiceTestApp.station("zensario", "Breakfast").toMediaItem(Uri.EMPTY).let {
            it.buildUpon().setMediaMetadata(it.mediaMetadata.buildUpon().setArtworkUri(Uri.parse("content://com.zensario.tsliveen.albumartprovider/x")).build()).build()
        }

        val queued = converter.toMediaQueueItem(live)
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, queued.media!!.streamType)
        assertEquals("https://streams.radio.example/zensario.aac", queued.media!!.contentId)
        assertEquals(castingArt, queued.media!!.metadata!!.images.single().url)
        assertEquals("Breakfast", queued.media!!.metadata!!.getString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE))
        assertEquals(live.mediaId, converter.toMediaItem(queued).mediaId)
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, converter.toMediaQueueItem(episode(1)).media!!.streamType)
    }
}
