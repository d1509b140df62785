package com.welredor.queryengine.queries

internal class OrQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val a: Query,
  private val b: Query
): Query {

  override fun result(
    effect: QueryEffect,
    a1: Any?
  ): QueryResultValue {
    // The state must be a Pair. first goes to a and second to b, and the two results are combined
    // with or.
    val a11 = a1 as Pair<*, *>
    return a.result(effect, a11.first).or(b.result(
      effect, a11.second))
  }
}
