package com.welredor.android.debug

import java.util.Date

/**
 * Every callback suspends, so implementations may suspend before completing.
 */
interface DebugEventListener {
    suspend fun onEventsTracked(events: List<EventTracked>)

    suspend fun onEventsPublished(events: List<EventPublished>)

    suspend fun onCohortsUpdated(currentCohorts: List<String>)

    suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>)

    /**
     * Priority may be null. The insertion result reports the outcome.
     */
    suspend fun onIdentification(tag: String, alias: String, priority: Int?, expiry: Date?, insertionResult: Identification.InsertionResult)

    suspend fun onIdentityPublished(tag: String, alias: String, priority: Int?, serverResponse: OperationStatus)
}
