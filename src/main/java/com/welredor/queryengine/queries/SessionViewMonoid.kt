package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.SessionViewQueryState

internal class SessionViewMonoid(
  override val identity: Any,
  private val query: Query
): QueryMonoid {

  override fun append(
    a: Any?,
    b: Any?
  ): Any {
    val b1 = b as SessionViewQueryState
    val a1 = a as SessionViewQueryState
    // The left value is kept only when both sides share a non-null id. Otherwise merging restarts
    // from the identity, and b's id always wins.
    val a11 = if ((a1.uuid != null) && (a1.uuid == b1.uuid)) a1.m else query.queryMonoid.identity
    return SessionViewQueryState(b1.uuid, query.queryMonoid.append(a11, b1.m))
  }
}
