/*
 * Creates an unsynchronized lazy value, whose behaviour is undefined when several threads read it.
 */
package com.news.screens.util.extensions

import kotlin.LazyThreadSafetyMode

internal fun <T> lazyNotThreadSafe(initializer: () -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE, initializer)
