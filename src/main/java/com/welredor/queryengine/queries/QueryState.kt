/*
 * Holds one query's serializable snapshot: checksum, CRDT state written through
 * CRDTStateSerializer, a boolean result, and activation sets keyed by segment.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class QueryState(
    val checksum: String,
    @Serializable(with = CRDTStateSerializer::class)
    val state: CRDTState = CRDTState.Null,
    val result: BooleanQueryResult,
    val activations: Map<String, Set<String>>
) {
    /**
     * Unwraps the boolean held inside result.
     */
    fun segmentResult(): Boolean = result.result
}
