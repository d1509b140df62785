/*
 * Writes CreatedEngineMessage through the manager's logger `v` call; the engine argument is
 * unused.
 */
package com.welredor.android.engine

internal class EngineCreatedLogger(
    private val manager: EventSyncManager
) : (QueryEngine) -> Unit {

    override fun invoke(engine: QueryEngine) = manager.logger.v(message = CreatedEngineMessage)
}
