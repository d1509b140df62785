/*
 * Gives a plain string its own compile-time type, usually unboxed at runtime.
 */
package com.welredor.queryengine.queries

@JvmInline
value class LiteralIdentifier(val value: String)
