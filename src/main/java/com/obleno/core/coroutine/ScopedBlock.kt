/*
 * Calls the block with the receiver scope, changing no dispatcher or context.
 */
package com.obleno.core.coroutine

import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.scopedBlock(block: suspend CoroutineScope.() -> T) = block()
