/*
 * Ignores the accumulated value. It scores the segment from the effect's segment arrays and
 * lookalike models through Queries.score, then passes the score through transform into a result.
 */
package com.welredor.queryengine.queries

internal class LookalikeModelQuery(
  override val queryMonoid: QueryMonoid,
  override val delta: QueryDelta,
  private val transform: (Double) -> Any?,
  private val queries: Queries,
  private val segment: String
): Query {

  override fun result(
    effect: QueryEffect,
    a: Any?
  ): QueryResultValue =
    transform(queries.score(effect.segmentsArray, effect.lookalikeModels, segment)).asQueryResultType()
}
