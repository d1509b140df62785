/*
 * Ties each URL to download work through an id taken from the file repository. Scheduling,
 * cancelling and status lookups all map URL to id, then id to a work name via the helper, and the
 * scheduler acts on that name. Loading reads only local data.
 */
package com.sylavel.newskit.file

import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.data.repository.repositories.FileRepository
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler
import io.reactivex.Observable

internal open class FileManagerImpl(
    private val fileRepository: FileRepository,
    private val downloadsScheduler: DownloadsScheduler,
    private val downloadsHelper: DownloadsHelper
) : FileManager {
    override fun download(url: String) {
        val id = fileRepository.getFileId(url)
        val workName = downloadsHelper.getWorkName(id)
        downloadsScheduler.schedule(workName, url)
    }

    /**
     * switchMap drops the status stream of an old work name whenever the name for the id changes,
     * and distinctUntilChanged stops a repeated name from restarting it.
     */
    override fun getDownloadStatus(url: String): Observable<DownloadStatus> =
        downloadsHelper.observeWorkName(fileRepository.getFileId(url))
            .distinctUntilChanged()
            .switchMap { downloadsScheduler.getStatus(it) }

    override fun isDownloaded(url: String): Boolean = fileRepository.exists(url)

    /**
     * A missing local copy throws here, which the rxSingle wrapper in load turns into an error on
     * the Single.
     */
    override suspend fun loadFile(url: String): SavedFile =
        fileRepository.obtain(url, source = RepositorySource.OnlyLocalData)
            ?: throw UnsupportedOperationException("File $url doesn't exist")

    override suspend fun cancel(url: String) {
        val id = fileRepository.getFileId(url)
        val workName = downloadsHelper.getWorkName(id)
        // Work is cancelled under the current name before the stored name is updated.
        downloadsScheduler.cancelWork(workName)
        downloadsHelper.updateWorkName(id)
    }

    override suspend fun deleteFile(url: String): Boolean {
        // Cancelling first stops any download for the file before the file is removed.
        cancel(url)
        return fileRepository.removeAndDeleteFile(url)
    }

    override fun updateWorkName(url: String) {
        val id = fileRepository.getFileId(url)
        downloadsHelper.updateWorkName(id)
    }
}
