package com.welredor.android.engine

/**
 * Keeps the segments and drops the user id they belong to.
 */
internal object SetFromPair : (Pair<String, Set<String>>) -> Set<String> {
    override fun invoke(it: Pair<String, Set<String>>) = it.second
}
