/*
 * Ignores the incoming Long and asks the manager to create a QueryEngine.
 */
package com.welredor.android.engine

import io.reactivex.SingleSource

internal class CreateEngineStep(
    private val manager: EventSyncManager
) : (Long) -> SingleSource<out QueryEngine> {

    override fun invoke(it: Long) = manager.createEngine()
}
