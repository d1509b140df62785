/*
 * Logs each emitted list at verbose level, header then one line per element, and passes the list
 * on unchanged.
 */
package com.welredor.android.common

import com.welredor.android.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun <T> Flow<List<T>>.log(logger: Logger, header: String) = onEach {
    logger.v { "$header:" }
    it.forEach { event -> logger.v { event.toString() } }
}
