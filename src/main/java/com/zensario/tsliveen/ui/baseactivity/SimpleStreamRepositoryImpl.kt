/*
 * Fetches a live video response by passing every field of the request bundle to the stream
 * service, and turns the outcome into a Result instead of letting most exceptions escape.
 */
package com.zensario.tsliveen.ui.baseactivity

import com.wd.mobile.core.domain.common.Result
import com.wd.mobile.core.domain.common.errors.DataError
import com.wd.mobile.core.domain.simplestream.SimpleStreamRepository
import com.wd.mobile.core.domain.simplestream.SimpleStreamRequestBundle
import com.wd.mobile.core.domain.simplestream.SimpleStreamResponse
import com.wd.mobile.core.domain.simplestream.SimpleStreamService

import java.io.InterruptedIOException
import kotlin.coroutines.cancellation.CancellationException

private const val TAG = "SimpleStreamService"

class SimpleStreamRepositoryImpl(
    private val simpleStreamService: SimpleStreamService
): SimpleStreamRepository {
    override suspend fun getLiveVideo(bundle: SimpleStreamRequestBundle): Result<SimpleStreamResponse,
            DataError> {

        return try {
            val response = simpleStreamService.getLiveVideoURI(
                stationId = bundle.stationId,
                buildNumber = bundle.buildNumber,
                deviceId = bundle.deviceId,
                appName = bundle.appName,
                androidVersion = bundle.androidVersion,
                appBundleId = bundle.appBundleId,
                maxDuration = bundle.maxDuration,
                minDuration = bundle.minDuration,
                userAgent = bundle.userAgent,
                gdprFlag = bundle.gdprFlag,
                gdprString = bundle.gdprString,
                sessionIdForLifecycle = bundle.sessionIdForLifecycle,
                showTitle = bundle.showTitle,
                appVersion = bundle.appVersion
            )
            Result.Success(response)
        }catch (e: InterruptedIOException) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so socket read and
            // connect timeouts land here as a timeout error.
            Result.Error(DataError.Network.REQUEST_TIMEOUT)
        } catch (e: CancellationException) {
            // Coroutine cancellation must propagate to the caller; this catch has to stay before
            // the generic Exception catch, since CancellationException is itself an Exception and
            // would otherwise be swallowed.
            throw e
        } catch (e: Exception){
            // Every other failure is reported as an unknown network error.
            Result.Error(DataError.Network.UNKNOWN)
        }
    }
}
