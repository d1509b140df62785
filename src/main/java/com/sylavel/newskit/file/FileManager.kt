package com.sylavel.newskit.file

import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.rxSingle

/**
 * The general interface, defining the interaction with files on the device.
 */
interface FileManager {
    /**
     * Downloads a file, based on the provided URI.
     * The URI should be direct link to the file.
     * It's then downloaded to the device and saved in the repository, and can later be retrieved with the [load] method.
     *
     * This operation is asynchronous and will be reflected in the [getDownloadStatus] flow.
     *
     * @param url URI to the file to download.
     */
    fun download(url: String)

    /**
     * Returns a flow of progress for the given file.
     * Use predefined string constants for monitoring the result.
     *
     * @param url URI to the file to download.
     *
     * @return An observable stream that emits status updates for the download action.
     */
    fun getDownloadStatus(url: String): Observable<DownloadStatus>

    /**
     * Returns the contents of a file, previously downloaded from the provided URI.
     *
     * If the file is not yet downloaded or a provided URI is invalid, an error will be returned via the observable.
     *
     * @param url URI to the file to download.
     *
     * @return A single stream that emits the saved file.
     */
    fun load(url: String): Single<SavedFile> = rxSingle { loadFile(url) }

    /**
     * Suspending way of loading a file previously downloaded from the provided URI.
     *
     * @param url URI to the file to download.
     *
     * @return The saved file.
     */
    suspend fun loadFile(url: String): SavedFile

    /**
     * Checks if the file was downloaded previously.
     *
     * @param url URI to the file to download.
     *
     * @return True if the file is present in the repository, false otherwise.
     */
    fun isDownloaded(url: String): Boolean

    /**
     * Deletes a file, if it exists.
     * Note that any ongoing download jobs for the file in are cancelled.
     *
     * @param url URI to the file to delete.
     *
     * @return operation status.
     */
    fun delete(url: String): Single<Boolean> = rxSingle { deleteFile(url) }

    /**
     * Deletes a file, if it exists, using a suspendable method.
     * Note that any ongoing download jobs for the file in are cancelled.
     * With a coroutines context, this method should be preferred over [delete]
     *
     * @param url URI to the file to delete.
     *
     * @return operation status.
     */
    suspend fun deleteFile(url: String): Boolean

    /**
     * Cancels ongoing download job for the specified file.
     *
     * If the job is currently running, it will be stopped.
     * The job will not be started again unless explicitly requested again via the [download] method.
     *
     * @param url The uri of file.
     */
    suspend fun cancel(url: String)

    /**
     * Updates the work name stored for the given file.
     *
     * @param url The uri of file.
     */
    fun updateWorkName(url: String)

    /**
     * Returns a flow of progress for the given file.
     * Use predefined string constants for monitoring the result.
     *
     * @param url URI to the file to download.
     *
     * @return A Flow that emits status updates for the download action.
     */
    fun getDownloadStatusFlow(url: String): Flow<DownloadStatus> = getDownloadStatus(url).asFlow()
}
