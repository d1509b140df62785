/*
 * Adds two partial counts after widening each Number to Long.
 */
package com.welredor.queryengine.queries

internal class LongSumMonoid(
  override val identity: Any
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Any = (a as Number).toLong() + ((b as Number).toLong())
}
