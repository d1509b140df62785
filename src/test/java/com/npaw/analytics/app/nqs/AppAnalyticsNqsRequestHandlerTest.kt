package com.npaw.analytics.app.nqs

import android.app.Application
import com.npaw.analytics.app.WillSendRequestListener
import com.npaw.core.CoreAnalytics
import com.npaw.core.FastDataConfig
import com.npaw.shared.core.EventConsumer
import com.npaw.shared.core.HttpMethod
import com.npaw.shared.core.params.repository.ParamsRepository
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAnalyticsNqsRequestHandlerTest {
    private val pushed = CopyOnWriteArrayList<Triple<EventConsumer, String, Map<String, String>>>()
    private var enabled = true
    private val consumer = EventConsumer { _, _, _ -> }
    private val core = object : CoreAnalytics {
        override fun isEnabled() = enabled
        override fun getFastDataConfig() = FastDataConfig(5000)
        override fun pushData(consumer: EventConsumer, service: String, method: HttpMethod, params: Map<String, String>, onSuccess: () -> Unit, onFail: () -> Unit) {
            pushed += Triple(consumer, service, params)
        }
        override fun pushPeriodicDataFromCallback(id: String, consumer: EventConsumer, service: String, periodMs: Long, method: HttpMethod, callback: () -> Map<String, String>) {}
        override fun unregisterPeriodicPush(id: String) {}
    }
    private val repository = object : ParamsRepository {
        override fun getParams(paramsList: List<String>, params: Map<String, String>) =
            params + paramsList.associateWith { "v" }
    }
    private val handler = AppAnalyticsNqsRequestHandler(
        consumer, HttpMethod.GET, core, repository,
        listOf(WillSendRequestListener { _, params -> params["added"] = "1" })
    )

    private fun awaitPushed(count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (pushed.size < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun queuedEventsAreSentInOrderWithTheirParamsAndDroppedWhenDisabledOrDestroyed() {
        handler.execute("infinity/session/nav", mapOf("page" to "home"))
        awaitPushed(1)
        val (sentTo, service, params) = pushed[0]
        assertSame(consumer, sentTo)
        assertEquals("infinity/session/nav", service)
        assertEquals(mapOf("page" to "home", "navContext" to "v", "username" to "v", "triggeredEvents" to "v", "added" to "1"), params)

        enabled = false
        handler.execute("custom/event", null)
        awaitPushed(2)
        assertSame(EventConsumer.BLACK_HOLE, pushed[1].first)
        assertEquals(mapOf("added" to "1"), pushed[1].third)

        handler.destroy()
        handler.execute("infinity/session/event")
        Thread.sleep(100)
        assertEquals(2, pushed.size)
    }
}
