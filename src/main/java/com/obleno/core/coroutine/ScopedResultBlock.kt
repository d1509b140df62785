/*
 * Runs the block on the receiver scope and returns its result unchanged.
 */
package com.obleno.core.coroutine

import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.scopedResultBlock(block: suspend CoroutineScope.() -> T) = block()
