/*
 * Adapts a Query into a BooleanQuery. lift delegates to query's delta. interpret runs query2's
 * delta on the stored state and hands that value to the result function, which produces the
 * BooleanQueryResult. Queries.makeQuery passes the same query in both slots.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import expression.PropertySource

internal class MakeQueryResult(
  private val query: Query,
  private val result: (QueryEffect, Any?) -> BooleanQueryResult,
  private val query2: Query
) : BooleanQuery {

  override fun interpret(state: CRDTState?, effect: QueryEffect): BooleanQueryResult =
    result(effect, query2.delta.interpret(state, effect))

  override fun lift(
    source: PropertySource,
    effect: QueryEffect
  ): CRDTState? = query.delta.lift(source, effect)
}
