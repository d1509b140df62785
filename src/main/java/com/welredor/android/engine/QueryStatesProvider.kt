package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import io.reactivex.Observable

/** The query states an engine publishes, with the user they belong to. */
internal interface QueryStatesProvider {
    val queryStatesObservable: Observable<Pair<String, Map<String, QueryState>>>
}
