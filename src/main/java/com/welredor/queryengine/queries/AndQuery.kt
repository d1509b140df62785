/*
 * Splits the accumulated pair, evaluates a on the first slot and b on the second, and joins the
 * two results with and.
 */
package com.welredor.queryengine.queries

internal class AndQuery(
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
    return a.result(effect, pair.first).and(b.result(
      effect, pair.second))
  }
}
