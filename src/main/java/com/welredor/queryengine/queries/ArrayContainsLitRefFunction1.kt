/*
 * Matches an element when its text form from Predicates.toText equals the stored value.
 */
package com.welredor.queryengine.queries

internal class ArrayContainsLitRefFunction1(
    private val predicates: Predicates,
    private val value: String,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = predicates.toText(p1) == value
}
