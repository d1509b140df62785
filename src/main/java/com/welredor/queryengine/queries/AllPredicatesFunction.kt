/*
 * Reads one value by path and reports whether every predicate accepts it, stopping at the first
 * rejection.
 */
package com.welredor.queryengine.queries

import expression.PropertySource

internal class AllPredicatesFunction(
    private val propertyPath: List<String>,
    private val predicates: List<(Any?) -> Boolean>,
) : (PropertySource?) -> Boolean {
    override fun invoke(up: PropertySource?): Boolean {
        val propertyValue = up?.getPropertyByPath(propertyPath) ?: return false

        // Starting true means an empty predicate list accepts any present value.
        var result = true
        for (predicate in predicates) {
            result = predicate(propertyValue)
            if (result == false) {
                break
            }
        }
        return result
    }
}
