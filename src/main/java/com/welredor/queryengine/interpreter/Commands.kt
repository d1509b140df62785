package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.Query
import expression.EvalContext

/** An event as predicates see it. */
typealias Event = EvalContext

private typealias Command = (Interpreter.Lookups, String, List<QJson>) -> Any?
private typealias Predicate = (Any?) -> Boolean

/**
 * The commands a query definition calls ("c" of a function call), each named after the query or
 * predicate it builds. Arguments are read with the interpreter's conversions: events, properties and
 * literals by value or lookup index, queries and predicates as nested calls, comparison values as
 * they stand.
 */
@Suppress("UNCHECKED_CAST")
internal fun commandTable(interpreter: Interpreter, predicates: Predicates, queries: Queries): Map<String, Command> {
    val toQuery = interpreter::toQuery
    val toEvent = interpreter::toEventIdentifier
    val toProperty = interpreter::toPropertyIdentifier
    val toLiteral = interpreter::toLiteralIdentifier
    val toFsm = interpreter::toFSMIdentifier
    val toSubexpression = interpreter::toSubexpressionIdentifier

    fun command(f: (Interpreter.Lookups, List<QJson>) -> Any?): Command = { lookups, _, params -> f(lookups, params) }
    fun Interpreter.Lookups.query(json: QJson) = toQuery(this, json) as Query
    fun Interpreter.Lookups.predicate(json: QJson) = toQuery(this, json) as Predicate
    fun Interpreter.Lookups.predicates(json: QJson) = (toQuery(this, json) as List<*>).map { it as Predicate }
    fun Interpreter.Lookups.number(json: QJson) = toQuery(this, json) as Number
    fun Interpreter.Lookups.path(json: QJson) = toProperty(this, json).value
    fun Interpreter.Lookups.literal(json: QJson) = toLiteral(this, json).value
    fun Interpreter.Lookups.value(json: QJson) = QJsonPassThroughA(this, json) as QJson.QValue

    return mapOf(
        // queries
        "countWhere" to command { l, p ->
            val transform = p.getOrNull(2)?.let { l.predicate(it) }
            if (transform == null) queries.countWhere(toEvent(l, p[0]).value, l.predicate(p[1]))
            else queries.countWhere(toEvent(l, p[0]).value, l.predicate(p[1]), transform)
        },
        "sumWhere" to command { l, p ->
            val transform = p.getOrNull(3)?.let { l.predicate(it) }
            if (transform == null) queries.sumWhere(toEvent(l, p[0]).value, l.predicate(p[1]), l.path(p[2]))
            else queries.sumWhere(toEvent(l, p[0]).value, l.predicate(p[1]), l.path(p[2]), transform)
        },
        "maxWhere" to command { l, p ->
            val transform = p.getOrNull(3)?.let { l.predicate(it) }
            if (transform == null) queries.maxWhere(toEvent(l, p[0]).value, l.predicate(p[1]), l.path(p[2]))
            else queries.maxWhere(toEvent(l, p[0]).value, l.predicate(p[1]), l.path(p[2]), transform)
        },
        "timeWindow" to command { l, p ->
            val slide = p.getOrNull(2)?.let { l.number(it) }
            if (slide == null) queries.timeWindow(l.query(p[0]), l.number(p[1])) else queries.timeWindow(l.query(p[0]), l.number(p[1]), slide)
        },
        "lastN" to command { l, p -> queries.lastN(l.query(p[0]), l.literal(p[1]), l.number(p[2])) },
        "firstN" to command { l, p -> queries.firstN(l.query(p[0]), l.literal(p[1]), l.number(p[2])) },
        "andQuery" to command { l, p -> queries.andQuery(l.query(p[0]), l.query(p[1])) },
        "orQuery" to command { l, p -> queries.orQuery(l.query(p[0]), l.query(p[1])) },
        "sumQuery" to command { l, p -> queries.sumQuery(l.query(p[0]), l.query(p[1]), l.predicate(p[2])) },
        "mapQuery" to command { l, p -> queries.mapQuery(l.predicate(p[0]), l.query(p[1])) },
        "sessionQuery" to command { l, p -> queries.sessionQuery(l.query(p[0])) },
        "viewQuery" to command { l, p -> queries.viewQuery(l.query(p[0])) },
        "firstPartyQuery" to command { l, p -> queries.firstPartyQuery(l.literal(p[0])) },
        "secondPartyQuery" to command { l, p ->
            queries.secondPartyQuery(l.literal(p[0]), l.literal(p[1]), toQuery(l, p[2]) as Boolean, l.literal(p[3]))
        },
        "thirdPartyQuery" to command { l, p ->
            queries.thirdPartyQuery(l.literal(p[0]), l.literal(p[1]), toQuery(l, p[2]) as Boolean, l.literal(p[3]))
        },
        "lookalikeModelQuery" to command { l, p -> queries.lookalikeModelQuery(l.literal(p[0]), l.predicate(p[1])) },
        // predicates over an event
        "always" to command { _, _ -> predicates.always<Any?>() },
        "not" to command { l, p -> predicates.not<Any?>(l.predicate(p[0])) },
        "andList" to command { l, p -> predicates.andList<Any?>(l.predicates(p[0])) },
        "orList" to command { l, p -> predicates.orList<Any?>(l.predicates(p[0])) },
        "ref" to command { l, p -> predicates.ref(toSubexpression(l, p[0])) },
        "allPredicates" to command { l, p -> predicates.allPredicates(l.path(p[0]), l.predicates(p[1])) },
        "anyPredicate" to command { l, p -> predicates.anyPredicate(l.path(p[0]), l.predicates(p[1])) },
        "propertyEqual" to command { l, p -> predicates.propertyEqual(l.path(p[0]), l.value(p[1])) },
        "propertyNotEqual" to command { l, p -> predicates.propertyNotEqual(l.path(p[0]), l.value(p[1])) },
        "propertyEqualLitRef" to command { l, p -> predicates.propertyEqualLitRef(l.path(p[0]), l.literal(p[1])) },
        "propertyGreater" to command { l, p -> predicates.propertyGreater(l.path(p[0]), l.number(p[1])) },
        "propertyGreaterEqual" to command { l, p -> predicates.propertyGreaterEqual(l.path(p[0]), l.number(p[1])) },
        "propertyLess" to command { l, p -> predicates.propertyLess(l.path(p[0]), l.number(p[1])) },
        "propertyLessEqual" to command { l, p -> predicates.propertyLessEqual(l.path(p[0]), l.number(p[1])) },
        "propertyContains" to command { l, p -> predicates.propertyContains_(l.path(p[0]), l.value(p[1])) },
        "propertyAhoCorasickSearch" to command { l, p -> predicates.propertyAhoCorasickSearch(l.path(p[0]), toFsm(l, p[1])) },
        "timeGreater" to command { l, p -> predicates.timeGreater(l.number(p[0])) },
        "timeGreaterEqual" to command { l, p -> predicates.timeGreaterEqual(l.number(p[0])) },
        "timeLess" to command { l, p -> predicates.timeLess(l.number(p[0])) },
        "timeLessEqual" to command { l, p -> predicates.timeLessEqual(l.number(p[0])) },
        // predicates over a value (transforms of a query's result)
        "isEqual" to command { l, p -> predicates.isEqual(l.value(p[0])) },
        "isNotEqual" to command { l, p -> predicates.isNotEqual(l.value(p[0])) },
        "isGreater" to command { l, p -> predicates.isGreater(l.number(p[0]).toDouble()) },
        "isGreaterEqual" to command { l, p -> predicates.isGreaterEqual(l.number(p[0]).toDouble()) },
        "isLess" to command { l, p -> predicates.isLess(l.number(p[0]).toDouble()) },
        "isLessEqual" to command { l, p -> predicates.isLessEqual(l.number(p[0]).toDouble()) },
    )
}
