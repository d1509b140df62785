package com.sylavel.newskit

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.Gson
import com.news.screens.events.EventBus
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.audio.api.AudioHelperImpl
import com.sylavel.newskit.audio.api.MediaSessionManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.ExoAnalyticsListener
import com.sylavel.newskit.audio.media.extensions.flags
import com.sylavel.newskit.chromecast.CastOptionsProvider
import com.sylavel.newskit.chromecast.api.NewskitChromecast
import com.sylavel.newskit.data.api.model.MediaCatalog
import com.sylavel.newskit.data.api.model.MediaCategory
import com.sylavel.newskit.data.api.model.Track
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository
import com.sylavel.newskit.remotemedia.api.CastPlayerManagerImpl
import com.sylavel.newskit.remotemedia.api.ExoPlayerCastUtils
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaPlaybackPreparer
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper
import com.sylavel.newskit.remotemedia.library.JsonSource
import com.sylavel.newskit.remotemedia.library.MusicSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteMediaTest {

    private val transform = GoogleRemoteMediaModelTransform(Gson(), "com.zensario.tsliveen.albumart")

    private fun track(id: String, title: String) = Track().apply {
        this.id = id
        this.title = title
        artist = "Morning Desk"
        album = "Daily"
        contentUrl = "http://127.0.0.1:1/$id.mp3"
        thumbnail = "http://127.0.0.1:1/art/$id.png"
    }

    private fun catalog() = MediaCatalog().apply {
        mediaCatalog = listOf(MediaCategory().apply {
            id = "news"
            title = "News"
            thumbnail = "http://127.0.0.1:1/art/news.png"
            mediaItems = listOf(track("bulletin", "Bulletin"))
            mediaSubcategory = listOf(MediaCategory().apply {
                id = "podcasts"
                title = "Podcasts"
                thumbnail = "http://127.0.0.1:1/art/podcasts.png"
                mediaItems = listOf(track("ep1", "Episode one"), track("ep2", "Episode two"))
            })
        })
    }

    private class Repository(val load: () -> MediaCatalog?) : GoogleRemoteMediaRepository {
        override suspend fun loadData() = load()
        override suspend fun obtain(id: String, params: Map<String, String>?, domain: String?, source: RepositorySource) = load()
        override suspend fun obtainList(ids: List<String>, params: Map<String, String>?, domain: String?) = listOfNotNull(load())
        override suspend fun obtainForceFetch(id: String, params: Map<String, String>?, domain: String?) = load()!!
    }

    private fun loadedSource(): MusicSource =
        JsonSource(Repository { catalog() }, transform).also { runBlocking { it.load() } }

    private fun ids(list: List<MediaMetadataCompat>?) = list?.map { it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) }

    @Test
    fun androidAutoBrowsesTheCatalogTreeAndFindsTracks() {
        val source = loadedSource()
        var ready: Boolean? = null
        assertTrue(source.whenReady { ready = it })
        assertEquals(true, ready)

        assertEquals(listOf("news"), ids(source.getCatalog(MusicSource.ROOT_ID)))
        assertEquals(listOf("podcasts", "bulletin"), ids(source.getCatalog("news")))
        assertEquals(listOf("ep1", "ep2"), ids(source.getCatalog("podcasts")))

        val category = source.getCatalog(MusicSource.ROOT_ID)!!.single()
        val item = MediaBrowserCompat.MediaItem(category.description, category.flags)
        assertTrue(item.isBrowsable)
        assertEquals("content://com.zensario.tsliveen.albumart/art%3Anews.png",
            category.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))
        assertEquals(listOf("ep1", "ep2"), ids(source.search("episode", Bundle())))
    }

    @Test
    fun aCatalogThatFailsToLoadReportsNotReadyAndHasNoTree() {
        val source = JsonSource(Repository { throw java.io.IOException("offline") }, transform)
        var ready: Boolean? = null
        assertFalse(source.whenReady { ready = it })
        runBlocking { source.load() }
        assertEquals(false, ready)
        assertNull(source.getCatalog(MusicSource.ROOT_ID))
    }

    @Test
    fun playFromMediaIdQueuesTheItemsCatalogAndStartsAtTheItem() {
        val context = RuntimeEnvironment.getApplication()
        val player = ExoPlayer.Builder(context).build()
        val preparer = GoogleRemoteMediaPlaybackPreparer(DefaultDataSourceFactory(context), loadedSource(), transform, player)

        preparer.onPrepareFromMediaId("ep2", true, null)
        assertEquals(listOf("ep1", "ep2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals(1, player.currentMediaItemIndex)
        assertTrue(player.playWhenReady)

        preparer.onPrepareFromSearch("bulletin", false, null)
        assertEquals(listOf("bulletin"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        player.release()
    }

    @Test
    fun aQueueHandedToTheCastPlayerKeepsItsItemsAndTheSessionShowsTheCastItem() {
        val source = loadedSource()
        val items = source.getCatalog("podcasts")!!.map { transform.toMediaItem(it) }
        val castPlayer = CastPlayer(null, transform)

        castPlayer.setMediaItems(items, 1, 30_000L)
        castPlayer.playWhenReady = true
        shadowOf(Looper.getMainLooper()).idle()

        val queue = ExoPlayerCastUtils.getMediaQueueItems(castPlayer)
        assertEquals(listOf("ep1", "ep2"), queue.map { transform.toMediaItem(it).mediaId })
        assertEquals("http://127.0.0.1:1/ep2.mp3", transform.toMediaItem(queue[1]).localConfiguration?.uri.toString())
        assertEquals(30_000L, castPlayer.currentPosition)

        val session = MediaSessionCompat(RuntimeEnvironment.getApplication(), "cast-test")
        session.setPlaybackState(PlaybackStateCompat.Builder().build())
        val metadata = GoogleRemoteMediaSessionConnectorHelper.MediaMetadataProvider(session, transform).getMetadata(castPlayer)
        assertEquals("Episode two", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertEquals("ep2", metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
        session.release()
    }

    @Test
    fun aCastSessionTakesOverTheLocalQueueAndHandsItBackWhenItEnds() {
        val app = RuntimeEnvironment.getApplication()
        val imageLoader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageLoader::class.java)) { _, _, _ -> null } as ImageLoader
        val cast = CastPlayer(null, transform).also { CastPlayerManagerImpl.CAST_PLAYER = it }
        val manager = CastPlayerManagerImpl(app,
            GoogleRemoteMediaSessionConnectorHelper(app, DefaultDataSourceFactory(app), loadedSource(), transform),
            ExoAnalyticsListener(EventBus()), transform, AudioHelperImpl(app, imageLoader))
        val sessions = MediaSessionManagerImpl(app, manager)
        sessions.mediaSession
        val local = manager.exoPlayer!!
        local.setMediaItems(loadedSource().getCatalog("podcasts")!!.map { transform.toMediaItem(it) }, 1, 7_000)
        local.playWhenReady = true
        local.prepare()
        shadowOf(Looper.getMainLooper()).idle()

        manager.createSessionAvailabilityListener().onCastSessionAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ep1", "ep2"), (0 until cast.mediaItemCount).map { cast.getMediaItemAt(it).mediaId })
        assertEquals(1, cast.currentMediaItemIndex)
        assertEquals(7_000L, cast.currentPosition)
        assertTrue(cast.playWhenReady)
        assertFalse(local.playWhenReady)

        manager.createSessionAvailabilityListener().onCastSessionUnavailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ep1", "ep2"), (0 until local.mediaItemCount).map { local.getMediaItemAt(it).mediaId })
        assertEquals(1, local.currentMediaItemIndex)
        assertTrue(local.playWhenReady)
        sessions.cleanup()
        CastPlayerManagerImpl.CAST_PLAYER = null
    }

    @Test
    fun theCastOptionsCastToTheReceiverTheAppGaveNewskitChromecastAndNeedOne() {
        val app = RuntimeEnvironment.getApplication()
        assertThrows(IllegalStateException::class.java) { CastOptionsProvider().getCastOptions(app) }
        NewskitChromecast(app, "CC1AD845")
        try {
            val options = CastOptionsProvider().getCastOptions(app)
            assertEquals("CC1AD845", options.receiverApplicationId)
            assertTrue(options.stopReceiverApplicationWhenEndingSession)
            assertFalse(options.castMediaOptions!!.mediaSessionEnabled)
        } finally {
            NewskitChromecast.cleanup()
        }
    }

    @Test
    fun metadataWithoutAlbumArtConvertsToAMediaItemWithoutArtwork() {
        // Metadata without album art crashed the conversion, so such an item could not be played.
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "ep1")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Episode one")
            .build()

        val item = transform.toMediaItem(metadata)

        assertEquals("ep1", item.mediaId)
        assertNull(item.mediaMetadata.artworkUri)
    }
}
