/*
 * Reducer returning the product of two doubles for fold-style aggregation.
 */
package com.welredor.queryengine.queries

internal object ArrayProduct : (Double, Double) -> Double {
    override fun invoke(p1: Double, p2: Double): Double = p1 * p2
}
