/*
 * Inclusive comparison of two doubles: true when a is at most b.
 */
package com.welredor.queryengine.queries

internal object PropertyLessEqualAltLambda : (Double, Double) -> Boolean {
    override fun invoke(a: Double, b: Double): Boolean =
        a <= b
}
