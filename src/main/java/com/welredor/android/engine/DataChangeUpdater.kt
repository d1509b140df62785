package com.welredor.android.engine

import com.welredor.android.engine.model.LookalikeData

/**
 * Unpacks the combined data, lookalike data and (user id, segments) pair into the argument order
 * that updateData expects.
 */
internal class DataChangeUpdater(
    private val engine: QueryEngine
) : (Triple<
        Map<String, List<String>>,
        LookalikeData,
        Pair<String, Set<String>>>
) -> Unit {
    override fun invoke(triple: Triple<
            Map<String, List<String>>,
            LookalikeData,
            Pair<String, Set<String>>>
    ) {
        val (data, lookalikeData, pair) = triple
        // The first element of the pair is the user id and the second is the segment set.
        val (userId, segments) = pair

        engine.updateData(userId, data, lookalikeData, segments)
    }
}
