package com.welredor.android.event

import io.reactivex.Observable

/** The current user with this app run's session: a new value each time the user changes. */
internal class SessionIdProvider(private val userIds: Observable<String>, private val sessionId: String) {
    fun sessionIdObservable(): Observable<UserIdAndSessionId> =
        userIds.distinctUntilChanged().map { UserIdAndSessionId(it, sessionId) }
}
