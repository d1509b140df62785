/*
 * Describes the repository for downloaded files, addressed by URL. A file can be checked for,
 * mapped to its id, fetched or deleted.
 */
package com.sylavel.newskit.data.repository.repositories

import com.news.screens.repository.Repository
import com.sylavel.newskit.data.api.model.SavedFile
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxMaybe

interface FileRepository : Repository<SavedFile> {
    fun exists(url: String): Boolean

    fun getFileId(url: String): String

    /**
     * Returns null when nothing is fetched; isStopped lets the caller cancel, and onProgress
     * reports progress as current and total amounts.
     */
    suspend fun obtainNetworkFetch(
        id: String,
        params: Map<String, String>?,
        ignoreCached: Boolean,
        forceNetwork: Boolean,
        domain: String? = null,
        isStopped: () -> Boolean = { false },
        onProgress: (currentProgress: Long, totalProgress: Long) -> Unit = { _, _ -> }
    ): SavedFile?

    fun networkFetch(
        id: String,
        params: Map<String, String>?,
        ignoreCached: Boolean,
        forceNetwork: Boolean,
        domain: String? = null,
        isStopped: () -> Boolean = { false },
        onProgress: (currentProgress: Long, totalProgress: Long) -> Unit = { _, _ -> }
    ): Observable<SavedFile> = rxMaybe {
        // A null result completes the Maybe without a value, so the Observable completes and emits
        // nothing.
        obtainNetworkFetch(
            id, params, ignoreCached, forceNetwork, domain, isStopped, onProgress
        )
    }.toObservable()

    fun removeAndDeleteFile(url: String): Boolean
}
