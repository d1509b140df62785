/*
 * Appends every bucket value of the window state, in map iteration order, to the inner query's
 * identity and evaluates the inner query on the total. An empty window gives the identity's
 * result.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState

internal class TimeWindowQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val query: Query
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue {
    val windowState = a as TimeWindowMonoidState
    var b = query.queryMonoid.identity
    windowState.m.values.forEach { b = query.queryMonoid.append(b, it) }
    return query.result(effect, b)
  }
}
