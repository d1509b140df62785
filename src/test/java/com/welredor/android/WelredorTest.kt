package com.welredor.android

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.welredor.server.WelredorServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelredorTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val workspace = UUID.randomUUID()
    private val key = UUID.randomUUID()
    private val server = WelredorServer(
        workspace, key,
        listOf(WelredorServer.Query(1, "page_view"), WelredorServer.Query(2, "page_view", "user.status", "registered", min = 2))
    ).start()

    private fun welredor(apiKey: UUID = key): Welredor {
        context.getSharedPreferences(Welredor.PREFS, Context.MODE_PRIVATE).edit().putString(Welredor.API_URL, server.url).commit()
        return Welredor(context, workspace, apiKey)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    private fun page(status: String) = EventProperties.Builder()
        .with("brand", "tsl")
        .with("user", EventProperties.Builder().with("status", status).build())
        .build()

    @After
    fun stop() = server.close()

    @Test
    fun trackedPagesPutTheUserInTheScriptsSegmentsAndReachTheServer() {
        val welredor = welredor()
        welredor.trackPage(page("registered"))
        waitFor { welredor.currentSegments == listOf(1) }
        assertEquals(listOf(1), welredor.currentSegments)

        welredor.trackPage(page("registered")).pause()
        waitFor { welredor.currentSegments == listOf(1, 2) && server.events.size == 3 }
        assertEquals(listOf(1, 2), welredor.currentSegments)
        assertEquals(listOf("page_view", "page_view", "page_pause"), server.events.map { it["name"] })
        assertTrue(server.events.all { it["user_id"] == welredor.currentUserId() })
    }

    @Test
    fun aliasSeenBeforeResolvesToItsUserAndStartsThatUsersSegments() {
        val first = welredor()
        first.trackPage(page("guest"))
        first.setIdentity(listOf(Alias.create("cpn", "cpn-1"), Alias.create("tealium", "")))
        waitFor { first.currentSegments == listOf(1) }
        val firstUser = first.currentUserId()

        context.getSharedPreferences(Welredor.PREFS, Context.MODE_PRIVATE).edit().clear().commit()
        val second = welredor()
        assertNotEquals(firstUser, second.currentUserId())
        second.setIdentity(listOf(Alias.create("cpn", "cpn-1")))
        waitFor { second.currentUserId() == firstUser }
        assertEquals(firstUser, second.currentUserId())
    }

    @Test
    fun wrongApiKeyLoadsNoScriptAndPublishesNothing() {
        val welredor = welredor(UUID.randomUUID())
        welredor.trackPage(page("registered"))
        Thread.sleep(1000)
        assertEquals(emptyList<Int>(), welredor.currentSegments)
        assertEquals(0, server.events.size)
    }
}
