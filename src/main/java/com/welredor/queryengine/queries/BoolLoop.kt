/*
 * Wraps a list of predicates and the short-circuit flag, delegating evaluation to
 * Predicates.evaluateBoolLoop.
 */
package com.welredor.queryengine.queries

internal class BoolLoop(
    private val functions: List<(Any?) -> Boolean>,
    private val shortCircuit: Boolean,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        Predicates.evaluateBoolLoop(functions, shortCircuit, p1)
}
