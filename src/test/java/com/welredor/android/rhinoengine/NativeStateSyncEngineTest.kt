package com.welredor.android.rhinoengine

import com.welredor.android.engine.Engine
import com.welredor.android.engine.EngineFactory
import com.welredor.android.engine.EngineTracker
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.logging.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import errors.ErrorReporter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class NativeStateSyncEngineTest {
    private val reported = mutableListOf<String>()
    private val factory = object : EngineFactory {
        override val engineTracker: EngineTracker? = null
        override fun scheduler(): Scheduler = Schedulers.trampoline()
        override fun create(rolloutPercentage: Int): Engine = throw UnsupportedOperationException()
    }
    private val engine = NativeStateSyncEngine(
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build(),
        factory,
        object : ErrorReporter {
            override fun report(message: String, throwable: Throwable?) { reported += message }
        },
        Logger()
    )

    // segment 7: two or more page events in the news section
    private val projectDefinition = """{"queries": {
         "queries": {"7": {"c": "countWhere", "i": [0,
             {"c": "propertyEqual", "i": [0, "news"]}, {"c": "isGreaterEqual", "i": [2]}]}},
         "literalsLookup": [], "eventsLookup": ["page"], "propertiesLookup": [["properties", "section"]],
         "eventSegments": {"page": ["7"]}, "stateSyncReplays": []},
       "queries_metadata": {"7": "c7"}}"""

    private fun page(section: String, time: Long) = Event("page", mapOf("section" to section), time, "s1", "v1")

    @Test
    fun eventsAreProcessedIntoTheUsersSegments() {
        engine.create(projectDefinition)
        engine.updateInternalState(emptyMap())
        engine.start("u1", "s1", emptyMap(), emptySet(), LookalikeData())
        val segments = engine.querySegmentsObservable().test()

        engine.processEvents(listOf(page("news", 1_000), page("sport", 1_100)))
        engine.processEvents(listOf(page("news", 1_200)))

        assertEquals(listOf("u1" to emptyList(), "u1" to listOf(7)), segments.values().distinct())
        assertEquals(emptyList<String>(), reported)
    }

    @Test(expected = IllegalStateException::class)
    fun startBeforeTheProjectDefinitionIsLoadedFails() {
        engine.updateInternalState(emptyMap())
        engine.start("u1", "s1", emptyMap(), emptySet(), LookalikeData())
    }
}
