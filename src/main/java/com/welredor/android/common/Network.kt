package com.welredor.android.common

import com.welredor.android.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** True for an HTTP 4xx status. */
fun Int.isClientError() = this in 400..499

/** Logs [message] and the item for each emission. */
internal fun <T> Flow<T>.log(logger: Logger, message: String): Flow<T> = onEach { logger.d { "$message: $it" } }
