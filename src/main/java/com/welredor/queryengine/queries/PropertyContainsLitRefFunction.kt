/*
 * Reports whether the array at a property path holds an element whose text equals the literal,
 * building the element test on each call; any null step gives false.
 */
package com.welredor.queryengine.queries

import expression.PropertySource

internal class PropertyContainsLitRefFunction(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val literal: String,
) : (PropertySource?) -> Boolean {
    override fun invoke(p1: PropertySource?): Boolean =
        p1
            ?.getPropertyByPath(propertyPath)
            ?.let { predicates.arrayAny(it, PropertyContainsLitRefFunction1(predicates, literal)) }
            ?: false
}
