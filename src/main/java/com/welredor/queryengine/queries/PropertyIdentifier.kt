/*
 * Gives a list of strings its own compile-time type, usually unboxed at runtime.
 */
package com.welredor.queryengine.queries

@JvmInline
value class PropertyIdentifier(val value: List<String>)
