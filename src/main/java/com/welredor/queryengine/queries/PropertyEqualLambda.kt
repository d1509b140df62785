package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson
import expression.PropertySource

/**
 * [path] - JSON path to the property value to be compared with the value of [value].
 * [value] - Literal Json value.
 */
internal class PropertyEqualLambda(
    private val path: List<String>,
    private val value: QJson.QValue,
    private val typeConvert: Predicates,
) : (PropertySource?) -> Boolean {
    override fun invoke(source: PropertySource?): Boolean {
        // A null source never matches, not even a QNull literal. A missing property matches only
        // QNull; other literals compare against the converted value.
        if (source == null) return false

        // We want to retrieve a given property value, but it may not exist in event properties,
        // and thus might be null.
        val property = source.getPropertyByPath(path)

        // We then compare that property value with the given json value.
        return when (val json = value) {
            is QJson.QValue.QString -> typeConvert.toText(property) == json.value
            is QJson.QValue.QDouble -> typeConvert.toDouble(property) == json.value
            is QJson.QValue.QLong -> typeConvert.toDouble(property) == json.value.toDouble()
            is QJson.QValue.QBoolean -> typeConvert.toBoolean(property) == json.value
            is QJson.QValue.QNull -> property == null
            else -> throw IllegalArgumentException("invalid property type when comparing properties [$value]")
        }
    }
}
