/*
 * Keeps a (user id, segments) pair only when its user id equals the current user's.
 */
package com.welredor.android.engine

import com.welredor.android.event.UserIdAndSessionId

internal class UserIdMatchesSetFilter(private val userIdAndSessionId: UserIdAndSessionId) : (Pair<String, Set<String>>) -> Boolean {
    override fun invoke(it: Pair<String, Set<String>>) = userIdAndSessionId.userId == it.first
}
