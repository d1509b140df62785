package com.welredor.queryengine.queries

import com.welredor.android.engine.model.NativeEvent
import expression.PropertySource
import expression.ValueAccessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class QueryManagerTest {
    private val accessor = object : ValueAccessor {
        override fun arrayIndex(list: Any?, index: Int): Any? = (list as? List<*>)?.getOrNull(index)
        override fun arrayLength(list: Any?): Int? = (list as? List<*>)?.size
        override fun asBoolean(value: Any?): Boolean? = value as? Boolean
        override fun asNumber(value: Any?): Double? = (value as? Number)?.toDouble()
        override fun asPropertyObject(`object`: Any?): PropertySource? = `object` as? PropertySource
        override fun asString(value: Any?): String? = value as? String
        override fun asTime(value: Any?): Long? = (value as? Number)?.toLong()
        override fun getProperty(base: Any?, propertyPath: List<String>): Any? = (base as? PropertySource)?.getProperty(propertyPath)
    }

    // "readers": two or more page events in the news section; lookups by index and inline values mixed
    private val definition = ProjectDefinition.parse(
        """{"queries": {
             "queries": {"readers": {"c": "countWhere", "i": [0,
                 {"c": "propertyEqual", "i": [0, "news"]}, {"c": "isGreaterEqual", "i": [2]}]},
               "broken": {"c": "noSuchCommand", "i": []}},
             "literalsLookup": [], "eventsLookup": ["page"], "propertiesLookup": [["properties", "section"]],
             "eventSegments": {"page": ["readers"]}, "stateSyncReplays": []},
           "queries_metadata": {"readers": "c1"}}"""
    )
    private val manager = QueryManager.create<Any>(definition, accessor)

    private fun user() = manager.init(
        UserState.create(QueryStates.create(emptyMap()), emptyMap(), QueryEffect.createDefault { 10_000L }), "s1", emptyList()
    ).userState

    private fun page(section: String, time: Long) = NativeEvent("page", mapOf("section" to section), time, "s1", "v1")

    @Test
    fun definitionFromTheServerIsEvaluatedOverEvents() {
        assertEquals(setOf("readers"), manager.getQueryIds())

        val first = manager.process(user(), listOf(page("news", 1_000), page("sport", 1_100)))
        assertEquals(emptySet<String>(), first.userState.internalStateMap.segments())

        val second = manager.process(first.userState, listOf(page("news", 1_200)))
        assertEquals(setOf("readers"), second.userState.internalStateMap.segments())
        assertEquals(emptyList<String>(), second.errors)
        // the stored states read back as they were written
        assertEquals(setOf("readers"), QueryStates.deserialize(second.userState.internalStateMap.serialize()).segments())
    }

    @Test
    fun stateDeltaOfOneDeviceCountsOnAnother() {
        val before = user()
        val phone = manager.process(before, listOf(page("news", 1_000))).userState
        val delta = manager.calculateDelta(before.internalStateMap, phone.internalStateMap)

        val (received, mergedJson) = manager.updateExternalState(
            manager.process(user(), listOf(page("news", 2_000))).userState, delta
        )
        assertEquals("""{"readers":["p",1]}""", mergedJson)
        // one event here and one from the phone make two
        val tablet = manager.updateEnvironment(received.userState, PartialEnvironment())
        assertEquals(setOf("readers"), tablet.userState.internalStateMap.segments())
    }

    @Test
    fun deltaForAnotherVersionOfTheQueryIsIgnored() {
        val (received, mergedJson) = manager.updateExternalState(user(), """{"readers": {"old": ["p", 5]}}""")

        assertEquals("{}", mergedJson)
        assertTrue(received.userState.externalStateMap.isEmpty())
    }
}
