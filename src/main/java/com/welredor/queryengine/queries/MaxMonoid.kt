/*
 * Keeps the larger of two numbers, comparing them as doubles and returning a Double.
 */
package com.welredor.queryengine.queries

internal class MaxMonoid(
  override val identity: Any
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Any = maxOf((a as Number).toDouble(), (b as Number).toDouble())
}
