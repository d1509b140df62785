/*
 * Watches the DAO's flow of unpublished error records and uploads each non-empty batch to the
 * error API, waiting for connectivity through the network error handler. A batch is marked
 * published when the upload succeeds or fails with a client error; any other failure leaves it
 * unpublished. publish suspends while the flow keeps emitting, and an exception from the flow ends
 * it with a log entry unless it is a cancellation.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.isClientError
import com.welredor.android.common.log
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import retrofit2.HttpException

internal class ErrorPublisher(
    private val dao: ErrorDao,
    private val api: ErrorsApi,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger,
) {
    suspend fun publish() {
        try {
            dao
                .unpublishedErrors()
                .filter { it.isNotEmpty() }
                .log(logger, "Attempting to publish errors")
                .collect { errorEntities ->
                    try {
                        val response = networkErrorHandler.retryWhenConnected {
                            api.reportError(
                                errors = errorEntities.map { errorEntity ->
                                    ErrorEntityMapper.toErrorReportBody(errorEntity)
                                },
                            )
                        }

                        if (response.isSuccessful) {
                            // The ids are spread into a vararg array so one DAO call marks the
                            // whole batch.
                            dao.setPublished(*errorEntities.map { it.id }.toLongArray())
                        } else {
                            // A non-successful response becomes an HttpException so the catch
                            // below can check its status code.
                            throw HttpException(response)
                        }
                    } catch (t: Throwable) {
                        // A client error will not succeed on a later attempt, so the errors are marked as published
                        if (t is HttpException && t.code().isClientError()) {
                            dao.setPublished(*errorEntities.map { it.id }.toLongArray())
                        }
                    }
                }
        } catch (e: Exception) {
            // Cancellation is not logged as a publishing error.
            if (e !is CancellationException) {
                logger.e(e) { "Error publishing errors" }
            }
        }
    }
}
