/*
 * Writes InitializedEngineMessage through the manager's logger `v` call; the tuple's contents are
 * ignored, so any Tuple4 fits.
 */
package com.welredor.android.engine

import arrow.core.Tuple4

internal class EngineInitializedLogger(
    private val manager: EventSyncManager
) : (Tuple4<*, *, *, *>) -> Unit {

    override fun invoke(tuple: Tuple4<*, *, *, *>) = manager.logger.v(message = InitializedEngineMessage)
}
