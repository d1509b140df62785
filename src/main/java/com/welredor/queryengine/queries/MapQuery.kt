/*
 * Shares the wrapped query's monoid and delta, and maps the wrapped result, reduced to a boolean,
 * through transform into a new result.
 */
package com.welredor.queryengine.queries

internal class MapQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val transform: (Boolean) -> Any?,
  private val query: Query
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue {
    val b = query.result(effect, a)
    return transform(b.asBoolean()).asQueryResultType()
  }
}
