/*
 * Supplies DownloadWorker instances through WorkerProvider, each built with the provider's
 * FileRepository.
 */
package com.sylavel.newskit.downloads.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.sylavel.newskit.data.repository.repositories.FileRepository
import com.sylavel.newskit.downloads.provider.WorkerProvider

class DownloadWorkerProvider(
    private val fileRepository: FileRepository
) : WorkerProvider {
    /**
     * Returns DownloadWorker's canonical name, throwing if there is none.
     */
    override val canonicalName: String
        get() = DownloadWorker::class.java.canonicalName
            ?: throw IllegalStateException()

    override fun provide(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
        return DownloadWorker(appContext, workerParameters, fileRepository)
    }
}
