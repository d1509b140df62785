/*
 * Ignores the accumulated value. Each call to result reports whether the segment key is active
 * and, when forced or active, sets its activation to value on the effect.
 */
package com.welredor.queryengine.queries

internal class ThirdPartyQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val queries: Queries,
  private val segment: String,
  private val key: String,
  private val force: Boolean,
  private val value: String
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue = queries.updateSegmentActivation(
    effect, segment, key, force, value).asQueryResultType()
}
