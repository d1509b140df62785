package com.welredor.android

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.welredor.server.WelredorServer
import com.welredor.android.debug.CohortUpdate
import com.welredor.android.debug.EventPublished
import com.welredor.android.debug.EventTracked
import com.welredor.android.debug.Identification
import com.welredor.android.debug.IdentificationPublished
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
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
        val firstUser = first.currentUserId()
        waitFor { first.currentSegments == listOf(1) && server.aliasOwners["cpn:cpn-1"] == firstUser }
        assertEquals(setOf("cpn:cpn-1"), server.aliasOwners.keys)

        context.getSharedPreferences(Welredor.PREFS, Context.MODE_PRIVATE).edit().clear().commit()
        val second = welredor()
        assertNotEquals(firstUser, second.currentUserId())
        second.setIdentity(listOf(Alias.create("cpn", "cpn-1")))
        waitFor { second.currentUserId() == firstUser }
        assertEquals(firstUser, second.currentUserId())
    }

    @Test
    fun aliasesAreSentUntilTheyExpire() {
        val welredor = welredor()
        welredor.setIdentity(listOf(Alias.create("cpn", "c1", Date(System.currentTimeMillis() + 500)), Alias.create("gpsadid", "g1")))
        waitFor { server.identified.size == 1 }
        Thread.sleep(1000)
        welredor.setIdentity(listOf(Alias.create("tealium", "t1")))
        waitFor { server.identified.size == 2 }
        assertEquals(listOf(listOf("cpn:c1", "gpsadid:g1"), listOf("gpsadid:g1", "tealium:t1")), server.identified)
    }

    @Test
    fun debugActionsListWhatTheSdkDidAndAnExpiredAliasIsNotStored() {
        val welredor = welredor()
        welredor.trackPage()
        welredor.setIdentity(listOf(Alias.create("cpn", "old", Date(System.currentTimeMillis() - 1)), Alias.create("gpsadid", "g1")))
        val actions = runBlocking {
            withTimeout(10_000) { welredor.getDebugActions().first { list -> list.any { it is EventPublished } } }
        }
        // The engine starts seconds after the SDK, so the identity is published before the event is processed.
        assertEquals(
            listOf(EventPublished::class, CohortUpdate::class, IdentificationPublished::class, Identification::class, Identification::class, EventTracked::class),
            actions.map { it::class }
        )
        val (valid, expired) = actions.filterIsInstance<Identification>()
        assertEquals("cpn" to Identification.InsertionResult.AlreadyExpired, expired.tag to expired.insertionResult)
        assertEquals("g1" to Identification.InsertionResult.Success, valid.alias to valid.insertionResult)
        assertEquals(listOf(listOf("gpsadid:g1")), server.identified)
    }

    @Test
    fun queryStatesStoredByOneStartCarryIntoTheNext() {
        val first = welredor()
        first.trackPage(page("registered"))
        waitFor { first.currentSegments == listOf(1) && server.events.size == 1 }

        val second = welredor()
        second.trackPage(page("registered"))
        waitFor { second.currentSegments == listOf(1, 2) }
        assertEquals(listOf(1, 2), second.currentSegments)
    }

    @Test
    fun queryStatesStoredForAnotherUserAreNotReused() {
        val first = welredor()
        first.trackPage(page("registered"))
        first.trackPage(page("registered"))
        waitFor { first.currentSegments == listOf(1, 2) && server.events.size == 2 }

        context.getSharedPreferences(Welredor.PREFS, Context.MODE_PRIVATE).edit().remove("user_id").commit()
        val second = welredor()
        second.trackPage(page("guest"))
        waitFor { second.currentSegments.isNotEmpty() }
        assertEquals(listOf(1), second.currentSegments)
    }

    @Test
    fun identityOfAnotherUserMovesTheEngineToThatUsersEvents() {
        server.aliasOwners["cpn:c9"] = "user-9"
        val welredor = welredor()
        welredor.trackPage(page("registered"))
        welredor.trackPage(page("registered"))
        waitFor { welredor.currentSegments == listOf(1, 2) }

        welredor.setIdentity(listOf(Alias.create("cpn", "c9")))
        waitFor { welredor.currentUserId() == "user-9" }
        welredor.trackPage(page("registered"))
        waitFor { welredor.currentSegments.isNotEmpty() && server.events.size == 3 }
        assertEquals(listOf(1), welredor.currentSegments)
        assertEquals("user-9", server.events.last()["user_id"])
    }

    @Test
    fun aliasesStoredByAnEarlierStartArePublishedWhenTheEngineStarts() {
        server.aliasOwners["gpsadid:g7"] = "user-7"
        welredor().setIdentity(listOf(Alias.create("gpsadid", "g7")))
        waitFor { server.identified.size == 1 }

        context.getSharedPreferences(Welredor.PREFS, Context.MODE_PRIVATE).edit().remove("user_id").commit()
        val restarted = welredor()
        waitFor { restarted.currentUserId() == "user-7" && server.identified.size == 2 }
        assertEquals("user-7", restarted.currentUserId())
        assertEquals(listOf(listOf("gpsadid:g7"), listOf("gpsadid:g7")), server.identified)
    }

    @Test
    fun appNexusImpressionGoesToTheServerWithTheCurrentViewAndBadIdsAsNull() {
        val welredor = welredor()
        welredor.trackPage()
        welredor.appNexusImpressionTracker.trackAppNexusAdImpression(
            "auction", 7, "12x", "rtb", "banner", 250, "42", listOf("pos" to "top")
        )
        waitFor { server.events.any { it["name"] == "AppNexusAdImpression" } }
        val impression = server.events.single { it["name"] == "AppNexusAdImpression" }
        val properties = impression["properties"] as Map<*, *>
        assertEquals(welredor.pageContext.viewId(), impression["view_id"])
        assertEquals(mapOf("auction_id" to "auction", "buyer_member_id" to 7.0, "source" to "rtb", "type" to "banner"), properties["ad"])
        assertEquals(mapOf("height" to 250.0, "tag_id" to 42.0, "targeting" to listOf(mapOf("key" to "pos", "value" to "top"))), properties["slot"])
    }

    @Test
    fun eventTheServerRejectsIsReportedAsAnErrorAndTheErrorUploaded() {
        val welredor = welredor()
        welredor.track("", EventProperties.from(), welredor.pageContext.clientInfo(), "view", EventType.SERVER_SIDE)
        waitFor { server.errors.isNotEmpty() }
        val error = server.errors.single()
        assertEquals("Welredor work failed", error["errorMessage"])
        assertEquals("segments-2", error["welredorJavascriptVersion"])
        assertEquals(welredor.currentUserId(), error["userId"])
        assertTrue((error["stackTrace"] as List<*>).first().toString().contains("400"))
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
