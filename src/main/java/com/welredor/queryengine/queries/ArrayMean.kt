/*
 * Averages the number at elementPath over the filtered array elements, counting missing numbers as
 * zero, and passes the mean to onResult.
 */
package com.welredor.queryengine.queries

import expression.PropertySource

internal class ArrayMean(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val transform: (Any?) -> Boolean,
    private val onResult: (Double) -> Any,
    private val elementPath: List<String>,
) : (PropertySource) -> Any {
    override fun invoke(up: PropertySource): Any =
        up.getProperty(propertyPath)
            ?.let { predicates.arrayFilterObjects(it, transform) }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val total = it.fold(0.0) { acc, ve ->
                    acc + (predicates.toDouble(ve.getProperty(elementPath)) ?: 0.0)
                }
                // Values 2, 4 and one missing average to 6 / 3 = 2.
                val mean = total / it.size
                onResult(mean)
            }
            // If there are no elements on the array
            ?: onResult(0.0)
}
