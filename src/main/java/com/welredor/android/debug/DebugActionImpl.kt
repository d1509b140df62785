/*
 * Keeps every reported debug action in one in-memory list and, after each addition, sends a copy
 * of the whole list through a channel that consumers read as a flow. Most callbacks build a
 * timestamped entry from the injected clock. Published and tracked events are added as given, with
 * one snapshot sent per event. The channel drops the oldest pending snapshot when full, so a slow
 * collector may skip intermediate snapshots, but any snapshot it gets holds every action recorded
 * up to that send.
 */
package com.welredor.android.debug

import java.util.Date
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

internal class DebugActionImpl(
    buffered: Boolean,
    private val currentTimeFunc: () -> Long
) : DebugEventListener, DebugActionsProvider {

    /**
     * Grows with every callback and is never cleared, so each snapshot contains the full history.
     */
    private val actions = mutableListOf<Timed>()
    private val channel = if (buffered) {
        // Holds up to 500 unread snapshots; the 501st evicts the oldest, so send never suspends.
        Channel<List<Timed>>(500, BufferOverflow.DROP_OLDEST)
    } else {
        // Default rendezvous capacity with DROP_OLDEST behaves as a one-slot buffer that keeps
        // only the newest snapshot.
        Channel<List<Timed>>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    /**
     * Each snapshot is received once, so with several collectors each snapshot reaches only one of
     * them.
     */
    private val debugActionFlow = channel.receiveAsFlow()
        .onEach {
            "Emitting actions list:\n" + it.toList().joinToString(separator = "\n")
        }

    override fun getDebugActions(): Flow<List<Timed>> = debugActionFlow

    override suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>) {
        ListUtils.addFirst(actions, Targeting(provider, cohortsAttached, Date(currentTimeFunc())))
        // A copy is sent so later additions to actions cannot change a snapshot already handed
        // out.
        channel.send(actions.toList())
    }

    override suspend fun onCohortsUpdated(currentCohorts: List<String>) {
        ListUtils.addFirst(actions, CohortUpdate(currentCohorts, Date(currentTimeFunc())))
        channel.send(actions.toList())
    }

    /**
     * Three events give three sends; the third snapshot holds all three plus the earlier actions.
     */
    override suspend fun onEventsPublished(events: List<EventPublished>) {
        events.forEach {
            "Published event: $it"
            ListUtils.addFirst(actions, it)
            channel.send(actions.toList())
        }
    }

    override suspend fun onEventsTracked(events: List<EventTracked>) {
        events.forEach {
            "Tracked event: $it"
            ListUtils.addFirst(actions, it)
            channel.send(actions.toList())
        }
    }

    override suspend fun onIdentification(
        tag: String,
        alias: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult
    ) {
        ListUtils.addFirst(
            actions,
            Identification(
                tag,
                alias,
                expiry,
                priority,
                Date(currentTimeFunc()),
                insertionResult
            )
        )
        channel.send(actions.toList())
    }

    override suspend fun onIdentityPublished(
        tag: String,
        alias: String,
        priority: Int?,
        serverResponse: OperationStatus
    ) {
        ListUtils.addFirst(
            actions,
            IdentificationPublished(tag, alias, priority, Date(currentTimeFunc()), serverResponse)
        )
        channel.send(actions.toList())
    }

    companion object {
        val logTag: String = DebugActionImpl::class.java.simpleName
    }
}
