package com.wd.mobile.core.ktx

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

typealias Result<T> = kotlin.Result<T>

/** Runs [block] on [dispatcher]; an exception comes back as a failed [Result] instead of being thrown. */
suspend fun <T> safeCall(dispatcher: CoroutineDispatcher, block: suspend () -> T): Result<T> =
    withContext(dispatcher) { runCatching { block() } }
