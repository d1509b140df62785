/*
 * Inclusive range test: true when the value is at least lower and at most upper.
 */
package com.welredor.queryengine.queries

internal class IsBetween(
    private val lower: Comparable<Any?>,
    private val upper: Comparable<Any?>,
) : (Comparable<Any?>) -> Boolean {
    override fun invoke(p1: Comparable<Any?>): Boolean =
        p1 >= lower && p1 <= upper
}
