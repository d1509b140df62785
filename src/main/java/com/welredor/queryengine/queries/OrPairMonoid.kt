/*
 * Merges two pairs component-wise, appending first values with a's monoid and second values with
 * b's monoid into a new pair.
 */
package com.welredor.queryengine.queries

internal class OrPairMonoid(
  override val identity: Any,
  private val a: Query,
  private val b: Query
): QueryMonoid {

  override fun append(
    left: Any?,
    right: Any?
  ): Any {
    val rightPair = right as Pair<*, *>
    val leftPair = left as Pair<*, *>
    return a.queryMonoid.append(leftPair.first, rightPair.first) to
    b.queryMonoid.append(leftPair.second, rightPair.second)
  }
}
