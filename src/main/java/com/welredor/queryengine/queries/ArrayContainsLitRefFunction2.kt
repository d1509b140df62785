/*
 * Matches an element whose text form from Predicates.toText equals the literal exactly.
 */
package com.welredor.queryengine.queries

internal class ArrayContainsLitRefFunction2(
    private val predicates: Predicates,
    private val literal: String,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = predicates.toText(p1) == literal
}
