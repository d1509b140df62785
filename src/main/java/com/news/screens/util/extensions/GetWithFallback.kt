/*
 * Builds a read-only delegate that calls getter on every read and returns fallback whenever getter
 * yields null.
 */
package com.news.screens.util.extensions

import kotlin.properties.ReadOnlyProperty

internal inline fun <T> getWithFallback(fallback: T, crossinline getter: () -> T?) =
    ReadOnlyProperty<Any, T> { _, _ -> getter() ?: fallback }
