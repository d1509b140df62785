/*
 * Inclusive comparison of two doubles: true when a is at least b.
 */
package com.welredor.queryengine.queries

internal object PropertyGreaterEqualAltLambda : (Double, Double) -> Boolean {
    override fun invoke(a: Double, b: Double): Boolean =
        a >= b
}
