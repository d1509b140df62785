/*
 * Casts the accumulated maximum to Number, applies transform and wraps the output as the query's
 * result type.
 */
package com.welredor.queryengine.queries

internal class MaxWhereQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val transform: (Number) -> Any?
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue {
    return transform(a as Number).asQueryResultType()
  }
}
