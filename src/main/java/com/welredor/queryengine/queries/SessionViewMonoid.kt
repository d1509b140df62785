/*
 * Merges session states. The left value is kept only when both states carry the same non-null id;
 * otherwise it is reset to the inner identity before appending the right value. The result always
 * takes the right id.
 */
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
    val right = b as SessionViewQueryState
    val left = a as SessionViewQueryState
    val leftValue = if ((left.uuid != null) && (left.uuid == right.uuid)) left.m else query.queryMonoid.identity
    return SessionViewQueryState(right.uuid, query.queryMonoid.append(leftValue, right.m))
  }
}
