package com.welredor.queryengine.state

import org.junit.Assert.assertEquals
import org.junit.Test

class MungerImplTest {
    private fun state(json: String) = Parse.fromStringOrThrow(json)

    private fun json(state: CRDTState) = Serialize.toString(state)

    @Test
    fun appendAddsCountsPerKeyWhileJoinKeepsTheLarger() {
        val stored = state("""[{"a": ["p", 1]}]""")
        val incoming = state("""[{"a": ["p", 2], "b": ["p", 5]}]""")

        assertEquals(state("""[{"a": ["p", 3], "b": ["p", 5]}]"""), MungerImpl.append(stored, incoming))
        assertEquals(state("""[{"a": ["p", 2], "b": ["p", 5]}]"""), MungerImpl.join(stored, incoming))
        // joining what is already there changes nothing
        assertEquals(incoming, MungerImpl.join(incoming, incoming))
    }

    @Test
    fun windowedGroupsKeepTheLaterCutoffAndDropOlderBuckets() {
        val merged = MungerImpl.append(
            state("""["w", 5, {"4": ["p", 1], "6": ["p", 1]}]"""),
            state("""["w", 3, {"6": ["p", 2]}]"""),
        )

        assertEquals("""["w",5,{"6":["p",3]}]""", json(merged))
    }

    @Test
    fun groupsWithManyKeysMergeWithoutOverflowingTheStack() {
        fun group(count: Int) = state((0 until 100_000).joinToString(",", "[{", "}]") { "\"k$it\": [\"p\", $count]" })

        assertEquals(group(3), MungerImpl.append(group(1), group(2)))
    }

    @Test
    fun statesWithDifferentCommandsDoNotMerge() {
        val merged = MungerImpl.append(state("""["p", 1]"""), state("""["v", 1]"""))

        assertEquals(ExtendedAlgebra.Failure("Non matching primitive strings"), merged.state)
    }
}
