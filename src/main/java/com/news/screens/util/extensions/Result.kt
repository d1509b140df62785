/*
 * Runs a suspending block and wraps its outcome in a SuspendableResult whose error type is
 * Throwable.
 */
package com.news.screens.util.extensions

import com.github.kittinunf.result.coroutines.SuspendableResult

suspend fun <T> resultOf(block: suspend () -> T): SuspendableResult<T, Throwable> = 
    SuspendableResult.of{ block() }
