/*
 * Drops the user id from a stored (user id, query states) pair, keeping only the states once
 * ScriptUpdate's ownership check passes.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState

internal object QueryStatesFromPair : (Pair<String, Map<String, EventSyncQueryState>>) -> Map<String, EventSyncQueryState> {
    override fun invoke(it: Pair<String, Map<String, EventSyncQueryState>>) = it.second
}
