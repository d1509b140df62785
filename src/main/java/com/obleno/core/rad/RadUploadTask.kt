/*
 * POSTs one upload batch's body synchronously with a 3000 timeout and settles the batch by
 * response code. 2xx and 4xx remove the batch and its events. A 5xx either counts a retry or, at
 * the retry limit, discards the batch. Any other code leaves the batch in place, and job is
 * cleared whatever the outcome.
 */
package com.obleno.core.rad

import logging.AppLogger
import app.rad.RadEventStore
import app.rad.RadUploadBatch
import app.rad.UploadSessionManager
import com.obleno.common.Utils
import com.obleno.common.log.LogType

class RadUploadTask(private val uploadBatch: RadUploadBatch) {
  operator fun invoke() {
    val responseCode = Utils.synchronousApiCallWithStatus(
      uploadBatch.url,
      Utils.HttpMethodEnum.POST,
      UploadSessionManager.httpHeaders,
      uploadBatch.body.toByteArray(Charsets.UTF_8),
      3000,
      UploadSessionManager.redirectCount
    )

    for (headerEntry in UploadSessionManager.httpHeaders) {
      AppLogger.log(LogType.v, "RadUploadAudioSession", "Header: ${headerEntry.key} -> ${headerEntry.value}")
    }

    // 4xx is final: the events are logged as "drop" and discarded rather than retried.
    if ((responseCode in 200..299) || (responseCode in 400..499)) {
      if ((responseCode in 200..299)) {
        UploadSessionManager.logAnalytics(uploadBatch.url, uploadBatch.events.size, "ok")
      } else {
        UploadSessionManager.logAnalytics(uploadBatch.url, uploadBatch.events.size, "drop")
      }
      UploadSessionManager.uploadSessions.remove(uploadBatch)
      RadEventStore.removeEventsList(uploadBatch.events)
      AppLogger.log(LogType.d, "RadUploadAudioSessions", "HTTP status:$responseCode ${uploadBatch.body}")
    } else if (responseCode >= 500) {
      AppLogger.log(LogType.e, "RadUploadAudioSessions error", "HTTP status:$responseCode")
      // Records the failure time in seconds, not milliseconds.
      uploadBatch.lastAttemptTime = Utils.getCurrentTimeMillis() / 1000
      // With a limit of 3, failures at retryCount 0, 1 and 2 log "retry"; the failure at 3 logs
      // "fail" and discards.
      if (uploadBatch.retryCount == UploadSessionManager.retryCount) {
        UploadSessionManager.logAnalytics(uploadBatch.url, uploadBatch.events.size, "fail")
        RadEventStore.removeEventsList(uploadBatch.events)
        UploadSessionManager.uploadSessions.remove(uploadBatch)
      } else {
        UploadSessionManager.logAnalytics(uploadBatch.url, uploadBatch.events.size, "retry")
        uploadBatch.retryCount++
      }
    } else {
      AppLogger.log(LogType.e, "RadUploadAudioSessions", "HTTP status 100?:$responseCode")
    }

    uploadBatch.job = null
  }
}
