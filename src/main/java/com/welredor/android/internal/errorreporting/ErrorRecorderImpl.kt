/*
 * Stores an error through the DAO while enforcing a quota read from the SDK configuration.
 * recordError waits for the first configuration value, takes the quota window's start from the
 * injected clock, and passes it to the DAO with the limit. Any exception becomes
 * RecordResult.Other, and a null DAO result becomes QuotaExceeded.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.flatMap
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.rx2.awaitFirstOrElse
import java.util.Date
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

internal class ErrorRecorderImpl(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long
) : ErrorRecorder {
    override suspend fun recordError(entity: ErrorEntity): Either<ErrorRecorder.RecordResult, Unit> {
        return Either.catch {
            // If the configuration stream completes with no value, this throws, and Either.catch
            // turns it into Other.
            val config = configProvider.configuration.awaitFirstOrElse { throw NoSuchElementException("Missing SDK configuration") }

            // The window start is now minus the period, for example 10,000,000 ms minus 3600 s
            // (3,600,000 ms) gives 6,400,000 ms.
            val fromDate = Date(
                currentTimeFunc() - TimeUnit.MILLISECONDS.convert(config.errorQuotaPeriodInSeconds.toLong(), TimeUnit.SECONDS)
            )
            errorDao.cullAndAttemptToReportError(entity, fromDate, config.errorQuotaLimit)
        }
            .mapLeft { ErrorRecorder.RecordResult.Other(it) }
            .flatMap {
                // A null DAO result is reported as QuotaExceeded.
                if (it == null) {
                    Either.Left(ErrorRecorder.RecordResult.QuotaExceeded)
                } else {
                    Either.Right(Unit)
                }
            }
    }
}
