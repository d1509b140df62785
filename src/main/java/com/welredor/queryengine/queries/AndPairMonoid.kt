package com.welredor.queryengine.queries

/**
 * Merges the pairs component-wise with each side's own monoid. Both arguments must be Pairs.
 */
internal class AndPairMonoid(
  override val identity: Any,
  private val a: Query,
  private val b: Query
): QueryMonoid {

  override fun append(
    a1: Any?,
    b1: Any?
  ): Any {
    val b11 = b1 as Pair<*, *>
    val a2 = a1 as Pair<*, *>
    return a.queryMonoid.append(a2.first, b11.first) to
    b.queryMonoid.append(a2.second, b11.second)
  }
}
