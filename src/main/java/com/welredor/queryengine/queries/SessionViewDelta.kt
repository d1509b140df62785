/*
 * Scopes an inner query's state to one session or view id. lift records an event only when its id
 * property equals the id from getter, nesting the inner state under that id inside a slot numbered
 * by time divided by windowSize. interpret gathers each slot's entry for the current id,
 * interprets each entry with query2's delta and appends the results into a SessionViewQueryState.
 * Queries.withSessionWindow passes the same query and getter in both pairs of slots.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.SessionViewQueryState
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.uniqueLimitGroup
import com.welredor.queryengine.state.NumberValue
import com.welredor.queryengine.state.Payload
import com.welredor.queryengine.state.Versioned
import expression.PropertySource
import kotlin.math.floor

internal class SessionViewDelta(
  private val queries: Queries,
  private val path: List<String>,
  private val getter: (QueryEffect) -> String?,
  private val query: Query,
  private val windowSize: Int,
  private val query2: Query,
  private val getter2: (QueryEffect) -> String?
): QueryDelta {

  override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? {
    if (effect != null) {
      // A null state skips to the empty fallback below.
      val sessionState = state?.asUniqueLimitedGroup()?.let {
        val str = getter2(effect)
        var b = query2.queryMonoid.identity
        it.group.values.map {
          // The lookup key must match the text lift writes with k.toString(); a null id becomes
          // "null" on both sides.
          it.asUnboundedGroup()?.value?.get(str.toString())
        }.filterNotNull().map {
          // Each entry is paired again with its own Versioned commands, if any, before it is
          // interpreted.
          query2.delta.interpret(it.withPrimitiveCommands((it.state.value() as Versioned?)?.commands),
                                 effect)
        }.forEach { b = query2.queryMonoid.append(b, it) }
        SessionViewQueryState(str, b)
      }
      if (sessionState != null) {
        return sessionState
      }
    }
    // A missing effect or state gives a null id with the inner identity, which SessionViewQuery
    // treats as empty.
    return SessionViewQueryState(null, query2.queryMonoid.identity)
  }

  override fun lift(
    source: PropertySource,
    effect: QueryEffect
  ): CRDTState? {
    val property = queries.toStringValue(
      source.getProperty(path))
    val k = getter(effect)
    // Compares the event's id property, as text, with the current id; two nulls also count as
    // equal.
    return if (property == k) {
      query.delta.lift(source, effect)?.let {
        // Slot index; for example, time 3,600,000 with windowSize 1,800,000 gives 2.0.
        val i = floor(
          queries.requireNumber(source.getProperty(queries.timeProperty)).toLong().toDouble() / windowSize)
        // The inner commands move to the outer Versioned, and the stripped inner state sits under
        // the id text in a one-entry group keyed by the slot.
        CRDTState(
          Versioned(
            (it.state.value() as Versioned?)?.commands,
            Payload.NumericGroup(
              uniqueLimitGroup(
                1, null,
                mapOf(
                  NumberValue.DoubleValue(i) to
                  CRDTState(mapOf(k.toString() to it.dropPrimitiveCommands())))))))
      }
    } else {
      null
    }
  }
}
