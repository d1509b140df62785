package com.welredor.android.common

import com.welredor.android.logging.Logger
import io.reactivex.Single

/** Logs [message] of the value when developer mode is on. */
internal fun <T> Single<T>.printDeveloperMessageOnSuccess(logger: Logger, message: (T) -> String): Single<T> =
    doOnSuccess { logger.d { message(it) } }

/** Logs a failure of [action]. */
internal fun <T> Single<T>.printDeveloperMessageOnError(logger: Logger, action: String): Single<T> =
    doOnError { logger.e(it) { "Error $action" } }
