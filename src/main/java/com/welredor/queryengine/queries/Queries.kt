/*
 * Builds Query trees from event predicates and combinators. Each Query pairs a QueryMonoid, which
 * merges partial values starting from an identity, with a QueryDelta. The delta lifts one event
 * into a CRDTState and interprets a stored state back into a monoid value, and the query's result
 * turns the merged value into a QueryResultValue. Leaf queries match events by name and predicate
 * or read segment data from the effect. Wrapper queries nest an inner query's delta and monoid
 * inside list, window, session or pair state. Shared helpers read the name and time properties and
 * convert raw values through the ValueAccessor.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.NumberValue
import com.welredor.queryengine.state.Payload
import com.welredor.queryengine.state.PrimitiveCommands
import com.welredor.queryengine.state.PrimitiveOperation
import expression.PropertySource
import expression.ValueAccessor
import kotlin.math.E
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

class Queries(private val accessor: ValueAccessor, private val predicates: Predicates) {
  /**
   * Window state: n is the lowest bucket index still in the window, and m maps bucket index to the
   * inner value held there.
   */
  data class TimeWindowMonoidState(val n: Long?, val m: Map<Long, Any?>)
  /**
   * Session or view state: uuid is the id that m was gathered under, and it is null when there is
   * none.
   */
  data class SessionViewQueryState(val uuid: String?, val m: Any?)

  /**
   * Path of the event-name property that countWhere, sumWhere and maxWhere compare with their name
   * argument.
   */
  private val nameProperty = listOf("name")
  /**
   * Path of the event time, read by the last-n, time-window and session/view deltas.
   */
  internal val timeProperty = listOf("time")

  /**
   * A null input stays null; anything else is converted by the accessor.
   */
  private fun toNumber(v: Any?) = v?.let { accessor.asNumber(it) }
  /**
   * Throws IllegalArgumentException when the value is null or the accessor converts it to null.
   */
  internal fun requireNumber(v: Any?) = requireNotNull(toNumber(v)) { "value mustn't be null" }

  internal fun toStringValue(v: Any?) = v?.let { accessor.asString(it) }

  /**
   * A missing segment or key counts as inactive.
   */
  internal fun isSegmentActive(effect: QueryEffect, segment: String, key: String): Boolean =
    effect.segments[segment]?.get(key) ?: false

  /**
   * Both the monoid and the delta carry no state, so the score is computed entirely from the
   * effect at result time.
   */
  fun lookalikeModelQuery(
    segment: String,
    transform: (Double) -> Any?,
  ): Query =
    LookalikeModelQuery(
      UnitLookalikeMonoid(Unit),
      EmptyLookalikeDelta(), transform, this, segment)

  fun firstPartyQuery(segment: String): Query =
    FirstPartyQuery(
      UnitMonoidFirstParty(Unit),
      EmptyFirstPartyDelta(), this, segment)

  /**
   * Calling result on this query can change the effect; see updateSegmentActivation.
   */
  fun thirdPartyQuery(
    segment: String,
    key: String,
    force: Boolean,
    value: String,
  ): Query =
    ThirdPartyQuery(
      UnitMonoid(Unit),
      EmptyDelta(), this, segment, key, force, value)

  /**
   * Builds exactly the same query as thirdPartyQuery with the same arguments.
   */
  fun secondPartyQuery(
    segment: String,
    key: String,
    force: Boolean,
    value: String,
  ): Query =
    thirdPartyQuery(segment, key, force, value)

  /**
   * Wraps a Query so that its result is always reduced to a boolean.
   */
  fun makeQuery(
    query: Query
  ): BooleanQuery =
    MakeQueryResult(
      query,
      { effect: QueryEffect, state: Any? -> BooleanQueryResult(query.result(effect, state).asBoolean()) },
      query)

  /**
   * Returns the activation as it was before any change. With force set, the value is written even
   * when the key was inactive. For example, if the key is inactive and force is false, nothing is
   * written and false is returned.
   */
  fun updateSegmentActivation(
    effect: QueryEffect,
    segment: String,
    key: String,
    force: Boolean,
    value: String,
  ): Boolean {
    val active = isSegmentActive(effect, segment, key)
    if (force || active) {
      effect.setSegmentActivation(segment, key, value)
    }
    return active
  }

  /**
   * Returns a wrapper. windowSize sets the slot length that SessionViewDelta uses, and the
   * starting monoid state has no id and holds the inner identity.
   */
  fun withSessionWindow(
    getValue: (QueryEffect) -> String?,
    path: List<String>,
    windowSize: Int,
  ): (Query) -> Query =
    { query: Query ->
      SessionViewQuery(
        SessionViewMonoid(
          SessionViewQueryState(null, query.queryMonoid.identity), query),
        SessionViewDelta(this, path, getValue, query, windowSize, query, getValue),
        query, getValue)
    }

  /**
   * window scales the event time into the ordering key; lastN defaults to 1, while firstN passes
   * -1 to reverse the order.
   */
  fun lastN(
    query: Query,
    segment: String,
    number: Number,
    window: Number = 1
  ): Query {

    return LastNQuery(
      LastNMonoid(emptyList<Any>(), number),
      LastNDelta(query, this, number, window, query), query)
  }

  /**
   * Reuses lastN's delta with window -1, so keys are negated times and the descending sort in
   * LastNDelta lists the oldest entries first. ListTakeMonoid then keeps the first number values.
   */
  fun firstN(
    query: Query,
    segment: String,
    number: Number,
  ): Query {

    return ListFoldQuery(
      ListTakeMonoid(emptyList<Any>(), number),
      lastN(query, segment, number, -1).delta, query)

  }

  fun timeWindow(
    query: Query,
    windowSize: Number,
    windowSlide: Number = 100L,
  ): Query {

    // Starting state: a cutoff of Long.MIN_VALUE and no buckets, so no key is filtered out when
    // merging.
    val state =
      TimeWindowMonoidState(Long.MIN_VALUE, emptyMap())
    // Bucket count; for example, windowSize 1000 and slide 100 give 10.0, and TimeWindowDelta
    // receives this value as its bucket size.
    val numberSegments = ceil(windowSize.toDouble() / windowSlide.toDouble())
    return TimeWindowQuery(
      TimeWindowMonoid(state, query),
      TimeWindowDelta(
        query, this, windowSize, numberSegments, windowSize, numberSegments, query), query)
  }

  /**
   * The monoid identity pairs the two identities, and the delta stores each side's state under "a"
   * and "b".
   */
  fun andQuery(a: Query, b: Query): Query =
    AndQuery(
      AndPairMonoid(a.queryMonoid.identity to b.queryMonoid.identity, a, b),
      (object : QueryDelta {
        override fun lift(
          source: PropertySource,
          effect: QueryEffect
        ): CRDTState? =
          combineStates(a.delta.lift(source, effect), b.delta.lift(source, effect))

        // A null state gives the pair of identities. A side absent from the map is passed to its
        // delta as null.
        override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? =
          state?.asMap()?.let { map -> a.delta.interpret(map["a"], effect) to b.delta.interpret(map["b"], effect) }
          ?: (a.queryMonoid.identity to b.queryMonoid.identity)
      }), a, b)

  /**
   * Built the same way as andQuery; only OrQuery's result joins the two sides with or instead.
   */
  fun orQuery(a: Query, b: Query): Query =
    OrQuery(
      OrPairMonoid(a.queryMonoid.identity to b.queryMonoid.identity, a, b),
      (object : QueryDelta {
        override fun lift(
          source: PropertySource,
          effect: QueryEffect
        ): CRDTState? =
          combineStates(a.delta.lift(source, effect), b.delta.lift(source, effect))

        override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? =
          state?.asMap()
            ?.let { map -> (a.delta.interpret(map["a"], effect) to b.delta.interpret(map["b"], effect)) }
          ?: (a.queryMonoid.identity to b.queryMonoid.identity)
      }), a, b)

  /**
   * Uses the same paired state as andQuery; SumQueryResult adds the two results and applies
   * transform.
   */
  fun sumQuery(a: Query, b: Query, transform: (Any?) -> Any?): Query =
    SumQueryResult(
      SumPairMonoid(a.queryMonoid.identity to b.queryMonoid.identity, a, b),
      (object : QueryDelta {
        override fun lift(
          source: PropertySource,
          effect: QueryEffect
        ): CRDTState? =
          combineStates(a.delta.lift(source, effect), b.delta.lift(source, effect))

        override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? =
          state?.asMap()
            ?.let { map -> a.delta.interpret(map["a"], effect) to b.delta.interpret(map["b"], effect) }
          ?: (a.queryMonoid.identity to b.queryMonoid.identity)
      }), transform, a, b)

  fun countWhere(
    name: String,
    predicate: (PropertySource) -> Any?,
    transform: (Long) -> Any? = predicates.id<Any?>(),
  ): Query =
    CountWhereQuery(
      LongSumMonoid(0L),
      (object : QueryDelta {
        override fun lift(
          source: PropertySource,
          effect: QueryEffect
        ): CRDTState? {
          val n = toStringValue(source.getProperty(nameProperty))
          // predicate must return a Boolean or the cast throws. Events with a different name are
          // skipped without calling it, because && short-circuits.
          return if (n == name && predicate(source) as Boolean) {
            // Each matching event contributes an add operation carrying the value 1.
            CRDTState.SingletonTupleState(PrimitiveOperation.AddOperation(1), 1L)
          } else {
            null
          }
        }

        // A missing state reads as a count of 0.
        override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? =
          state?.let {
            it.asNumberValue()?.number
          }?.toLong() ?: 0L
      }), transform)

  fun sumWhere(
    name: String,
    predicate: (PropertySource) -> Any?,
    path: List<String>,
    transform: (Number) -> Any? = predicates.id<Any?>(),
  ): Query =
    SumWhereQuery(
      DoubleSumMonoid(0.0),
      (object : QueryDelta {
        override fun lift(
          source: PropertySource,
          effect: QueryEffect
        ): CRDTState? {
          val n = toStringValue(source.getProperty(nameProperty))
          return if (n == name && predicate(source) as Boolean) {
            // If the amount is missing or converts to null, lift returns null and the event adds
            // nothing.
            toNumber(source.getProperty(path))?.let {
              // Negative amounts are stored as a subtraction in the second slot
              if (it < 0) {
                // For example, -5.0 is stored as (absent, 5.0), while 5.0 is stored as (5.0).
                CRDTState(
                  PrimitiveCommands(listOf(PrimitiveOperation.AddOperation(2))),
                  Payload.Tuple(
                    listOf(
                      ExtendedAlgebra.Absent, ExtendedAlgebra.Value(NumberValue.DoubleValue(-it)))))
              } else {
                CRDTState(
                  PrimitiveCommands(listOf(PrimitiveOperation.AddOperation(2))),
                  Payload.Tuple(listOf(ExtendedAlgebra.Value(NumberValue.DoubleValue(it)))))
              }
            }
          } else {
            null
          }
        }

        // The state reads as first slot minus second; for example, totals 12.0 and 4.0 give 8.0.
        // No state gives 0.0.
        override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? =
          state?.asPair()
            ?.let { (x, y) -> (x as NumberValue).number.toDouble() - (y as NumberValue).number.toDouble() }
            ?: 0.0
      }), transform)

  fun maxWhere(
    name: String,
    predicate: (PropertySource) -> Any?,
    path: List<String>,
    transform: (Number) -> Any? = predicates.id<Any?>(),
  ): Query =
    MaxWhereQuery(
      MaxMonoid(Double.NEGATIVE_INFINITY),
      (object : QueryDelta {
        override fun lift(
          source: PropertySource,
          effect: QueryEffect
        ): CRDTState? {
          val n = toStringValue(source.getProperty(nameProperty))
          return if (n == name && predicate(source) as Boolean) {
            // A missing or unconvertible value stores nothing for the event.
            source.getProperty(path)?.let {
              toNumber(it)?.let { value ->
                CRDTState.SingletonTupleStateWithDouble(PrimitiveOperation.MaxOperation(1), value)
              }
            }
          } else {
            null
          }
        }

        // No state reads as negative infinity, which is MaxMonoid's identity, so any finite stored
        // value exceeds it.
        override fun interpret(state: CRDTState?, effect: QueryEffect?): Any? =
          state?.let {
            it.asNumberValue()?.number
          }?.toDouble() ?: Double.NEGATIVE_INFINITY
      }), transform)

  /**
   * Reuses the inner monoid and delta unchanged; only the result step differs.
   */
  fun mapQuery(
    transform: (Boolean) -> Any?,
    query: Query,
  ): Query = MapQuery(query.queryMonoid, query.delta, transform, query)

  /**
   * Uses slots of 30 * 60 * 1000 time units and matches the event's session_id property against
   * the effect's current session.
   */
  fun sessionQuery(query: Query): Query =
    withSessionWindow(QueryEffect::currentSession, listOf("session_id"), 30 * 60 * 1000)
      .invoke(query)

  /**
   * Uses slots of 5 * 60 * 1000 time units and matches the event's view_id property against the
   * effect's current view.
   */
  fun viewQuery(query: Query): Query =
    withSessionWindow(QueryEffect::currentView, listOf("view_id"), 5 * 60 * 1000)
      .invoke(query)

  // Combines the two sub-states under the keys "a" and "b"; null when both are absent.
  private fun combineStates(a: CRDTState?, b: CRDTState?): CRDTState? =
    if ((a == null) && (b == null)) {
      null
    } else {
      CRDTState(mutableMapOf<String, CRDTState>()
        .apply {
          if (a != null) {
            this["a"] = a
          }
          if (b != null) {
            this["b"] = b
          }
        }
        .toMap())
    }

  internal fun score(
    segmentsArray: Map<String, List<String>>,
    lookalikeModels: Map<String, Map<String, Map<String, Double>>>,
    segment: String
  ): Double {
    // A segment with no model leaves every coefficient at 0 and scores sigmoid(0) = 0.5.
    val coeff = lookalikeModels[segment] ?: emptyMap()
    // For each segment name, adds the coefficients of its listed values; unknown names or values
    // contribute 0.
    val secondPartyCRDTs = segmentsArray.map { (name, values) ->
      values.map {
        coeff[name]?.get(it) ?: 0.0
      }.sum()
    }
    // The constant term is read from "1p" / "const". For example, a constant of 1.0 plus one
    // matched value of 0.5 gives sigmoid(1.5), about 0.82.
    val firstPartyCRDTs = coeff["1p"]?.get("const") ?: 0.0
    return sigmoid((listOf(firstPartyCRDTs) + secondPartyCRDTs).sum())
  }

  companion object {
    // Logistic function mapping a model score to (0, 1).
    private fun sigmoid(x: Double): Double = 1.0 / (E.pow(-x) + 1.0)

    // Index of the bucket of the given size that the time falls into.
    internal fun bucket(size: Double, time: Long): Long = floor(time / size).toLong()

    /**
     * Example: windowSize 1000, size 10, current time 5000 and event time 4500 give lower bound
     * floor(4000/10) = 400 and a single entry in bucket 450 holding value.
     */
    internal fun windowState(
      windowSize: Number,
      size: Double,
      currentTime: Long,
      time: Long,
      value: Any?
    ): TimeWindowMonoidState =
      TimeWindowMonoidState(
        bucket(size, currentTime - windowSize.toLong()),
        mapOf(bucket(size, time) to value))
  }
}
