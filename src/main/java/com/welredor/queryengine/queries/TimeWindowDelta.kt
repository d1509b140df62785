/*
 * Keeps matched events in numbered time buckets and reads them back as a TimeWindowMonoidState.
 * lift wraps the inner state in a windowed group with a single entry keyed by the event's bucket,
 * plus a lower bound derived from the effect's current time. interpret drops buckets below a
 * cutoff computed from the current time and interprets each remaining bucket with query2's delta.
 * Queries.timeWindow passes the bucket count as both double arguments and the same query in both
 * query slots.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.windowedGroup
import com.welredor.queryengine.state.NumberValue
import com.welredor.queryengine.state.Payload
import com.welredor.queryengine.state.Versioned
import expression.PropertySource

internal class TimeWindowDelta(
  private val query: Query,
  private val queries: Queries,
  private val windowSize: Number,
  private val windowSizeDouble: Double,
  private val number: Number,
  private val numberDouble: Double,
  private val query2: Query
): QueryDelta {

  override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? {
    val b = state?.asWindowedGroup()
    val group = b?.group ?: emptyMap()
    val l = effect?.currentTime() ?: 0L
    // Buckets below cutoffBucket have left the window and are dropped. A missing effect uses time 0.
    val cutoffBucket = Queries.bucket(numberDouble, l - number.toLong())
    // The stored lower bound is carried through as the state's n; it is null when the state or its
    // key is absent.
    val key = (b?.key as NumberValue.LongValue?)?.number
    val map = LinkedHashMap<Long, Any?>()
    // Keys are cast to LongValue, so a key of another type throws here.
    group.entries.filter {
      (it.key as NumberValue.LongValue).number >= cutoffBucket
    }.map {
      mapOf(
        (it.key as NumberValue.LongValue).number to query2.delta.interpret(it.value, effect))
    }.forEach { map.putAll(it) }
    return TimeWindowMonoidState(key, map)
  }

  override fun lift(
    source: PropertySource,
    effect: QueryEffect
  ): CRDTState? {
    // Events that the inner query rejects produce no state, so nothing is stored for them.
    val state = query.delta.lift(source, effect)
    return if (state != null) {
      // Only matched events reach this point; requireNumber throws if their time is missing.
      val time =
        queries.requireNumber(source.getProperty(queries.timeProperty)).toLong()
      val windowed = Queries.windowState(
        windowSize, windowSizeDouble, effect.currentTime(), time, state)
      // The inner commands move to the outer Versioned, while each bucket keeps its state with the
      // commands dropped.
      val commands = (state.state.value() as Versioned?)?.commands
      CRDTState(
        Versioned(
          commands,
          Payload.NumericGroup(
            windowedGroup(
              windowed.n?.let { n -> NumberValue.LongValue(n) },
              windowed.m.map {
                NumberValue.LongValue((it.key as Number).toLong()) to
                (it.value as CRDTState).dropPrimitiveCommands()
              }.toMap()))))
    } else {
      null
    }
  }
}
