/*
 * Defines how an error record is stored, with failure reported as either a full quota or any other
 * throwable, and a factory that builds the implementation from a DAO, a config source and a clock.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity

internal interface ErrorRecorder {
    sealed class RecordResult {
        data class Other(val e: Throwable) : RecordResult()
        /**
         * This is kept apart from Other so that callers can log a full quota on its own.
         */
        object QuotaExceeded : RecordResult()
    }

    suspend fun recordError(errorEntity: ErrorEntity): Either<RecordResult, Unit>

    companion object {
        internal operator fun invoke(
            errorDao: ErrorDao,
            configProvider: ConfigProvider,
            currentTimeFunc: () -> Long
        ): ErrorRecorder = ErrorRecorderImpl(errorDao, configProvider, currentTimeFunc)
    }
}
