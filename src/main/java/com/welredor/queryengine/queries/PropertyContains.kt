/*
 * Reads a property by path and reports whether predicates.arrayAny finds an element accepted by
 * compare; a null source or value gives false.
 */
package com.welredor.queryengine.queries

import expression.PropertySource

internal class PropertyContains(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val compare: (Any?) -> Boolean,
) : (PropertySource?) -> Boolean {
    override fun invoke(p1: PropertySource?): Boolean =
        p1
            ?.getPropertyByPath(propertyPath)
            ?.let { predicates.arrayAny(it, compare) }
            ?: false
}
