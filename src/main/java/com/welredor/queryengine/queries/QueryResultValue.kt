/*
 * Holds a query result as either a Boolean or a Number, each convertible to the other; the
 * companion invoke overloads pick the variant by argument type.
 */
package com.welredor.queryengine.queries

sealed interface QueryResultValue {
    fun asBoolean(): Boolean
    fun asNumber(): Number

    @JvmInline
    value class BooleanResult(val value: Boolean) : QueryResultValue {
        override fun asBoolean(): Boolean = value
        /**
         * true becomes Int 1 and false becomes Int 0.
         */
        override fun asNumber(): Number = if (value) 1 else 0
    }

    @JvmInline
    value class NumberResult(val value: Number) : QueryResultValue {
        /**
         * Compares as Double, so 0, 0L, 0.0 and -0.0 give false, while NaN gives true.
         */
        override fun asBoolean(): Boolean = value.toDouble() != 0.0
        override fun asNumber(): Number = value
    }

    companion object {
        operator fun invoke(value: Boolean): QueryResultValue = BooleanResult(value)
        operator fun invoke(value: Number): QueryResultValue = NumberResult(value)
    }
}
