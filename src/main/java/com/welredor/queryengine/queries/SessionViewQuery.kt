/*
 * Uses the stored value only when its id is non-null and equals the getter's id for this effect.
 * Otherwise the inner query sees its identity, so state from another session or view counts as
 * empty.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.SessionViewQueryState

internal class SessionViewQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val query: Query,
  private val getter: (QueryEffect) -> String?
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue {
    val sessionState = a as SessionViewQueryState
    val b = if (sessionState.uuid != null && sessionState.uuid == getter(effect)) {
      sessionState.m
    } else {
      query.queryMonoid.identity
    }
    return query.result(effect, b)
  }
}
