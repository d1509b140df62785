package com.sylavel.newskit

import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import androidx.media.BrowseResult
import com.google.gson.Gson
import com.news.screens.repository.config.EndpointConfig
import com.news.screens.repository.config.EndpointType
import com.sun.net.httpserver.HttpServer
import com.sylavel.newskit.data.api.model.MediaCatalog
import com.sylavel.newskit.data.api.model.MediaCategory
import com.sylavel.newskit.data.api.model.Track
import com.sylavel.newskit.extensions.NewskitExtension
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService
import com.sylavel.newskit.remotemedia.NewskitGoogleRemoteExtension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** A NewsKit app with the audio and remote-media extension, as the theater app registers it. */
class RemoteMediaTestApp : NewsKitTestApp() {
    override fun extensions(): List<NewskitExtension> = listOf(NewskitGoogleRemoteExtension())
}

@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteMediaTestApp::class)
class AndroidAutoBrowseTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun androidAutoBrowsesTheServedCatalog() {
        val catalog = MediaCatalog().apply {
            mediaCatalog = listOf(MediaCategory().apply {
                id = "news"
                title = "News"
                thumbnail = "http://127.0.0.1:1/art/news.png"
                mediaItems = listOf(Track().apply {
                    id = "bulletin"; title = "Bulletin"; contentUrl = "http://127.0.0.1:1/bulletin.mp3"; thumbnail = "http://127.0.0.1:1/art/bulletin.png"
                })
            })
        }
        val json = Gson().toJson(catalog).toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/remotemedia/app1") { it.sendResponseHeaders(200, json.size.toLong()); it.responseBody.use { b -> b.write(json) } }
            start()
        }
        try {
            val app = RuntimeEnvironment.getApplication() as RemoteMediaTestApp
            val base = "http://127.0.0.1:${server.address.port}"
            app.initializeNewsKitApp(NewsKitTestApp.AppConfig().applicationId("app1").currentVersionCode(3)
                .appEndpoint(EndpointConfig(EndpointType.APP, "$base/apps/%s"))
                .theaterEndpoint(EndpointConfig(EndpointType.THEATER, "$base/apps/{app}/theaters/{theater}"))
                .searchEndpoint(EndpointConfig(EndpointType.SEARCH, "$base/search/%s"))
                .manifestEndpoint(EndpointConfig(EndpointType.MANIFEST, "$base/manifest/%s"))
                .googleRemoteMediaEndpoint(EndpointConfig(EndpointType.GOOGLE_REMOTE_MEDIA, "$base/remotemedia/%s"))
                .build())
            val service = Robolectric.buildService(NKGoogleRemoteMediaService::class.java).create().get()
            val root = service.onGetRoot("com.google.android.projection.gearhead", 0, null)
            assertEquals("root", root.rootId)
            assertTrue(root.extras!!.getBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED"))

            var children: List<MediaBrowserCompat.MediaItem>? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (children == null && System.currentTimeMillis() < deadline) {
                val result = BrowseResult<MutableList<MediaBrowserCompat.MediaItem>>("news")
                service.onLoadChildren("news", result)
                idle()
                children = result.items
                if (children == null) Thread.sleep(100)
            }
            assertEquals(listOf("bulletin"), children!!.map { it.mediaId })
            service.onDestroy()
        } finally {
            server.stop(0)
        }
    }
}
