package com.welredor.android.event

import com.welredor.android.engine.QueryStatesProvider
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The user's first-party segments, which the engine reads back as its "1p" environment: the
 * queries the user's states put them in, and the segments their events carry.
 */
internal class SegmentEventProcessor {
    private val state = BehaviorSubject.create<Pair<String, Set<String>>>()
    private var eventSegments: Pair<String, Set<String>> = "" to emptySet()

    fun segmentStateObservable(): Observable<Pair<String, Set<String>>> = state.hide()

    fun initialiseWithUser(userId: String, queryStates: Map<String, QueryState>) = state.onNext(userId to inSegment(queryStates))

    fun processEvents(userId: String, events: Sequence<EventEntity>) {
        val current = state.value?.takeIf { it.first == userId }?.second.orEmpty()
        val carried = events.flatMap { it.segments.orEmpty() }.map(Int::toString).toSet()
        eventSegments = userId to (eventSegments.takeIf { it.first == userId }?.second.orEmpty() + carried)
        state.onNext(userId to current + carried)
    }

    fun process(queryStatesProvider: QueryStatesProvider): Completable =
        queryStatesProvider.queryStatesObservable
            .doOnNext { (userId, queryStates) ->
                state.onNext(userId to inSegment(queryStates) + eventSegments.takeIf { it.first == userId }?.second.orEmpty())
            }
            .ignoreElements()

    private fun inSegment(queryStates: Map<String, QueryState>) = queryStates.filterValues { it.inSegment }.keys
}
