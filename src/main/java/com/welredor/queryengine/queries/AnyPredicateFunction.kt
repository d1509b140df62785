/*
 * Reads one value by path and reports whether any predicate accepts it, stopping at the first
 * acceptance.
 */
package com.welredor.queryengine.queries

import expression.PropertySource

internal class AnyPredicateFunction(
    private val propertyPath: List<String>,
    private val predicates: List<(Any?) -> Boolean>,
) : (PropertySource?) -> Boolean {
    override fun invoke(up: PropertySource?): Boolean {
        val propertyValue = up?.getPropertyByPath(propertyPath) ?: return false

        // Starting false makes an empty predicate list reject any value.
        var result = false
        for (predicate in predicates) {
            result = predicate(propertyValue)
            if (result == true) {
                break
            }
        }
        return result
    }
}
