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
    val a1 = a as SessionViewQueryState
    // The stored value counts only while its id equals the current one. Otherwise the inner query
    // sees its identity.
    val b = if (a1.uuid != null && a1.uuid == getter(effect)) {
      a1.m
    } else {
      query.queryMonoid.identity
    }
    return query.result(effect, b)
  }
}
