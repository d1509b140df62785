/*
 * Strict greater-than test on two doubles: true only when a exceeds b.
 */
package com.welredor.queryengine.queries

internal object PropertyGreaterAltLambda : (Double, Double) -> Boolean {
    override fun invoke(a: Double, b: Double): Boolean =
        a > b
}
