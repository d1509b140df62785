/*
 * Gives event identifiers their own type, usually stored as a plain String at runtime.
 */
package com.welredor.queryengine.queries

@JvmInline
public value class EventIdentifier(public val value: String)
