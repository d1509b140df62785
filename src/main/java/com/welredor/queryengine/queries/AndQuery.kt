package com.welredor.queryengine.queries

/**
 * The state must be a Pair. first goes to a and second to b, and the two results are combined with
 * and.
 */
internal class AndQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val a: Query,
  private val b: Query
): Query {

  override fun result(
    effect: QueryEffect,
    a1: Any?
  ): QueryResultValue {
    val a11 = a1 as Pair<*, *>
    return a.result(effect, a11.first).and(b.result(
      effect, a11.second))
  }
}
