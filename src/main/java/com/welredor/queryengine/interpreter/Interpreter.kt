/*
 * Turns QJson query definitions into named BooleanQuery objects by recursively evaluating function
 * calls through a table of command handlers. Integer arguments act as indexes into the tables held
 * by Lookups, which store literals, events, property paths, automaton states and subexpressions.
 * Subexpression results are cached in the mutable map inside Lookups. The companion builds
 * Predicates and Queries from one ValueAccessor and fills the command map only after the
 * Interpreter exists, because the handlers receive that instance. Each parse call builds fresh
 * Lookups and drops any query whose evaluation throws IllegalArgumentException.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.EventIdentifier
import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.LiteralIdentifier
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier
import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.BooleanQuery
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.SubexpressionIdentifier
import expression.ValueAccessor

/**
 * The commands map is the same object the companion fills after construction, so handlers added
 * later are still visible to runCommand.
 */
internal class Interpreter(
    private val predicates: Predicates,
    private val queries: Queries,
    private val commands: Map<String, (Lookups, String, List<QJson>) -> Any?>,
) {

    private fun invokeFunctionRef(
        lookups: Lookups,
        list: List<QJson>,
        predicateFactory: (PropertyIdentifier, List<Any>) -> ((Event) -> Boolean)
    ): (Event) -> Boolean {
        // Expects a command ref, then a property, then an array of values; require fails with
        // IllegalArgumentException, while a wrong element type fails the casts with
        // ClassCastException instead.
        require(list.size == 3)
        val command = (list[0] as QJson.FunctionRef).command
        val value = (list[2] as QJson.QArray).value
        // Each array element is passed to the referenced command as a one-element argument list.
        // For example, [ref "x", 0, ["a","b"]] runs "x" twice and gives the factory two mapped
        // values.
        val mapped = value.map { runCommand(lookups, command, listOf(it)) }

        return predicateFactory(toPropertyIdentifier(lookups, list[1]), mapped)
    }

    private fun runCommand(lookups: Lookups, command: String, list: List<QJson>): Any {
        // A missing handler and a handler that returns null both end in the same
        // IllegalArgumentException, which parse treats as a dropped query.
        val handler = commands[command]
        if (handler != null) {
            val result = handler(lookups, command, list)
            if (result != null) {
                return result
            }
        }
        throw IllegalArgumentException("Not implemented command \"$command\"")
    }

    private fun padArguments(list: List<QJson>, @Suppress("SameParameterValue") targetSize: Int, vararg args: QJson): List<QJson> {
        val mutable = list.toMutableList()
        // Appends the last (targetSize - size) of args. With one item, a target of 3 and args (a,
        // b, c), it takes (b, c). A list already longer than targetSize makes the count negative,
        // and takeLast then throws.
        mutable.addAll(args.takeLast(targetSize - mutable.size))
        return mutable
    }

    // Entries keyed "su" and "te" hold per-state values; every other key is a single-character transition.
    private fun toPredicates(list: List<Map<String, Any>>): FSMIdentifier {

        val listPairs: List<List<Pair<String, Any>>> = list.map { it.toList() }
        // Only the first character of each transition key is kept, and pair order follows the
        // map's iteration order.
        val listChars: List<List<Pair<Char, Any>>> = listPairs.map {
            it
                .filter { it.first != "su" && it.first != "te" }
                .map { it.first.first() to it.second }
        }

        // Splitting each state's pairs keeps the characters and target numbers index-aligned.
        // State {"a":1,"b":2,"su":3} gives matcher [a,b] and matches [1,2].
        val (listMatcher, listMatches) = listChars.map { it.unzip() }.unzip()

        // A state without "su" gets successor 0.
        val su = IntArray(listPairs.size) { i ->
            listPairs[i].firstOrNull { it.first == "su" }?.second?.let { (it as Number).toInt() } ?: 0
        }
        // A state counts as a target when the "te" key is present, whatever its value.
        val te = BooleanArray(listPairs.size) { i ->
            listPairs[i].any { it.first == "te" }
        }

        return FSMIdentifier(
            matcher = listMatcher.map { it.toCharArray() }.toTypedArray(),
            matches = listMatches.map { it.map { (it as Number).toInt() }.toIntArray() }.toTypedArray(),
            successor = su,
            target = te
        )
    }

    internal fun toEventIdentifier(
        lookups: Lookups,
        json: QJson
    ) = when (json) {
        is QJson.QValue.QLong -> EventIdentifier(lookups.getEventsLookup()[(json.value).toInt()])
        is QJson.QValue.QString -> EventIdentifier(json.value)
        else -> throw IllegalArgumentException("Not a string or int: $json")
    }

    internal fun toFSMIdentifier(lookups: Lookups, json: QJson): FSMIdentifier {
        // Automaton states can only be referenced by index, never given inline.
        if (json !is QJson.QValue.QLong) {
            throw IllegalArgumentException("Must be a reference (index), was: $json")
        }
        return toPredicates(lookups.getAhoCorasickLookup()[(json.value).toInt()])
    }

    internal fun toLiteralIdentifier(
        lookups: Lookups,
        json: QJson
    ) = when (json) {
        is QJson.QValue.QLong -> LiteralIdentifier(lookups.getLiteralsLookup()[(json.value).toInt()])
        is QJson.QValue.QString -> LiteralIdentifier(json.value)
        else -> throw IllegalArgumentException("Not a string or int: $json")
    }

    internal fun toPropertyIdentifier(
        lookups: Lookups,
        json: QJson
    ) = when (json) {
        is QJson.QValue.QLong -> PropertyIdentifier(lookups.getPropertiesLookup()[(json.value).toInt()])
        is QJson.QArray -> if (json.value.all { it is QJson.QValue.QString }) {
            PropertyIdentifier(json.value.map { (it as QJson.QValue.QString).value })
        } else throw IllegalArgumentException("Not a string or list of strings: $json")
        else -> throw IllegalArgumentException("Not a string or list of strings: $json")
    }

    // A query, predicate or value argument, evaluated as it stands.
    internal fun toQuery(lookups: Lookups, json: QJson): Any? = evaluate(lookups, json)

    /**
     * Longs are widened to Double, so handlers only ever see numbers as Double. A FunctionRef runs
     * its command with no parameters.
     */
    private fun evaluate(lookups: Lookups, json: QJson): Any? {
        return when (json) {
            is QJson.QValue.QNull -> null
            is QJson.QValue.QBoolean -> json.value
            is QJson.QValue.QDouble -> json.value
            is QJson.QValue.QLong -> json.value.toDouble()
            is QJson.QValue.QString -> json.value
            is QJson.QArray -> json.value.map { evaluate(lookups, it) }
            is QJson.FunctionCall -> runCommand(lookups, json.command, json.params)
            is QJson.FunctionRef -> runCommand(lookups, json.command, emptyList())
        }
    }

    // Subexpressions are evaluated once and cached by index in the lookup's parsed map.
    internal fun toSubexpressionIdentifier(lookups: Lookups, json: QJson): SubexpressionIdentifier {
        // Only an index is accepted; any other QJson kind fails this cast with ClassCastException.
        val index = (json as QJson.QValue.QLong).value.toInt()
        val parsed = lookups.getSubexpressionsLookup().parsed[index]
        if (parsed != null) {
            return SubexpressionIdentifier(parsed, index)
        } else {
            // Only function refs or calls may be stored unparsed; plain values in the table are
            // rejected.
            when (val unparsed = lookups.getSubexpressionsLookup().unparsed[index]) {
                is QJson.FunctionRef, is QJson.FunctionCall -> {
                    val toParse = evaluate(lookups, unparsed)
                    if (toParse != null) {
                        // The result is cached for the lifetime of these Lookups, so later
                        // references to the same index reuse this object and do not re-run the
                        // commands.
                        lookups.getSubexpressionsLookup().parsed[index] = toParse
                        return SubexpressionIdentifier(toParse, index)
                    } else {
                        throw IllegalArgumentException("Unexpected null when parsing subexpression")
                    }
                }
                else -> {
                    throw IllegalArgumentException("Unexpected type in subexpression, got $unparsed")
                }
            }
        }
    }

    fun parse(definitions: QueryDefinitions): Map<String, BooleanQuery> {
        // A missing automaton or subexpression table becomes empty, so indexing into it fails
        // during evaluation instead of here.
        val lookups = Lookups(
            definitions.literalsLookup,
            definitions.eventsLookup,
            definitions.propertiesLookup,
            definitions.ahoCorasickLookup ?: listOf(),
            definitions.subexpressionsLookup?.let { SubexpressionsLookup(it, mutableMapOf()) } ?: SubexpressionsLookup(listOf(), mutableMapOf())
        )
        return definitions.queries.mapNotNull { (name, command) ->
            val parsed = try {
                // Only IllegalArgumentException is caught; a result that is not a Query fails the
                // cast and propagates out of parse.
                evaluate(lookups, command) as Query
            } catch (e: IllegalArgumentException) {
                null
            }

            parsed?.let { name to queries.makeQuery(it) }
        }.toMap()
    }

    companion object {
        /**
         * The interpreter over the command table of [commandTable], built for the accessor.
         */
        operator fun invoke(accessor: ValueAccessor): Interpreter {
            val predicates = Predicates(accessor)
            val queries = Queries(accessor, predicates)
            val commands = mutableMapOf<String, (Lookups, String, List<QJson>) -> Any?>()
            // The handlers are built with a reference to the interpreter, so they must be added
            // after it exists.
            return Interpreter(predicates, queries, commands).also { commands.putAll(commandTable(it, predicates, queries)) }
        }
    }

    object SpecialTokens {
        /**
         * Evaluating either marker runs its command with an empty argument list.
         */
        val textMarker: QJson.FunctionRef = QJson.FunctionRef("t")
        val indexMarker: QJson.FunctionRef = QJson.FunctionRef("i_")
    }

    /**
     * The unparsed list is addressed by subexpression index, and parsed caches evaluated results
     * under the same index.
     */
    data class SubexpressionsLookup(val unparsed: List<QJson>, val parsed: MutableMap<Int, Any>)

    /**
     * Only the subexpressions entry is mutable; the other tables are read through the getters.
     */
    data class Lookups(
        private val literalsLookup: List<String>,
        private val eventsLookup: List<String>,
        private val propertiesLookup: List<List<String>>,
        private val ahoCorasickLookup: List<List<Map<String, Int>>>,
        private val subexpressionsLookup: SubexpressionsLookup
    ) {
        fun getEventsLookup(): List<String> {
            return eventsLookup
        }

        fun getPropertiesLookup(): List<List<String>> {
            return propertiesLookup
        }

        fun getLiteralsLookup(): List<String> {
            return literalsLookup
        }

        fun getAhoCorasickLookup(): List<List<Map<String, Int>>> {
            return ahoCorasickLookup
        }

        fun getSubexpressionsLookup(): SubexpressionsLookup {
            return subexpressionsLookup
        }
    }

}
