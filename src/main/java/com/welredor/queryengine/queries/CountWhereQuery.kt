/*
 * Widens the accumulated count from any Number to Long, passes it through transform and converts
 * the output to the query's result type.
 */
package com.welredor.queryengine.queries

internal class CountWhereQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val transform: (Long) -> Any?
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue {
    return transform((a as Number).toLong()).asQueryResultType()
  }
}
