/*
 * Casts the accumulated sum to Number, applies transform and converts the output to the query's
 * result type.
 */
package com.welredor.queryengine.queries

internal class SumWhereQuery(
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
