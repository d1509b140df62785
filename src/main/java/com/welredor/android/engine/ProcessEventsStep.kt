/*
 * Ignores the incoming Long and returns the Completable from the third-party data processor's
 * process call.
 */
package com.welredor.android.engine

internal class ProcessEventsStep(
    private val manager: EventSyncManager
) : (Long) -> io.reactivex.Completable {

    override fun invoke(it: Long) = manager.thirdPartyDataProcessor.process()
}
