package com.welredor.queryengine.queries

import com.welredor.android.engine.model.NativeEvent
import com.welredor.queryengine.state.MungerImpl
import com.welredor.queryengine.state.Serialize
import expression.PropertySource
import expression.ValueAccessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QueryWorkerTest {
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
    private val queries = Queries(accessor, Predicates(accessor))
    private var now = 10_000L
    private val effect = QueryEffect.createDefault { now }

    private fun event(name: String, time: Long) = NativeEvent(name, mapOf("section" to "news"), time, "s1", "v1")

    private fun worker(query: Query) =
        QueryWorker(mapOf("q" to queries.makeQuery(query)), mapOf("q" to "c1"), mapOf("page" to listOf("q")), accessor, MungerImpl)

    @Test
    fun countWhereBecomesActiveOnTheSecondMatchingEvent() {
        val worker = worker(queries.countWhere("page", { true }, { n: Long -> n >= 2 }))

        val first = worker.processMany(emptyMap(), emptyMap(), effect, listOf(event("page", 1_000), event("click", 1_100)))
        assertFalse(first.queries.getValue("q").segmentResult())

        val second = worker.processMany(first.queries, emptyMap(), effect, listOf(event("page", 1_200)))
        assertTrue(second.queries.getValue("q").segmentResult())
        assertEquals("""["p",2]""", Serialize.toString(second.queries.getValue("q").state))
        assertEquals(emptyList<String>(), second.errors)
    }

    @Test
    fun timeWindowForgetsEventsThatLeftTheWindow() {
        val worker = worker(queries.timeWindow(queries.countWhere("page", { true }, { n: Long -> n >= 2 }), 5_000, 1_000))

        val inWindow = worker.processMany(emptyMap(), emptyMap(), effect, listOf(event("page", 9_000), event("page", 9_500)))
        assertTrue(inWindow.queries.getValue("q").segmentResult())

        now = 20_000
        val later = worker.processMany(inWindow.queries, emptyMap(), effect, listOf(event("page", 19_000)))
        assertFalse(later.queries.getValue("q").segmentResult())
    }

    @Test
    fun aFailingQueryKeepsItsStateAndReportsTheError() {
        // a predicate must answer a Boolean; null makes the query fail on the event
        val worker = worker(queries.countWhere("page", { null }))

        val result = worker.processMany(emptyMap(), emptyMap(), effect, listOf(event("page", 1_000)))

        assertEquals(1, result.errors.size)
        assertTrue(result.errors.single().startsWith("Failed to interpret query q"))
        assertEquals("c1", result.queries.getValue("q").checksum)
        assertFalse(result.queries.getValue("q").segmentResult())
    }
}
