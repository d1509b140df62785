/*
 * Stores nothing per event: lift yields null state, and interpret returns Unit regardless of the
 * state or effect passed in.
 */
package com.welredor.queryengine.queries

import expression.PropertySource
import com.welredor.queryengine.state.CRDTState

internal class EmptyLookalikeDelta : QueryDelta {

  override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? =
    Unit

  override fun lift(
    source: PropertySource,
    effect: QueryEffect
  ): CRDTState? = null
}
