/*
 * Adds two partial sums as doubles, whatever Number type each arrives as.
 */
package com.welredor.queryengine.queries

internal class DoubleSumMonoid(
  override val identity: Any
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Any = (a as Number).toDouble() + ((b as Number).toDouble())
}
