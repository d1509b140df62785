package com.obleno.core.coroutine

import com.obleno.common.SDKError
import com.obleno.common.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obleno.core.HttpRequest
import obleno.core.Result2
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 * Runs the request off the main thread. Success carries the pair (body, response headers) of a 2xx
 * answer; anything else fails, a bad URL with MALFORMED_URL, an HTTP error with BAD_DATA_FROM_REMOTE.
 */
suspend fun HttpRequest.executeSuspendingRequest(): Result2 = withContext(Dispatchers.IO) {
    val connection = try {
        URL(urlString).openConnection() as HttpURLConnection
    } catch (e: MalformedURLException) {
        return@withContext Result2.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.MALFORMED_URL))
    }
    try {
        connection.requestMethod = httpMethod.name
        timeout?.let { connection.connectTimeout = it; connection.readTimeout = it }
        headers?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        body?.let { bytes ->
            connection.doOutput = true
            connection.outputStream.use { it.write(bytes) }
        }
        val code = connection.responseCode
        if (code in 200..299) {
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            val responseHeaders = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(",") }
            Result2.Success(text to responseHeaders)
        } else {
            Result2.Failure(SDKError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE, "HTTP $code"))
        }
    } catch (e: Exception) {
        Result2.Failure(e)
    } finally {
        connection.disconnect()
    }
}

/** Runs the request and hands (request, result) to the callback on the calling (main) thread. */
suspend fun HttpRequest.executeRequest(callback: ((Any?, Any?) -> Unit)?) {
    val result = executeSuspendingRequest()
    callback?.invoke(this, result)
}

/** Like executeRequest; the result's success is the (body, headers) pair the API handlers read. */
suspend fun HttpRequest.executeApiRequest(callback: ((Any?, Any?) -> Unit)?) = executeRequest(callback)
