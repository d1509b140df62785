package app.rad

import adserver.AdServer
import android.app.Application
import com.obleno.core.rad.RadBatchLoader
import com.obleno.core.rad.RadUploadTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RadUploadTest {
    private val server = AdServer()

    @After
    fun stop() {
        server.close()
        UploadSessionManager.cleanup()
        UploadSessionManager.uploadSessions.clear()
        RadEventStore.db?.close()
        RadEventStore.db = null
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun batchesAreKeptOnServerErrorsAndDroppedOnSuccessOrClientErrors() {
        // Room refuses the main thread; the SDK runs these steps on IO threads too.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit { uploadRules() }.get()
    }

    private fun uploadRules() {
        val context = RuntimeEnvironment.getApplication()
        RadEventStore.setup(context, 1209600L)
        UploadSessionManager.setup(context, emptyMap())
        val ok = "http://${server.host}/rad/events"
        val unknown = "http://${server.host}/nowhere"
        for (url in listOf(ok, unknown)) {
            RadEventStore.storeEvent(url, "session-1", RadEvent(1.0, "2026-01-01T00:00:00Z", mapOf("podcast" to "ep1"), mapOf("type" to "play"), java.util.Date()))
        }
        val dao = RadEventStore.db!!.radEventDao()
        waitFor { dao.allEvents.size == 2 }

        RadEventStore.fetchBatchEvents(RadConfig.batchSize).forEach { (url, events) -> UploadSessionManager.addSession(url, events) }
        val batches = UploadSessionManager.uploadSessions.associateBy { it.url }

        server.radUnavailable = true
        RadUploadTask(batches.getValue(ok))()
        // 5xx: kept for a retry, its events too.
        assertEquals(1, batches.getValue(ok).retryCount)
        assertEquals(2, dao.allEvents.size)

        server.radUnavailable = false
        RadUploadTask(batches.getValue(ok))()
        RadUploadTask(batches.getValue(unknown))()
        // 2xx is done and 4xx is dropped: both batches and their events are gone.
        assertTrue(UploadSessionManager.uploadSessions.isEmpty())
        assertTrue(dao.allEvents.isEmpty())
        val upload = server.requests.last { it.path == "/rad/events" }
        assertEquals("3.4", upload.headers["x-rad-version"])
        assertTrue(upload.body.contains("\"sessionId\":\"session-1\""))
        assertTrue(upload.body.contains("\"podcast\":\"ep1\""))
    }
}
