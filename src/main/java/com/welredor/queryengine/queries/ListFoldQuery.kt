/*
 * Reduces the list left to right with the wrapped query's append, starting from its identity, and
 * evaluates the wrapped query on the total; an empty list yields the identity's result.
 */
package com.welredor.queryengine.queries

internal class ListFoldQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val query: Query
): Query {

  override fun result(
    effect: QueryEffect,
    list: Any?
  ): QueryResultValue {
    val identity: Any = query.queryMonoid.identity
    val value = (list as List<*>).fold(identity, query.queryMonoid::append)
    return query.result(effect, value)
  }
}
