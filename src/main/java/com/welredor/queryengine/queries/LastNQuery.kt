/*
 * Folds the list of stored values with the inner query's append, starting from its identity, then
 * has the inner query turn the total into a result.
 */
package com.welredor.queryengine.queries

internal class LastNQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val query: Query
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue {
    val identity: Any = query.queryMonoid.identity
    val b = (a as List<*>).fold(identity, query.queryMonoid::append)
    return query.result(effect, b)
  }
}
