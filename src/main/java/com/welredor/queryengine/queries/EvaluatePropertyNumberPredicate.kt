package com.welredor.queryengine.queries

import expression.PropertySource

/**
 * Compares the property, as a double, with operand using block.
 */
internal class EvaluatePropertyNumberPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val block: (Double, Double) -> Boolean,
    private val operand: Number,
) : (PropertySource?) -> Boolean {
    override fun invoke(up: PropertySource?): Boolean {
        val property = up?.getPropertyByPath(propertyPath) ?: return false
        val p = predicates.toDouble(property)
        // The property value is passed first and the operand second. A missing or non-numeric
        // property gives false.
        return p
            ?.let { block(p, operand.toDouble()) }
            ?: false
    }
}
