package com.welredor.queryengine.queries

import expression.PropertySource

/**
 * Counts the array elements left after filtering with transform.
 */
internal class ArrayLength(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val transform: (Any?) -> Boolean,
    private val onResult: (Int) -> Any,
) : (PropertySource) -> Any {
    override fun invoke(up: PropertySource): Any =
        up
            .getProperty(propertyPath)
            ?.let { predicates.arrayFilter(it, transform) }
            ?.let { onResult(it.size) }
            // A missing property or no filtered array counts as length zero
            ?: onResult(0)
}
