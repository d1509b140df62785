/*
 * Splits the accumulated pair, evaluates a on its first slot and b on its second, and combines
 * both results with or.
 */
package com.welredor.queryengine.queries

internal class OrQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val a: Query,
  private val b: Query
): Query {

  override fun result(
    effect: QueryEffect,
    value: Any?
  ): QueryResultValue {
    val pair = value as Pair<*, *>
    return a.result(effect, pair.first).or(b.result(
      effect, pair.second))
  }
}
