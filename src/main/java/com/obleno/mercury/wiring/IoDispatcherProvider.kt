/*
 * Always returns Dispatchers.IO, the coroutine dispatcher for blocking I/O.
 */
package com.obleno.mercury.wiring

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatcherProvider : () -> CoroutineDispatcher {
    override operator fun invoke(): CoroutineDispatcher = Dispatchers.IO
}
