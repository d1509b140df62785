/*
 * Predicate that accepts every input, null included, returning true.
 */
package com.welredor.queryengine.queries

internal object AlwaysFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
