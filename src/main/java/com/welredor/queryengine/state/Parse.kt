/*
 * Converts JSON text or a parsed JsonElement into a CRDTState. Any non-null input is first
 * flattened, so nested arrays become one list of leaves, and parseTuple then picks a shape from
 * the list's length and the kinds of its first elements: absent, a cut-off group with optional
 * primitive commands, an unbounded group, or a tuple of numbers. Object entries inside groups are
 * parsed recursively through parseState, and the cut-off value's JSON kind selects a string-keyed
 * or numeric-keyed GroupFactory. The OrThrow entry points let exceptions escape, while fromString
 * and fromBytes wrap serialization and argument errors in a Result.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Given a JSON state, produce a [CRDTState]
 */
object Parse {

    /**
     * Count the total number of leaf elements in the JSON. This allows us to pre-allocate an array list
     */
    private fun countLeaves(element: JsonElement): Int =
        when (element) {
            is JsonArray -> {
                // Every non-array element counts as one leaf, objects and nulls included, and an
                // empty array adds zero; for example [1,[2,3],{}] counts 4.
                var total = 0
                for (i in 0 until element.size) {
                    total += countLeaves(element[i])
                }
                total
            }
            else -> 1
        }

    /**
     * Recursively flatten nested JSON arrays into a single list
     */
    private fun flattenInto(
        list: ArrayList<JsonElement>,
        element: JsonElement
    ) {
        // Depth-first, so leaf order is kept: [1,[2,[3]]] yields 1,2,3. Objects are added whole
        // and never descended into here.
        when (element) {
            is JsonArray -> {
                for (i in 0 until element.size) {
                    flattenInto(list, element[i])
                }
            }
            else -> list.add(element)
        }
    }

    /**
     * Flatten a JSON element into a list of non-array elements
     */
    private fun flatten(element: JsonElement): List<JsonElement> {
        // The exact leaf count is computed first so the list never has to grow during flattenInto.
        val list = ArrayList<JsonElement>(countLeaves(element))
        flattenInto(list, element)
        return list
    }

    /**
     * Throws an exception if the input json is not valid
     */
    @JvmStatic
    fun fromJsonElementOrThrow(element: JsonElement): CRDTState = parseState(element)

    /**
     * Throws an exception if the input json is not valid
     */
    @JvmStatic
    fun fromStringOrThrow(s: String): CRDTState = parseState(Json.parseToJsonElement(s))

    /**
     * Throws an exception if the value is not valid
     */
    private fun HashMap<String, CRDTState>.putParsedState(key: String, element: JsonElement) {
        // Any exception from the recursive parse propagates to the caller of the enclosing group
        // builder.
        this[key] = parseState(element)
    }

    /**
     * Decodes through the serializer registered for CRDTState rather than parseState, so the
     * array-shape rules below do not apply here; malformed text throws.
     */
    @JvmStatic
    fun userStateFromStringOrThrow(s: String): Map<String, Map<String, CRDTState>> =
        Json.decodeFromString<Map<String, Map<String, CRDTState>>>(s)

    /**
     * JsonNull is itself a JsonPrimitive, so it must be matched before the primitive branch.
     * Non-string primitives include booleans, which reach parseNumber and fail there with
     * NumberFormatException.
     */
    private fun <T> JsonElement.foldElement(
        nullCase: () -> T,
        stringCase: (String) -> T,
        numberCase: (NumberValue) -> T,
        arrayCase: (JsonArray) -> T,
        objectCase: (JsonObject) -> T
    ): T =
        when (this) {
            is JsonNull -> nullCase()
            is JsonObject -> objectCase(this)
            is JsonArray -> arrayCase(this)
            is JsonPrimitive -> if (this.isString) {
                stringCase(content)
            } else {
                numberCase(parseNumber(content))
            }
        }

    /**
     * A string cut-off selects string keys, while a number or null selects numeric keys; an array
     * or object yields a Failure value instead of throwing.
     */
    private fun parseCutoff(list: PrimitiveCommands?, groupCmdString: String, element: JsonElement, obj: JsonObject) =
        element.foldElement<ExtendedAlgebra<Versioned>>(
            nullCase = {
                ExtendedAlgebra.Value(parseGroup(null, list, groupCmdString, obj, GroupFactory.NumericKeyedGroupFactory))
            },
            stringCase = {
                ExtendedAlgebra.Value(parseGroup(it, list, groupCmdString, obj, GroupFactory.StringKeyedGroupFactory))
            },
            numberCase = {
                ExtendedAlgebra.Value(parseGroup(it, list, groupCmdString, obj, GroupFactory.NumericKeyedGroupFactory))
            },

            arrayCase = { ExtendedAlgebra.Failure("{bad cutoff}") },
            objectCase = { ExtendedAlgebra.Failure("{bad cutoff}") }
        )

    private fun <T> parseGroup(
        o: T,
        list: PrimitiveCommands?,
        s: String,
        obj: JsonObject,
        factory: GroupFactory<T>
    ): Versioned {
        // Requires a non-empty command, which isWindowOrLimitCommand checks before parseTuple gets
        // here. The first character picks the kind and the remaining digits give n, defaulting to
        // 1: "u5" is a unique limit of 5, and "x" is a count limit of 1.
        val groupCmd = s.toList()
        val first = groupCmd.first()
        val rest = groupCmd.drop(1)
        // A digit run too long for an Int throws NumberFormatException.
        val n = if (rest.isEmpty()) 1 else rest.joinToString("").toInt()
        // Only a bare "w" is windowed; the cut-off value is passed through as its key.
        val groupPayload = if (first == 'w' && rest.isEmpty()) {
            factory.windowed(o, obj)
        } else if (first == 'u') {
            factory.uniqueLimit(n, o, obj)
        } else if (first == 'x') {
            factory.countLimit(n, o, obj)
        } else {
            throw IllegalArgumentException("invalid group command")
        }
        return Versioned(list, groupPayload)
    }

    /**
     * Long is tried first so integer text keeps its exact value: "12" becomes LongValue(12), while
     * "2.5" or "1e3" becomes DoubleValue. Text that is neither, such as "true", throws
     * NumberFormatException.
     */
    private fun parseNumber(s: String): NumberValue =
        s.toLongOrNull()?.let(NumberValue::LongValue) ?: NumberValue.DoubleValue(s.toDouble())

    // Try and parse string as primitive commands from the start of the string.
    // If it isn't, tell us by returning null.
    // Otherwise, return a list of primitive operations parsed from the string.
    private fun parsePrimitiveCommands(s: String): PrimitiveCommands? {
        // A single digit directly after an operation replaces that operation's value: "p3m" gives
        // Add(3) and then Mul(1). "p12" returns null, because the '2' does not follow an operation
        // and is not a command letter. Text with a leading digit also returns null, and empty text
        // yields an empty list, which becomes null too.
        var previousWasOperation = false
        return buildList<PrimitiveOperation>(s.length) {
            for (ch in s) {
                if (ch.isDigit() && previousWasOperation) {
                    // Update last added operation's value
                    add(removeLast().withValue(ch.digitToInt()))
                    previousWasOperation = false
                    continue
                } else {
                    previousWasOperation = true
                }

                // This return exits parsePrimitiveCommands itself, because buildList's lambda is
                // inline, so any unknown character rejects the whole string.
                val op = primitiveOperationFor(ch) ?: return null
                add(op)
            }
        }.takeIf { it.isNotEmpty() }?.let(::PrimitiveCommands)
    }

    /**
     * Every operation starts with value 1 until a following digit overrides it.
     */
    private fun primitiveOperationFor(c: Char): PrimitiveOperation? =
        when (c) {
            'p' -> PrimitiveOperation.AddOperation(1)
            'm' -> PrimitiveOperation.MulOperation(1)
            'n' -> PrimitiveOperation.MinOperation(1)
            'v' -> PrimitiveOperation.MaxOperation(1)
            else -> null
        }

    /**
     * Command letters p, m, n and v never overlap w, u and x, so no string passes both this check
     * and isWindowOrLimitCommand.
     */
    private fun JsonElement.isPrimitiveCommandString(): Boolean =
        this is JsonPrimitive && this.isString && parsePrimitiveCommands(this.content) != null

    private fun JsonElement.isWindowOrLimitCommand(): Boolean {
        if (this !is JsonPrimitive || !this.isString) {
            return false
        }
        val content = this.content
        if (content.isEmpty()) {
            return false
        }
        if (content == "w") {
            return true
        }
        if (content[0] == 'u' || content[0] == 'x') {
            // A bare "u" or "x" passes because drop(1) is empty, while "w5" or "u2a" fails.
            return content.drop(1).all { it.isDigit() }
        }
        return false
    }

    /**
     * Null becomes Absent, a number becomes Value, and a string becomes a Failure carrying the
     * string itself.
     */
    private fun parseElements(list: List<JsonElement>): Payload.Tuple =
        Payload.Tuple(list.map { it.parseTupleElement() })

    private fun JsonElement.parseTupleElement(): ExtendedAlgebra<NumberValue> =
        foldElement(
            nullCase = { ExtendedAlgebra.Absent },
            stringCase = { ExtendedAlgebra.Failure(it) },
            numberCase = { ExtendedAlgebra.Value(it) },
            arrayCase = { ExtendedAlgebra.Failure("{Array}") },
            objectCase = { ExtendedAlgebra.Failure("{object}") }
        )

    private fun parseUnboundedGroup(obj: JsonObject): Payload {
        // Sized to the entry count with load factor 1.0, so filling the map never triggers a
        // rehash.
        val items = HashMap<String, CRDTState>(obj.size, 1.0f)
        obj.forEach { (key, element) -> items.putParsedState(key, element) }

        return Payload.Group(items.toUnboundedGroup())
    }

    private fun JsonElement.commandsOrNull(): PrimitiveCommands? =
        (this as? JsonPrimitive)?.takeIf {
            it.isString
        }?.content?.let(::parsePrimitiveCommands)

    /*
        Here we parse an array into a CRDTState.
     */
    private fun parseTuple(list: List<JsonElement>): CRDTState =
        when {
            // Both [] and [[]] flatten to an empty list and give Absent.
            list.isEmpty() -> CRDTState(ExtendedAlgebra.Absent)
            // The order of these checks matters. For example, ["p","u2",5,{...}] is a
            // count-unaware unique limit of 2 keyed by 5 with Add(1). The third element is not
            // checked here; parseCutoff decides what it means.
            list.size == 4 && list[0].isPrimitiveCommandString() && list[1].isWindowOrLimitCommand() && list[3] is JsonObject -> {
                val prims = list[0].commandsOrNull()
                val groupCmdString = list[1].jsonPrimitive.content
                val element = list[2]
                val obj = list[3] as JsonObject
                CRDTState(parseCutoff(prims, groupCmdString, element, obj))
            }
            // For example ["w", null, {...}] is a numeric-keyed windowed group with no primitive
            // commands.
            list.size == 3 && list[0].isWindowOrLimitCommand() /* windowed element */ && list[2] is JsonObject -> {
                val groupCmdString = list[0].jsonPrimitive.content
                val element = list[1]
                val obj = list[2] as JsonObject
                CRDTState(parseCutoff(null, groupCmdString, element, obj))
            }
            // A top-level JSON object also lands here, because flatten turns it into a one-element
            // list.
            list.size == 1 && list[0] is JsonObject -> {
                val obj = list[0] as JsonObject
                CRDTState(ExtendedAlgebra.Value(Versioned(null, parseUnboundedGroup(obj))))
            }
            list.size == 2 && list[0].isPrimitiveCommandString() && list[1] is JsonObject -> {
                val prims = list[0].commandsOrNull()
                val obj = list[1] as JsonObject
                CRDTState(ExtendedAlgebra.Value(Versioned(prims, parseUnboundedGroup(obj))))
            }
            // ["p2",1,2] becomes a two-element tuple with Add(2). Extra objects in such a list
            // become Failure("{object}") elements rather than groups.
            list.size > 1 && list[0].isPrimitiveCommandString() -> {
                val prims = list[0].commandsOrNull()
                val payload = parseElements(list.drop(1))
                CRDTState(ExtendedAlgebra.Value(Versioned(prims, payload)))
            }
            else -> {
                // This branch also covers single leaves, so the top-level string "abc" becomes a
                // one-element tuple holding Failure("abc").
                val payload = parseElements(list)
                CRDTState(ExtendedAlgebra.Value(Versioned(null, payload)))
            }
        }

    private fun parseState(element: JsonElement): CRDTState =
        if (element is JsonNull) {
            CRDTState(ExtendedAlgebra.Absent)
        } else {
            parseTuple(flatten(element))
        }

    /**
     * T is the type of the cut-off value that parseCutoff extracted, passed as the window key or
     * limit.
     */
    private interface GroupFactory<T> {
        fun windowed(key: T, obj: JsonObject): Payload
        fun uniqueLimit(n: Int, limit: T, obj: JsonObject): Payload
        fun countLimit(n: Int, limit: T, obj: JsonObject): Payload

        object StringKeyedGroupFactory: GroupFactory<String> {
            override fun windowed(key: String, obj: JsonObject): Payload {
                val items = buildMap {
                    obj.forEach { (k, element) ->
                        put(k, parseState(element))
                    }
                }

                // Every entry value is parsed recursively through parseState, so nested groups and
                // tuples are allowed.
                return Payload.Group(items.toWindowedGroup(key))
            }

            override fun uniqueLimit(n: Int, limit: String, obj: JsonObject): Payload {
                val items = buildMap {
                    obj.forEach { (k, element) -> put(k, parseState(element)) }
                }
                return Payload.Group(items.toUniqueLimitGroup(n, limit))
            }

            override fun countLimit(n: Int, limit: String, obj: JsonObject): Payload {
                val items = buildMap {
                    obj.forEach { (k, element) -> put(k, parseState(element)) }
                }
                return Payload.Group(items.toCountLimitGroup(n, limit))
            }
        }

        object NumericKeyedGroupFactory: GroupFactory<NumberValue?> {
            override fun windowed(key: NumberValue?, obj: JsonObject): Payload {
                val items = buildMap {
                    obj.forEach { (k, element) -> put(k, parseState(element)) }
                }
                // Keys that are not plain numbers are removed by normalizeNumericKeys before the
                // group is built.
                return Payload.NumericGroup(normalizeNumericKeys(items).toWindowedGroup(key))
            }

            override fun uniqueLimit(n: Int, limit: NumberValue?, obj: JsonObject): Payload {
                val items = buildMap {
                    obj.forEach { (k, element) -> put(k, parseState(element)) }
                }
                return Payload.NumericGroup(normalizeNumericKeys(items).toUniqueLimitGroup(n, limit))
            }

            override fun countLimit(n: Int, limit: NumberValue?, obj: JsonObject): Payload {
                val items = buildMap {
                    obj.forEach { (k, element) -> put(k, parseState(element)) }
                }
                return Payload.NumericGroup(normalizeNumericKeys(items).toCountLimitGroup(n, limit))
            }

            /**
             * best-effort conversion of numeric string keys; keys with other characters are dropped
             */
            private fun normalizeNumericKeys(input: Map<String, CRDTState>): Map<NumberValue, CRDTState> {
                return HashMap<NumberValue, CRDTState>(input.size, 1.0f).apply {
                    for ((k, v) in input) {
                        // "12" and "1.5" are kept, while "-3", "1e5", "." and "abc" are skipped.
                        // "1.2.3" passes this filter but makes parseNumber throw. "1" and "01"
                        // both map to LongValue(1), so the later entry overwrites the earlier one.
                        if (k.any { it.isDigit() } && k.all { it == '.' || it.isDigit() }) {
                            put(parseNumber(k), v)
                        }
                    }
                }
            }
        }
    }

    fun fromBytes(bs: ByteArray): Result<CRDTState> {
        // decodeToString reads the bytes as UTF-8 and replaces malformed sequences instead of
        // throwing.
        return fromString(bs.decodeToString())
    }

    fun fromString(s: String): Result<CRDTState> {
        // SerializationException becomes a failure, as do NumberFormatException from parseNumber
        // and IllegalArgumentException from parseGroup.
        return try {
            // NumberFormatException is a subclass of IllegalArgumentException, so number and
            // group-command errors both become failures here.
            Result.success(parseState(Json.parseToJsonElement(s)))
        } catch (e: SerializationException) {
            Result.failure(e)
        } catch (e: IllegalArgumentException) {
            Result.failure(e)
        }
    }
}
