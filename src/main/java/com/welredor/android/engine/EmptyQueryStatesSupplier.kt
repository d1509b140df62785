/*
 * Supplies an empty query state map as the getOrElse fallback in ScriptUpdate.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState

internal object EmptyQueryStatesSupplier : () -> Map<String, EventSyncQueryState> {
    override fun invoke(): Map<String, EventSyncQueryState> = mapOf()
}
