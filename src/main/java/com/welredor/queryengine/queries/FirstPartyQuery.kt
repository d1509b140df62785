/*
 * Ignores the accumulated value and reports whether the segment key is active under "1p" in the
 * effect's segments; a missing entry gives false.
 */
package com.welredor.queryengine.queries

internal class FirstPartyQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val queries: Queries,
  private val segment: String
): Query {

  override fun result(
    effect: QueryEffect,
    b: Any?
  ): QueryResultValue = queries.isSegmentActive(
    effect, "1p", segment).asQueryResultType()
}
