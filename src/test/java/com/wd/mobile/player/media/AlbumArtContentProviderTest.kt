package com.wd.mobile.player.media

import android.app.Application
import android.net.Uri
import com.sun.net.httpserver.HttpServer
import com.wd.mobile.player.media.library.AlbumArtContentProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.FileNotFoundException
import java.net.InetSocketAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumArtContentProviderTest {

    @Test
    fun autoOpensMappedArtworkThatTheProviderDownloadsOnceAndThenServesFromItsCache() {
        val image = byteArrayOf(1, 2, 3, 4, 5)
        val downloads = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/thumb/zensario.jpg") {
                downloads.incrementAndGet()
                it.sendResponseHeaders(200, image.size.toLong()); it.responseBody.use { body -> body.write(image) }
            }
            start()
        }
        val app = RuntimeEnvironment.getApplication()
        // Auto reads artwork on a binder thread, which may block while the provider downloads.
        val binder = Executors.newSingleThreadExecutor()
        fun read(uri: Uri) = binder.submit(Callable { app.contentResolver.openInputStream(uri)!!.use { it.readBytes() } }).get()
        try {
            val remote = Uri.parse("http://127.0.0.1:${server.address.port}/thumb/zensario.jpg")
            val content = AlbumArtContentProvider.mapUri(remote, MediaLibrary.albumArtAuthority(app))

            assertArrayEquals(image, read(content))
            assertArrayEquals(image, read(content))
            assertEquals(1, downloads.get())

            val unmapped = Uri.parse("content://${app.packageName}.albumartprovider/thumb:other.jpg")
            val error = runCatching { read(unmapped) }.exceptionOrNull()?.cause
            assertEquals(FileNotFoundException::class.java, error?.javaClass)
        } finally {
            binder.shutdown()
            server.stop(0)
        }
    }
}
