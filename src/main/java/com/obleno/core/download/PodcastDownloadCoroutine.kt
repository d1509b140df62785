/*
 * Downloads the resource at the given URL into filePath, overwriting any earlier file, and returns
 * a WorkManager result for the calling worker. Bytes are copied in 4096-byte chunks, and progress
 * is published through worker.setProgress with the keys total, fileLength and status. Status is
 * success while copying, cancel when the worker is stopped, and finish at the end. A response
 * other than 200, a stop, or any exception gives failure().
 */
package com.obleno.core.download

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.LogType
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import logging.AppLogger
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PodcastDownloadCoroutine(private val url: String, private val worker: DownloadWorker, private val filePath: String) {

    suspend fun run(): ListenableWorker.Result {
        var fileLength: Long = 0
        var total: Long = 0
        var progress: Long = 0
        // Progress is reported at most once per 102400 copied bytes, so the worker is not flooded
        // with updates on every chunk.
        val minimumProgress: Long = 100 * 1024
        var cancelled = false

        val url = URL(url)
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            urlConnection.connect()

            // HttpURLConnection gives -1 when the server sends no length, and that value is passed
            // on unchanged in every progress report.
            fileLength = urlConnection.contentLength.toLong()

            // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
            if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                return ListenableWorker.Result.failure()
            }

            // The use blocks close both streams on normal end, on break and on exception. The
            // false flag truncates any existing file.
            BufferedInputStream(urlConnection.inputStream).use { input ->
                FileOutputStream(filePath, false).use { output ->
                    worker.setProgress(workDataOf(
                        "total" to 0, "fileLength" to fileLength, "status" to "success"
                    ))

                    val data = ByteArray(4096)
                    var count: Int = 0
                    // Each read returns up to 4096 bytes, or -1 at end of stream, which ends the
                    // loop.
                    while (input.read(data, 0, data.size).also { count = it } != -1) {
                        total += count.toLong()
                        progress += count.toLong()
                        output.write(data, 0, count)

                        if(!worker.isStopped()) {
                            if (progress >= minimumProgress) {
                                // Subtracting the threshold instead of zeroing keeps any surplus.
                                // For example, 102400 + 1000 bytes gives one report and carries
                                // 1000 bytes toward the next.
                                progress -= minimumProgress

                                worker.setProgress(
                                    workDataOf(
                                        "total" to total,
                                        "fileLength" to fileLength,
                                        "status" to "success"
                                    )
                                )
                            }
                        } else {
                            // The cancel report is sent at once, whatever the threshold, with the
                            // bytes already written to filePath.
                            worker.setProgress(
                                workDataOf(
                                    "total" to total,
                                    "fileLength" to fileLength,
                                    "status" to "cancel"
                                )
                            )
                            cancelled = true
                            break
                        }
                    }

                    // Flush to write all buffers to the disk.
                    output.flush()
                }
            }

            if (cancelled) {
                // A stopped download returns failure after the streams are closed, and no finish
                // report is sent.
                return ListenableWorker.Result.failure()
            }

            worker.setProgress(workDataOf(
                "total" to total, "fileLength" to fileLength, "status" to "finish"
            ))

            urlConnection.disconnect()

            return ListenableWorker.Result.success()

        } catch (e: IOException) {
            AppLogger.log(LogType.e, "DownloadWorker", "i/o exception downloading podcast ${e}")
            return ListenableWorker.Result.failure()
        } catch (e: Exception) {
            AppLogger.log(LogType.e, "DownloadWorker", "exception downloading podcast ${e}")
            return ListenableWorker.Result.failure()
        } finally {
            // This runs on every exit, including the early non-200 return and the exception paths.
            urlConnection?.disconnect()
        }
    }
}
