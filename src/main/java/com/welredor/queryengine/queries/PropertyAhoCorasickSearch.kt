/*
 * Reads a property by path as text and runs predicates.ahoCorasickSearch with fsm on it; any null
 * step gives false.
 */
package com.welredor.queryengine.queries

import expression.PropertySource

internal class PropertyAhoCorasickSearch(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val fsm: FSMIdentifier,
) : (PropertySource?) -> Boolean {
    override fun invoke(p1: PropertySource?): Boolean =
        p1
            ?.getPropertyByPath(propertyPath)
            ?.let(predicates::toText)
            ?.let { predicates.ahoCorasickSearch(fsm, it) }
            ?: false
}
