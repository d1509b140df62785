package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import io.reactivex.Completable
import io.reactivex.Observable

/** Runs the segment engine for the current user and publishes the user's query states. */
internal interface EngineManager {
    val queryStatesObservable: Observable<Pair<String, Map<String, EventSyncQueryState>>>

    fun run(): Completable
}
