/*
 * Inverts the wrapped predicate's result for the same input.
 */
package com.welredor.queryengine.queries

internal class Not(
    private val predicate: (Any?) -> Boolean,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = predicate(p1).not()
}
