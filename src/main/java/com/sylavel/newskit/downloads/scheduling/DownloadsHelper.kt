package com.sylavel.newskit.downloads.scheduling

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Download helper for getting the correct id of working files for download, which can be moved/removed aside.
 */
interface DownloadsHelper {
    /**
     * Observes the work name for specified [fileId].
     *
     * @param fileId the unique identifier of fetching path/file that must be corellated with workName.
     * @return the observable streamed work name or if not found the default one.
     */
    fun observeWorkName(fileId: String): Observable<String>

    /**
     * Based on [observeWorkName].
     */
    fun workNameFlow(fileId: String): Flow<String> {
        // asFlow subscribes to the Observable when collection starts and disposes it when
        // collection is cancelled. Errors from the Observable reach the collector as exceptions.
        return observeWorkName(fileId).asFlow()
    }

    /**
     * Gets the work name for specified [fileId].
     *
     * @param fileId the unique identifier of fetching path/file that must be corellated with workName.
     * @return the work name or if not found the default one.
     */
    fun getWorkName(fileId: String): String

    /**
     * Updates the work name for a specified [fileId] in preferences and returns the workName to be used.
     *
     * @param fileId the unique identifier of fetching path/file that must be corellated with workName.
     * @return the updated work name.
     */
    fun updateWorkName(fileId: String): String
}
