/*
 * Turns a message and an optional throwable into an ErrorEntity and passes it to ErrorRecorder on
 * a background coroutine. The time is taken on the calling thread, then the coroutine collects the
 * script version, platform and user id, records the entity and logs the outcome. An AtomicBoolean
 * lets only one report run at a time, so calls that arrive while one is in flight are dropped.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.internal.errorreporting.ErrorRecorder.RecordResult
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import errors.ErrorReporter
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirstOrElse
import kotlinx.coroutines.withTimeout
import app.page.PlatformProvider

internal class ErrorReporterImpl(
    private val errorRecorder: ErrorRecorder,
    private val userIdProvider: UserIdProvider,
    private val scriptProvider: ScriptProvider,
    private val platformProvider: PlatformProvider,
    private val hostAppName: String?,
    private val hostAppVersion: String?,
    private val manufacturer: String?,
    private val osVersion: String?,
    private val logger: Logger,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val currentTimeFunc: () -> Long
) : ErrorReporter {
    /**
     * This is true while a report coroutine is running, and it is shared between the guard in
     * report and the coroutine's finally block.
     */
    private val reporting = AtomicBoolean(false)

    override fun report(message: String, throwable: Throwable?) {
        // compareAndSet succeeds for only one caller while the flag is false, so two calls at the
        // same time cannot both launch.
        if (!reporting.compareAndSet(false, true)) {
            return
        }

        // The time is captured before launch so the entry shows when report was called, not when
        // the dispatcher ran the coroutine.
        val timeStamp = Date(currentTimeFunc())

        coroutineScope.launch(dispatcher) {
            try {
                // Errors from the script stream become "Error: <class>", and an empty stream
                // becomes "Not available". A timeout after 5000 ms is caught below and turned into
                // the same "Error:" form, so the entity always gets a string of at most 100
                // characters.
                val jsVersion = try {
                    withTimeout(5000L) {
                        scriptProvider.script
                            .onErrorReturn {
                                "Error: ${it::class.qualifiedName}"
                            }.awaitFirstOrElse {
                                "Not available"
                            }.let { script ->
                                // Use the last captured group when the whole script matches, otherwise the script itself
                                SourceMapPatterns.SOURCE_MAP_COMMENT_REGEX.matchEntire(script).toOption()
                                    .map { it.groupValues.last() }
                                    .getOrElse { script }
                            }.take(100)
                    }
                } catch (e: Throwable) {
                    "Error: ${e::class.qualifiedName}"
                }

                val platform = platformProvider.getPlatform()

                // The message is cut to 10240 characters, and stackTrace stays null when no
                // throwable was given. Missing device fields get placeholders, so a null
                // manufacturer with "13" gives "Manufacturer unavailable (13)".
                val entity = ErrorEntity(
                    platform = platform,
                    sdkVersion = "v1.7.2 (42)",
                    qlRuntimeVersion = null,
                    welredorJavascriptVersion = jsVersion,
                    timeStamp = timeStamp,
                    userId = userIdProvider.userId(),
                    errorMessage = message.take(10240),
                    stackTrace = throwable?.stackTraceToString(),
                    additionDetails = null,
                    hostApp = HostApp(hostAppName, hostAppVersion),
                    device = "${manufacturer ?: "Manufacturer unavailable"} (${osVersion ?: "OS version unavailable"})"
                )

                // Left carries the reason the recorder refused the entity, and each case is logged
                // with the original throwable attached.
                when (val result = errorRecorder.recordError(entity)) {
                    is Either.Left -> when (val failure = result.value) {
                        is RecordResult.Other -> logger.e(throwable) { "Could not add error to table: ${failure.e}" }
                        RecordResult.QuotaExceeded -> logger.e(throwable) { "Could not add error, error quota reached" }
                    }
                    is Either.Right -> logger.d { "Error successfully added to database" }
                }
            } catch (e: Throwable) {
                // Anything thrown while building or recording the entity is logged here instead of
                // escaping the coroutine.
                logger.e(throwable) { "Could not report error due to: $e" }
            } finally {
                // The flag is cleared whether the body succeeded or threw, so a later report can
                // pass the guard.
                reporting.set(false)
            }
        }
    }
}
