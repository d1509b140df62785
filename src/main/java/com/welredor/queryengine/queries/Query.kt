package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import expression.PropertySource

typealias QueryId = String
typealias QueryChecksum = String
typealias SessionId = String
typealias UserId = String
typealias SegmentId = String
typealias LookalikeId = String
typealias Score = Double
/** An event name or pseudo-event key (such as "!UpdateLookalikeModels") that queries depend on. */
typealias IdentifierExpression = String
/** JSON of query id to checksum to state, as QueryManager.calculateDelta writes it. */
typealias QueryStateDeltaJson = String
typealias BooleanQueryResult = QueryResult
/** The environment a bootstrap or update carries; every part is optional. */
typealias QueryEnvironment = PartialEnvironment

/** Merges values interpreted from states; identity is the value of no state. */
interface QueryMonoid {
  val identity: Any

  fun append(a: Any?, b: Any?): Any
}

/** lift turns one event into state (null when the event does not count); interpret reads it back. */
interface QueryDelta {
  fun lift(source: PropertySource, effect: QueryEffect): CRDTState?

  fun interpret(state: CRDTState?, effect: QueryEffect?): Any?
}

/** A query over events: its monoid, its delta, and the result of a merged value. */
interface Query {
  val queryMonoid: QueryMonoid

  val delta: QueryDelta

  fun result(effect: QueryEffect, a: Any?): QueryResultValue
}

/** A query as the worker runs it: state from events, a boolean result from state. */
interface BooleanQuery {
  fun lift(source: PropertySource, effect: QueryEffect): CRDTState?

  fun interpret(state: CRDTState?, effect: QueryEffect): BooleanQueryResult
}

/** An Aho-Corasick automaton: per state, its edge characters, their target states, its suffix link and whether it ends a match. */
class FSMIdentifier(
  val matcher: Array<CharArray>,
  val matches: Array<IntArray>,
  val successor: IntArray,
  val target: BooleanArray,
) {
  val sources: Array<CharArray> get() = matcher
  val targets: Array<IntArray> get() = matches
  val suArray: IntArray get() = successor
  val teArray: BooleanArray get() = target
}

/** A parsed subexpression (expr) and its index in the subexpressions lookup; queries refer to it by ref. */
data class SubexpressionIdentifier(val expr: Any, val index: Int)


/** Maps merged key by key, the right side winning. */
object CRDTMapMerge {
  fun <K, V> merge(a: Map<K, V>, b: Map<K, V>): Map<K, V> = a + b
}

infix fun <K, V> Map<K, V>.merge(other: Map<K, V>): Map<K, V> = CRDTMapMerge.merge(this, other)

fun Any?.asQueryResultType(): QueryResultValue =
  when (this) {
    is QueryResultValue -> this
    is Boolean -> QueryResultValue(this)
    is Number -> QueryResultValue(this)
    else -> throw IllegalArgumentException("Not a query result: $this")
  }

/** Sums two results as numbers; two whole numbers stay whole. */
operator fun QueryResultValue.plus(other: QueryResultValue): QueryResultValue {
  val a = asNumber()
  val b = other.asNumber()
  return if (a is Double || a is Float || b is Double || b is Float) QueryResultValue(a.toDouble() + b.toDouble())
  else QueryResultValue(a.toLong() + b.toLong())
}

infix fun QueryResultValue.and(other: QueryResultValue): QueryResultValue = QueryResultValue(asBoolean() && other.asBoolean())

infix fun QueryResultValue.or(other: QueryResultValue): QueryResultValue = QueryResultValue(asBoolean() || other.asBoolean())
