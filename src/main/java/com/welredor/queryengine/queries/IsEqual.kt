/*
 * Compares a value with a JSON literal by the literal's kind, converting the value with Predicates
 * to text, double or boolean first.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.QJson

internal class IsEqual(
    private val literal: QJson.QValue,
    private val predicates: Predicates,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        when (val literal = literal) {
            is QJson.QValue.QString -> predicates.toText(p1) == literal.value
            is QJson.QValue.QDouble -> predicates.toDouble(p1) == literal.value
            is QJson.QValue.QLong -> predicates.toDouble(p1) == literal.value.toDouble()
            is QJson.QValue.QBoolean -> predicates.toBoolean(p1) == literal.value
            is QJson.QValue.QNull -> p1 == null
        }
}
