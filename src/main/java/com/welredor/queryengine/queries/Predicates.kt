package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson.QValue
import expression.PropertySource
import expression.ValueAccessor

/**
 * The accessor handles array length and indexing, type conversion and property lookup on values
 * that are not PropertySource instances, and every closure built here keeps a reference to it.
 */
class Predicates(val accessor: ValueAccessor) {

    private val eventTimePath = listOf("time")
    /**
     * Casts its input to Boolean and negates it, so a null or non-Boolean input throws
     * ClassCastException instead of yielding false.
     */
    val notBooleanId: (Any?) -> Boolean = { it: Any? -> !(it as Boolean) }


    /**
     * Looks up the path once per row and passes that one value to every predicate, so an empty
     * list yields true. A null row gives a null value, but any other row that is not a
     * PropertySource throws ClassCastException.
     */
    fun allPredicates(names: List<String>, predicates: List<(Any?) -> Boolean>): (Any?) -> Boolean = { row ->
        val source = row as PropertySource?
        val pValue = source?.getPropertyByPath(names)
        predicates.all { predicate -> predicate(pValue) }
    }

    /**
     * Uses the same lookup as allPredicates but is true once any predicate holds, so an empty list
     * yields false.
     */
    fun anyPredicate(names: List<String>, predicates: List<(Any?) -> Boolean>): (Any?) -> Boolean = { row ->
        val source = row as PropertySource?
        val pValue = source?.getPropertyByPath(names)
        predicates.any { predicate -> predicate(pValue) }
    }

    /**
     * The kind of comparison is chosen once, from the runtime type of property, and any other type
     * throws while the predicate is being built. Numbers compare as doubles, so the Int 3 matches
     * an element of 3.0.
     */
    fun <T> arrayContains(property: T): (Any?) -> Boolean {
        val comparison: (pValue: Any?) -> Boolean = when (property) {
            is String -> { pValue: Any? -> toText(pValue) == property }
            is Boolean -> { pValue: Any? -> toBoolean(pValue) == property }
            is Number -> { pValue: Any? -> toDouble(pValue) == property.toDouble() }
            else -> throw IllegalArgumentException("invalid property type $property")
        }
        // The closure receives the array value itself, not a row, and a null value yields false.
        return { collection -> if (collection != null) arrayAny(collection, comparison) else false }
    }

    /**
     * Elements are matched by their text. For an empty array, arrayAny tests null, and
     * toText(null) is null, which never equals ref, so an empty array never matches.
     */
    fun arrayContainsLitRef(ref: String): (Any?) -> Boolean = { collection ->
        if (collection != null) arrayAny(collection, { item -> toText(item) == ref }) else false
    }

    /**
     * A missing property or a non-array value yields false, and an empty array never matches, for
     * the same reason as in arrayContainsLitRef.
     */
    fun arrayContainsLitRef_(path: List<String>, ref: String): (Any?) -> Boolean =
            { row ->
                val pValue =
                        resolveProperty(row, path)
                when (pValue) {
                    null -> false
                    else -> arrayAny(pValue, { item -> toText(item) == ref })
                }
            }

    /**
     * A QNull value is rejected with IllegalArgumentException when the predicate is built, whereas
     * propertyContains_ accepts it.
     */
    fun arrayContains_(path: List<String>, property: QValue): (Any?) -> Boolean
    {
        val comparison: (pValue: Any?) -> Boolean = when (property) {
            is QValue.QNull -> throw IllegalArgumentException("invalid property type when comparing properties [$property]")
            is QValue.QString -> { pValue: Any? -> toText(pValue) == property.value }
            is QValue.QBoolean -> { pValue: Any? -> toBoolean(pValue) == property.value }
            is QValue.QDouble -> { pValue: Any? -> toDouble(pValue) == property.value }
            is QValue.QLong -> { pValue: Any? -> toDouble(pValue) == property.value.toDouble() }
        }
        return { row ->
            when (val pValue = resolveProperty(row, path)) {
                null -> false
                else -> arrayAny(pValue, comparison)
            }
        }
    }

    /**
     * Returns the non-null elements that pass predicate, in array order, or null when the accessor
     * reports no length. An empty array gives an empty list.
     */
    fun arrayFilter(row: Any?, predicate: (Any?) -> Boolean): List<Any?>? {
        val length = accessor.arrayLength(row) ?: return null
        val results = ArrayList<Any?>(length)
        for (index in 0 until length) {
            val arrayValue = accessor.arrayIndex(row, index)
            if (arrayValue != null && predicate(arrayValue)) {
                results.add(arrayValue)
            }
        }
        return results
    }

    /**
     * Each element is first converted to a PropertySource, and elements that do not convert are
     * skipped, so the aggregates only ever see objects.
     */
    fun arrayFilterObjects(row: Any?, predicate: (Any?) -> Boolean): List<PropertySource>? {
        val length = accessor.arrayLength(row) ?: return null
        val results = ArrayList<PropertySource>(length)
        for (index in 0 until length) {
            val arrayValue = accessor.arrayIndex(row, index)
            val propertyObject = if(arrayValue != null) toPropertyObject(arrayValue) else null
            if (propertyObject != null && predicate(propertyObject)) {
                results.add(propertyObject)
            }
        }
        return results
    }

    /**
     * Every element that passes predicate must also pass test, because arrayQuantifier is called
     * with false. A missing property yields false, but an array in which no element passes
     * predicate yields true.
     */
    fun arrayIntersection(path: List<String>, test: (Any?) -> Boolean, predicate: (Any?) -> Boolean = always<Any>()): (Any?) -> Boolean =
            { row ->
                when (val pValue = resolveProperty(row, path)) {
                    null -> false
                    else -> arrayQuantifier(pValue, test, predicate, false)
                }
            }

    /**
     * The predicate receives the count of non-null elements that pass test. For [1, null, 2] with
     * the default test the count is 2. A non-array value yields false.
     */
    fun arrayLength(path: List<String>, predicate: (Any?) -> Boolean, test: (Any?) -> Boolean = always<Any>()): (Any?) -> Boolean = { row ->
        val pValue = resolveProperty(row, path)
        val items = if (pValue != null) arrayFilter(pValue, test) else null
        items != null && predicate(items.size)
    }

    /**
     * Starts at negative infinity, so an array with no numeric values passes -Infinity to
     * predicate.
     */
    fun arrayMax(path: List<String>, value: List<String>, predicate: (Any?) -> Boolean, test: (Any?) -> Boolean = always<Any>()): (Any?) -> Boolean {
        return arrayAggregate(path, value, predicate, test, { acc, item -> maxOf(acc, item) }, Double.NEGATIVE_INFINITY)
    }

    fun arrayMean(path: List<String>, value: List<String>, predicate: (Any?) -> Boolean, test: (Any?) -> Boolean = always<Any?>()): (Any?) -> Boolean {
        return { row ->
            val pValue = resolveProperty(row, path)
            val items = if (pValue != null) arrayFilterObjects(pValue, test) else null
            if (items != null) {
                val numbers = items.mapNotNull { item -> toDouble(item.getProperty(value)) }
                // Kotlin's average of an empty list is NaN, so NaN reaches predicate when no
                // element has a numeric value.
                predicate(numbers.average())
            } else false
        }
    }

    fun arrayMin(path: List<String>, value: List<String>, predicate: (Any?) -> Boolean, test: (Any?) -> Boolean = always<Any?>()): (Any?) -> Boolean {
        return arrayAggregate(path, value, predicate, test, { acc, item -> minOf(acc, item) }, Double.POSITIVE_INFINITY)
    }

    /**
     * Starts at 1.0, so an array with no numeric values passes 1.0 to predicate.
     */
    fun arrayProduct(path: List<String>, value: List<String>, predicate: (Any?) -> Boolean, test: (Any?) -> Boolean = always<Any?>()): (Any?) -> Boolean {
        return arrayAggregate(path, value, predicate, test, { acc, item -> acc * item }, 1.0)
    }

    /**
     * With values 2, null and 3, the null is skipped and predicate receives 5.0. With no numeric
     * values it receives 0.0.
     */
    fun arraySum(path: List<String>, value: List<String>, predicate: (Any?) -> Boolean, test: (Any?) -> Boolean = always<Any?>()): (Any?) -> Boolean {
        return arrayAggregate(path, value, predicate, test, { acc, item -> acc + item }, 0.0)
    }

    /**
     * Is true when some element that passes predicate also passes test, because arrayQuantifier is
     * called with true. A missing property, a non-array value or no such element yields false.
     */
    fun arrayUnion(path: List<String>, test: (Any?) -> Boolean, predicate: (Any?) -> Boolean = always<Any>()): (Any?) -> Boolean =
            { row ->
                when (val pValue = resolveProperty(row, path)) {
                    null -> false
                    else -> arrayQuantifier(pValue, test, predicate, true)
                }
            }

    fun <T> always(): (Any?) -> Boolean =  { true }

    /**
     * Shared by the min, max, sum and product methods: keeps the object elements that pass test,
     * folds the number at the value path into initial with reducer, and applies predicate to the
     * result. A missing or non-array property yields false and predicate is never called.
     */
    fun arrayAggregate(path: List<String>, value: List<String>, predicate: (Any?) -> Boolean, test: (Any?) -> Boolean, reducer: (Double, Double) -> Double, initial: Double): (Any?) -> Boolean {
        return { row ->
            val pValue = resolveProperty(row, path)
            val items = if (pValue != null) arrayFilterObjects(pValue, test) else null
            if (items != null) {
                // An element whose value does not convert to a number leaves the accumulator
                // unchanged, and the fold goes on.
                val result = items.fold(initial) { acc, item ->
                    val number = toDouble(item.getProperty(value))
                    if (number != null) reducer(acc, number) else acc
                }
                predicate(result)
            } else false
        }
    }

    /**
     * Applies [test] to the values in [property] that pass [predicate]
     */
    fun arrayQuantifier(property: Any?, test: (Any?) -> Boolean, predicate: (Any?) -> Boolean, defaultValue: Boolean): Boolean {
        // A value with no array length yields false, whatever defaultValue is.
        val length = accessor.arrayLength(property) ?: return false
        for (index in 0 until length) {
            val arrayValue = accessor.arrayIndex(property, index)
            if (arrayValue == null || !predicate(arrayValue)) continue
            // Returns on the first filtered element whose test result equals defaultValue. With
            // defaultValue false and test results true then false, it returns false at the second
            // element.
            if (test(arrayValue) == defaultValue) return defaultValue
        }
        // Reached when nothing short-circuited, which includes an empty array, so "all" mode
        // returns true and "any" mode returns false on an empty array.
        return !defaultValue
    }

    /**
     * Stops at the first false predicate, and an empty list yields true.
     */
    fun <T> andList(predicates: List<(Any?) -> Boolean>): (Any?) -> Boolean = boolLoop(predicates, false)

    fun boolLoop(predicates: List<(Any?) -> Boolean>, defaultValue: Boolean): (Any?) -> Boolean = { row ->
        evaluateBoolLoop(predicates, defaultValue, row)
    }

    companion object {
        /**
         * Runs the predicates in list order and returns defaultValue as soon as one produces it,
         * so later predicates are skipped. Otherwise it returns the negation of defaultValue.
         */
        @JvmStatic
        fun evaluateBoolLoop(predicates: List<(Any?) -> Boolean>, defaultValue: Boolean, row: Any?): Boolean {
            predicates.forEach { predicate ->
                if (predicate(row) == defaultValue) return defaultValue
            }
            return !defaultValue
        }
    }

    /**
     * QNull matches only a null value, and both numeric kinds compare as doubles, so QLong 5
     * matches a value that converts to 5.0.
     */
    fun isEqual(qValue: QValue): (Any?) -> Boolean = { pValue ->
        when (qValue) {
            is QValue.QNull -> pValue == null
            is QValue.QBoolean -> toBoolean(pValue) == qValue.value
            is QValue.QDouble -> toDouble(pValue) == qValue.value
            is QValue.QLong -> toDouble(pValue) == qValue.value.toDouble()
            is QValue.QString -> toText(pValue) == qValue.value
        }
    }

    /**
     * A null value gives null text, so it never equals value.
     */
    fun isEqualLitRef(value: String):  (Any?) -> Boolean =
            { collection ->
                val pValue = toText(collection)
                pValue == value
            }

    /**
     * A value that does not convert to a number fails this predicate and the three comparisons
     * below it, whatever testValue is.
     */
    fun isGreater(testValue: Double): (Any?) -> Boolean =
            { row ->
                val pValue = toDouble(row)
                pValue != null && pValue > testValue
            }
    fun isGreaterEqual(testValue: Double):  (Any?) -> Boolean = {
        row ->
        val pValue = toDouble(row)
        pValue != null && pValue >= testValue
    }
    fun isLess(testValue: Double): (Any?) -> Boolean = { row ->
        val pValue = toDouble(row)
        pValue != null && pValue < testValue
    }
    fun isLessEqual(testValue: Double):  (Any?) -> Boolean = { row ->
        val pValue = toDouble(row)
        pValue != null && pValue <= testValue
    }
    /**
     * Negates isEqual, so a null value counts as not equal to any non-null literal.
     */
    fun isNotEqual(qValue: QValue): (Any?) -> Boolean = { pValue -> !isEqual(qValue)(pValue) }
    fun isNotEqualLitRef(value: String): (Any?) -> Boolean =
            { collection ->
                val pValue = toText(collection)
                pValue != value
            }
    /**
     * The match ignores case, and an empty testValue matches every value that has non-null text.
     */
    fun isSubstring(testValue: String): (Any?) -> Boolean = { collection ->
        val pValue = toText(collection)
        pValue != null && pValue.contains(testValue, ignoreCase = true)
    }

    fun <T> not(predicate: (Any?) -> Boolean): (Any?) -> Boolean = {
        row -> !predicate(row)
    }
    /**
     * Stops at the first true predicate, and an empty list yields false.
     */
    fun <T> orList(predicates: List<(Any?) -> Boolean>):  (Any?) -> Boolean = boolLoop(predicates, true)

    /**
     * Returns the value unchanged when it is a Boolean, and null or any other type throws
     * ClassCastException.
     */
    fun <T> id(): (Any?) -> Boolean = { it as Boolean }

    /**
     * Generic types are erased at runtime, so this cast checks only that expr is a function of one
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun ref(r: SubexpressionIdentifier): (Any?) -> Boolean = r.expr as (Any?) -> Boolean

    /**
     * Functions working with events time
     */

    fun eventTime(event: Any?): Long? {
        // Returns null when the event has no readable time, and each time predicate below decides
        // what that null means.
        val pValue = resolveProperty(event, eventTimePath)
        return toTime(pValue)
    }

    private fun eventTimeAt(path: List<String>, event: Any?): Long? {
        val pValue = resolveProperty(event, path)
        return toTime(pValue)
    }

    /**
     * Both ends are inclusive, so isBetween(10, 20) accepts both 10 and 20.
     */
    fun <T> isBetween(lower: T, upper: T): (T) -> Boolean
            where T : Comparable<T> = { value -> value >= lower && value <= upper }

    /**
     * The bounds go through toLong, so fractional bounds are truncated: timeBetween(1.9, 5) tests
     * the range 1 to 5. A missing time yields false.
     */
    fun timeBetween(lower: Number, upper: Number): (Any?) -> Boolean
        = timeBetween@{
        event -> val time = eventTime(event) ?: return@timeBetween false
            isBetween(lower.toLong(), upper.toLong())(time)
        }

    fun timeEqual(target: Number): (Any?) -> Boolean
         = timeEqual@{
        event -> val time = eventTime(event) ?: return@timeEqual false
            time == target.toLong()
        }

    /**
     * A missing time yields false here, unlike the ordered path forms such as timeGreater_.
     */
    fun timeEqual_(list: List<String>, target: Number): (Any?) -> Boolean =
        timeEqual_@{ event -> val time = eventTimeAt(list, event) ?: return@timeEqual_ false
            time == target.toLong()
        }

    fun timeGreater(target: Number): (Any?) -> Boolean = timeGreater@{
        event -> val time = eventTime(event) ?: return@timeGreater false
        time > target.toLong()
        }

    fun timeGreaterEqual(target: Number): (Any?) -> Boolean = timeGreaterEqual@{
        event -> val time = eventTime(event) ?: return@timeGreaterEqual false
        time >= target.toLong()
        }

    fun timeGreaterEqual_(list: List<String>, target: Number): (Any?) -> Boolean =
        { event -> val time = eventTimeAt(list, event)
            // if time is missing from the event, the predicate holds only when target <= 0
            time?.let { it >= target.toLong() } ?: (target.toLong() <= 0)
        }

    fun timeGreater_(list: List<String>, target: Number): (Any?) -> Boolean =
        { event -> val time = eventTimeAt(list, event)
            // if time is missing from the event, the predicate holds only when target < 0
            time?.let { it > target.toLong() } ?: (target.toLong() < 0)
        }

    fun timeLess(target: Number): (Any?) -> Boolean
         = timeLess@{ event -> val time = eventTime(event) ?: return@timeLess false
        time < target.toLong()
    }



    fun timeLessEqual(target: Number): (Any?) -> Boolean
         = timeLessEqual@{ event -> val time = eventTime(event) ?: return@timeLessEqual false
        time <= target.toLong()
    }

    fun timeLessEqual_(list: List<String>, target: Number): (Any?) -> Boolean =
        { event -> val time = eventTimeAt(list, event)
            // if time is missing from the event, the predicate holds only when target >= 0
            time?.let { it <= target.toLong() } ?: (target.toLong() >= 0)
        }

    fun timeLess_(list: List<String>, target: Number): (Any?) -> Boolean =
        { event -> val time = eventTimeAt(list, event)
            // if time is missing from the event, the predicate holds only when target > 0
            time?.let { it < target.toLong() } ?: (target.toLong() > 0)
        }

    /**
     * A missing time yields false, so an event with no time fails both timeEqual and timeNotEqual.
     */
    fun timeNotEqual(target: Number): (Any?) -> Boolean
         = timeNotEqual@{ event -> val time = eventTime(event) ?: return@timeNotEqual false
            time != target.toLong()
        }

    fun timeNotEqual_(list: List<String>, target: Number): (Any?) -> Boolean =
        timeNotEqual_@{ event -> val time = eventTimeAt(list, event) ?: return@timeNotEqual_ false
                time != target.toLong()
        }

    /**
     * Runs the automaton over the text of the resolved property, and a missing value or a value
     * with no text form yields false.
     */
    fun propertyAhoCorasickSearch(path: List<String>, fsm: FSMIdentifier): (Any?) -> Boolean = {
        row ->
        val pValue = resolveProperty(row, path)
        val matches = toText(pValue)
        matches != null && ahoCorasickSearch(fsm, matches)
    }

    fun propertyAhoCorasickSearch_(path: List<String>, fsm: FSMIdentifier): (Any?) -> Boolean = { row ->
        val source = row as PropertySource?
        val matches = toText(source?.getPropertyByPath(path))
        matches != null && ahoCorasickSearch(fsm, matches)
    }

    /**
     * An empty array never matches, because the null that arrayAny passes for it gives null text.
     */
    fun propertyContainsLitRef_(path: List<String>, reference: String): (Any?) -> Boolean = { row ->
        val source = row as PropertySource?
        val pValue = source?.getPropertyByPath(path)
        pValue != null && arrayAny(pValue, { item -> toText(item) == reference })
    }

    /**
     * QNull is allowed here and matches null elements. Since arrayAny tests null for an empty
     * array, an empty array matches QNull.
     */
    fun propertyContains_(path: List<String>, property: QValue):  (Any?) -> Boolean {
        val comparison: (pValue: Any?) -> Boolean = when (property) {
            is QValue.QNull -> { pValue: Any? -> pValue == null }
            is QValue.QString -> { pValue: Any? -> toText(pValue) == property.value }
            is QValue.QBoolean -> { pValue: Any? -> toBoolean(pValue) == property.value }
            is QValue.QDouble -> { pValue: Any? -> toDouble(pValue) == property.value }
            is QValue.QLong -> { pValue: Any? -> toDouble(pValue) == property.value.toDouble() }
        }
        return { row ->
            val source = row as PropertySource?
            val pValue = source?.getPropertyByPath(path)
            pValue != null && arrayAny(pValue, comparison)
        }
    }

    /**
     * With QNull the predicate holds when the path is missing. For the other kinds a missing value
     * converts to null and never equals the literal.
     */
    fun propertyEqual(path: List<String>, value: QValue):  (Any?) -> Boolean =
            {
                row ->
                val pValue = resolveProperty(row, path)
                when (value) {
                    is QValue.QNull -> pValue == null
                    is QValue.QBoolean -> toBoolean(pValue) == value.value
                    is QValue.QDouble -> toDouble(pValue) == value.value
                    is QValue.QLong -> toDouble(pValue) == value.value.toDouble()
                    is QValue.QString -> toText(pValue)== value.value
                }
            }

    /**
     * Goes through propertyPredicate, so a missing property yields false before any text is
     * compared.
     */
    fun propertyEqualLitRef(path: List<String>, reference: String):  (Any?) -> Boolean =
            propertyPredicate (path,
                    {
                        pValue -> val text = toText(pValue)
                        text == reference
                    })

    /**
     * A missing value gives null text, which never equals reference.
     */
    fun propertyEqualLitRef_(path: List<String>, reference: String):  (Any?) -> Boolean =
            { row ->
                @Suppress("UNCHECKED_CAST")
                val source = row as PropertySource?
                val pValue = source?.getPropertyByPath(path)
                val text = toText(pValue)
                text == reference
            }

    fun propertyEqual_(path: List<String>, property: QValue):  (Any?) -> Boolean = { row ->
        val source = row as PropertySource?
        val pValue = source?.getPropertyByPath(path)
        when (property) {
            is QValue.QNull -> pValue == null
            is QValue.QBoolean -> toBoolean(pValue) == property.value
            is QValue.QDouble -> toDouble(pValue) == property.value
            is QValue.QLong -> toDouble(pValue) == property.value.toDouble()
            is QValue.QString -> toText(pValue) == property.value
        }
    }

    /**
     * A missing or non-numeric property yields false for this comparison and the three like it
     * below.
     */
    fun propertyGreater(path: List<String>, operand: Number):  (Any?) -> Boolean =
            propertyNumberCompare(path, operand, { left, right -> left > right })

    fun propertyGreaterEqual(path: List<String>, operand: Number):  (Any?) -> Boolean =
            propertyNumberCompare(path, operand, { left, right -> left >= right })

    /**
     * For example, propertyGreaterEqual_(path, 0) holds on a row without the property, since 0.0
     * >= 0.0.
     */
    fun propertyGreaterEqual_(path: List<String>, value: Number):  (Any?) -> Boolean =
        propertyNumberCompareOrMissing(path, value, { left, right -> left >= right })

    fun propertyGreater_(path: List<String>, value: Number): (Any?) -> Boolean =
        propertyNumberCompareOrMissing(path, value, { left, right -> left > right })

    fun propertyLess(path: List<String>, operand: Number):  (Any?) -> Boolean =
            propertyNumberCompare(path, operand, { left, right -> left < right })

    fun propertyLessEqual(path: List<String>, operand: Number):  (Any?) -> Boolean =
            propertyNumberCompare(path, operand, { left, right -> left <= right })

    fun propertyLessEqual_(path: List<String>, value: Number):  (Any?) -> Boolean =
        propertyNumberCompareOrMissing(path, value, { left, right -> left <= right })

    fun propertyLess_(path: List<String>, value: Number): (Any?) -> Boolean =
        propertyNumberCompareOrMissing(path, value, { left, right -> left < right })

    /**
     * Negates the whole predicate, so a missing property is not equal to any non-null literal and
     * is equal to QNull.
     */
    fun propertyNotEqual(path: List<String>, value: QValue):  (Any?) -> Boolean =
            not<Any?>(propertyEqual(path, value))

    /**
     * A missing property yields false here, because propertyPredicate returns before the
     * comparison runs, whereas propertyNotEqual yields true.
     */
    fun propertyNotEqualLitRef(path: List<String>, reference: String):  (Any?) -> Boolean =
            propertyPredicate (path,
                    {
                        pValue ->
                        val text = toText(pValue)
                        text != reference
                    })

    /**
     * A missing value gives null text, which differs from value, so the predicate holds when the
     * path is absent.
     */
    fun propertyNotEqualLitRef_(path: List<String>, value: String):  (Any?) -> Boolean =
        { row ->
            @Suppress("UNCHECKED_CAST")
            val source = row as PropertySource?
            val pValue = source?.getPropertyByPath(path)
            val text = toText(pValue)
            text != value
        }

    fun propertyNotEqual_(path: List<String>, value: QValue):  (Any?) -> Boolean =
        not<Any?>(propertyEqual_(path, value))

    /**
     * The block receives the property value first and the operand second, so block(left, right)
     * reads as "property OP operand".
     */
    fun propertyNumberCompare(path: List<String>, operand: Number, block: (Double, Double) -> Boolean): (Any?) -> Boolean =
            {
                row ->
                val pValue = resolveProperty(row, path)
                val value = toDouble(pValue)
                if (value != null) block(value, operand.toDouble()) else false
            }

    // a missing property is compared as 0
    fun propertyNumberCompareOrMissing(path: List<String>, operand: Number, block: (Double, Double) -> Boolean): (Any?) -> Boolean =
            { row ->
                val source = row as PropertySource?
                val value = toDouble(source?.getPropertyByPath(path))
                block(value ?: 0.0, operand.toDouble())
            }

    /**
     * The block is called only with a non-null resolved value, so the blocks passed in never see
     * null.
     */
    fun propertyPredicate(path: List<String>, block: (Any?) -> Boolean):  (Any?) -> Boolean =
            {
                row ->
                val pValue = resolveProperty(row, path)
                if (pValue != null) block(pValue) else false
            }

    /**
     * Checks whether the property text contains reference, ignoring case, and a missing property
     * yields false.
     */
    fun propertySubString(path: List<String>, reference: String):  (Any?) -> Boolean =
            propertyPredicate (path,
                    {
                        pValue ->
                        val text = toText(pValue)
                        text != null && text.contains(reference, ignoreCase = true)
                    })

    fun propertySubString_(path: List<String>, reference: String):  (Any?) -> Boolean =
            { row ->
                val propertySource = row as PropertySource?
                val text = toText(propertySource?.getPropertyByPath(path))
                text != null && text.contains(reference, ignoreCase = true)
            }




    /**
     * Utility property functions
     */

    fun toBoolean(value: Any?): Boolean? =
            if (value != null) accessor.asBoolean(value) else null

    /**
     * A Number converts directly, and any other non-null value goes through the accessor, where a
     * null result means the value is not numeric.
     */
    fun toDouble(value: Any?): Double? =
            if (value is Number){
                value.toDouble()
            }
            else if (value != null) {
                accessor.asNumber(value)
            }
            else null

    fun toTime(value: Any?): Long? =
            if (value != null) accessor.asTime(value) else null

    /**
     * A PropertySource answers its own lookup, and any other non-null value is looked up by the
     * accessor.
     */
    fun resolveProperty(value: Any?, path: List<String>): Any? =
            when (value) {
                is PropertySource -> value.getProperty(path)
                null -> null
                else -> accessor.getProperty(value, path)
            }

    fun toText(value: Any?): String? =
            if (value != null) accessor.asString(value) else null

    /**
     * Unlike the other converters, a null value is passed on to accessor.asPropertyObject.
     */
    fun toPropertyObject(value: Any?): PropertySource? =
            if (value is PropertySource) value else accessor.asPropertyObject(value)


    // an empty array is checked by applying the predicate to null
    fun arrayAny(property: Any?, predicate: (Any?) -> Boolean): Boolean {
        // A value with no array length falls through to false.
        val length = accessor.arrayLength(property)
        if (length != null) {
            if (length == 0) return predicate(null)
            for (index in 0 until length) {
                val arrayValue: Any? = accessor.arrayIndex(property, index)
                if (predicate(arrayValue)) return true
            }
        }
        return false
    }

    /**
     * Walks the automaton held in fsm: sources[s] lists the characters that have a transition from
     * state s, targets[s] holds the next states in the same order, suArray[s] is the state to fall
     * back to, and teArray[s] marks a match.
     */
    fun ahoCorasickSearch(fsm: FSMIdentifier, property: String): Boolean {
        val sources = fsm.sources
        val targets = fsm.targets
        val suArray = fsm.suArray
        val teArray = fsm.teArray

        // An automaton with no states matches any text.
        if (sources.isEmpty()) {
            return true
        }
        // The text is lowercased before matching, so only lower-case characters are looked up in
        // sources.
        val lowerCaseMessage = property.lowercase()
        var currentState = 0
        for (ch in lowerCaseMessage) {
            var letterIndex = sources[currentState].indexOf(ch)
            // Follows fallback states until one has a transition for ch or the root is reached. At
            // the root the character is skipped and the state stays 0.
            while (currentState > 0 && letterIndex == -1) {
                currentState = suArray[currentState]
                letterIndex = sources[currentState].indexOf(ch)
            }
            if (letterIndex != -1) {
                currentState = targets[currentState][letterIndex]
                // Only states entered through a transition are checked, and the scan returns at
                // the first one flagged in teArray.
                if (teArray[currentState]) {
                    return true
                }
            }
        }
        return false
    }
}
