/*
 * Evaluates a and b on the two halves of the accumulated pair, adds the results with plus, and
 * maps the sum through transform into a result.
 */
package com.welredor.queryengine.queries

internal class SumQueryResult(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val transform: (Any?) -> Any?,
  private val a: Query,
  private val b: Query
): Query {

  override fun result(
    effect: QueryEffect,
    value: Any?
  ): QueryResultValue {
    val pair = value as Pair<*, *>
    return transform(a.result(effect, pair.first).plus(b.result(effect, pair.second))).asQueryResultType()
  }
}
