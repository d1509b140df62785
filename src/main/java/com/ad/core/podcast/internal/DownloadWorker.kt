package com.ad.core.podcast.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obleno.core.download.PodcastDownloadCoroutine

/** The WorkManager job that downloads a podcast episode (input: url, filePath), reporting progress. */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val url = inputData.getString(KEY_URL) ?: return Result.failure()
        val filePath = inputData.getString(KEY_FILE_PATH) ?: return Result.failure()
        return PodcastDownloadCoroutine(url, this, filePath).run()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_FILE_PATH = "filePath"
    }
}
