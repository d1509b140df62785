/*
 * Filters the array at a property path, folds each kept element's number with the reducer starting
 * from initial, and hands the total to onResult.
 */
package com.welredor.queryengine.queries

import expression.PropertySource

internal class ArrayFunction(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val transform: (Any?) -> Boolean,
    private val initial: Double,
    private val onResult: (Double) -> Any,
    private val reducer: (Double, Double) -> Double,
    private val elementPath: List<String>,
) : (PropertySource) -> Any {
    override fun invoke(up: PropertySource): Any {
        val op = up.getProperty(propertyPath)
            ?.let { predicates.arrayFilterObjects(it, transform) }

        // A missing property or filter result leaves r at initial; with ArraySum from 0, element
        // values 2 and 3 give 5.
        var r = initial

        op
            ?.forEach {
                val d = it
                    .getProperty(elementPath)
                    ?.let(predicates::toDouble)
                // Elements without a numeric value count as the initial value
                r = reducer(r, d ?: initial)
            }

        return onResult(r)
    }
}
