/*
 * Strict less-than test on two doubles: true only when a is below b.
 */
package com.welredor.queryengine.queries

internal object PropertyLessAltLambda : (Double, Double) -> Boolean {
    override fun invoke(a: Double, b: Double): Boolean =
        a < b
}
