/*
 * Runs the block on a dispatcher built from a new main-looper Handler on each call, suspending the
 * caller until it returns.
 */
package com.obleno.core.coroutine

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun <T> mainThreadBlock(block: suspend CoroutineScope.() -> T) =
    withContext(Handler(Looper.getMainLooper()).asCoroutineDispatcher("MainThreadHandlerDispatcher")) {
        block()
    }
