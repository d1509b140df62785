/*
 * Keeps a stored (user id, query states) pair only when its user id equals the current user's, so
 * ScriptUpdate skips another user's states.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState.EventSyncQueryState
import com.welredor.android.event.UserIdAndSessionId

internal class UserIdMatchesFilter(private val userIdAndSessionId: UserIdAndSessionId) :
    (Pair<String, Map<String, EventSyncQueryState>>) -> Boolean {
    override fun invoke(it: Pair<String, Map<String, EventSyncQueryState>>) = userIdAndSessionId.userId == it.first
}
