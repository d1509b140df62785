/*
 * Downloads a remote URL into the persistence manager's file cache directory and records it as a
 * SavedFile with an etag and expiry. obtainNetworkFetch sends a request carrying the stored etag
 * unless forced, streams the body into a temp_-prefixed file through writeFile, then saveTempFile
 * renames it to its final name and store caches the record on disk and in memory. networkListFetch
 * runs one such fetch per URL concurrently on backgroundDispatcher. exists, diskFetch, store and
 * removeAndDeleteFile all key entries through getFileId, so lookups match what was stored.
 */
package com.sylavel.newskit.data.repository.repositories

import android.util.Base64
import androidx.annotation.WorkerThread
import com.news.screens.errors.filesystem.NotEnoughSpaceException
import com.news.screens.errors.network.ResponseWithoutBodyException
import com.news.screens.repository.BaseRepository
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.util.extensions.copyTo
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A repository that is able to fetch a URL from an online location and store the contents
 * in the local file cache directory.
 */
open class FileRepositoryImpl(
    appConfig: NKAppConfig,
    memoryCache: MemoryCache,
    network: Network,
    parser: SavedFileParser,
    persistenceManager: PersistenceManager,
    timeProvider: TimeProvider,
    domain: String
) :
    BaseRepository<SavedFile>(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, domain),
    FileRepository {

    companion object {
        /**
         * The default time duration in age to store the data to disk.
         * This duration can be overridden by the headers info.
         */
        protected const val DEFAULT_MAX_AGE_SECONDS: Long = 100
        protected const val FILE_DELIMITER = "/"
        protected const val EXTENSION_DELIMITER = "."
        /**
         * Marks the in-progress download so a partial file never takes the final name.
         */
        protected const val TEMP_PREFIX = "temp_"
    }

    /**
     * Open so a subclass can run list fetches on another dispatcher.
     */
    open val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

    open val defaultMaxAgeSeconds: Long = DEFAULT_MAX_AGE_SECONDS

    override fun getEndpointType(): EndpointType = EndpointType.FILE

    override fun getFileId(url: String): String {
        return if (url.contains(EXTENSION_DELIMITER)) {
            Base64.encodeToString(getFileName(url).toByteArray(), Base64.NO_WRAP).replace("=", "")
        } else {
            url
        }
    }

    override fun createMemoryId(id: String, params: Map<String, String>?): String {
        // The params are ignored, so a URL gets the same memory slot whatever params accompany it.
        return EndpointType.FILE.toString() + FILE_DELIMITER + getFileId(id)
    }

    override fun exists(url: String): Boolean {
        return persistenceManager.exists(domain, EndpointType.FILE, getFileId(url))
    }

    /**
     * Generate a file from the url
     */
    open fun getDestinationFile(url: String, temporary: Boolean): File {
        // The temp and final files sit in the same directory and differ only by TEMP_PREFIX, which
        // lets saveTempFile move one to the other with a rename.
        val fileName = if (temporary) TEMP_PREFIX + getFileName(url) else getFileName(url)
        return File(persistenceManager.fileCacheDirectory, fileName)
    }

    open fun getFileName(url: String): String {
        return url.substringAfterLast(FILE_DELIMITER)
    }

    override suspend fun networkFetch(
        id: String,
        params: Map<String, String>?,
        ignoreCached: Boolean,
        forceNetwork: Boolean,
        domain: String
    ): SavedFile? {
       return obtainNetworkFetch(id, params, ignoreCached, forceNetwork, domain)
    }

    override suspend fun obtainNetworkFetch(
        id: String,
        params: Map<String, String>?,
        ignoreCached: Boolean,
        forceNetwork: Boolean,
        domain: String?,
        isStopped: () -> Boolean,
        onProgress: (currentProgress: Long, totalProgress: Long) -> Unit
    ): SavedFile? {
        val useDomain = domain ?: this.domain
        val fileId = getFileId(id)
        // Unless forceNetwork is set, the stored etag for this file id goes with the request so
        // the server can answer 304.
        val response = if (!forceNetwork) {
            val etag = persistenceManager.readEtag(useDomain, getEndpointType(), fileId)
            network.getHttpResponse(id, etag)
        } else
            network.getHttpResponse(id)

        // Null is returned only when ignoreCached is set and the server answered 304; in every
        // other case a body is required, and its absence throws ResponseWithoutBodyException.
        return if (!ignoreCached || response.code != 304) {
            response.body?.let { inputStream ->
                val responseLength = response.contentLength

                // Space is checked against the declared length before writing; on failure the
                // stream is closed here because writeFile never receives it.
                if (persistenceManager.isEnoughSpace(responseLength)) {
                    val tempFile = getDestinationFile(id, true)

                    val filedStored = writeFile(tempFile, inputStream) { progress ->
                        onProgress.invoke(progress, responseLength)
                    }

                    // A stop requested during the copy discards the result and leaves the temp
                    // file on disk, which removeAndDeleteFile also clears.
                    if (isStopped.invoke()) return null
                    if (filedStored && tempFile.exists() && tempFile.canRead()) {
                        val data = SavedFile()
                        data.onlineURL = id
                        // If the rename fails, localFile points at the temp file instead.
                        data.localFile = saveTempFile(id, tempFile)
                        val (etag, expiration) = getEtagExpiration(response.headers, "",
                            defaultMaxAgeSeconds
                        )
                        store(data, etag, expiration, params, useDomain)
                        return data
                    }
                    return null
                } else {
                    inputStream.close()
                    throw NotEnoughSpaceException()
                }
            } ?: throw ResponseWithoutBodyException()
        } else null
    }

    @WorkerThread
    open fun writeFile(
        file: File,
        inputStream: InputStream,
        onProgress: ((progress: Long) -> Unit) = {}
    ): Boolean {
        // Both streams are closed by use, and any exception is logged and reported as false, so
        // the caller returns null instead of failing.
        try {
            inputStream.use {
                FileOutputStream(file).use { fileOutputStream ->
                    inputStream.copyTo(fileOutputStream, onProgress = { progress -> onProgress(progress) })
                }
            }
            return true
        } catch (e: Exception) {
            Timber.e(e)
        }
        return false
    }

    override fun removeAndDeleteFile(url: String): Boolean {
        val tempFile = getDestinationFile(url, true)
        // The temp file is deleted first so an interrupted download does not linger after removal.
        tempFile.delete()

        val savedFile = getDestinationFile(url, false)

        persistenceManager.remove(domain, EndpointType.FILE, getFileId(url))

        // The result reflects only whether the final file was deleted, not the temp file or the
        // cache record.
        return savedFile.delete()
    }


    open fun saveTempFile(url: String, tempFile: File): File {
        val destinationFile = getDestinationFile(url, false)
        return if (tempFile.renameTo(destinationFile)) destinationFile else tempFile
    }

    override fun diskFetch(id: String, acceptExpired: Boolean, params: Map<String, String>?, domain: String): SavedFile? {
        // The URL is turned into its file id so the disk lookup uses the key that store wrote.
        return super.diskFetch(getFileId(id), acceptExpired, params, domain)
    }

    // The id is already the full url of the file
    override fun createUrl(id: String, params: Map<String, String>?): String {
        return id
    }

    override fun store(
        file: SavedFile,
        etag: String,
        expirationInDays: Long,
        params: Map<String, String>?,
        domain: String
    ) {
        val urlParam = file.onlineURL

        // An empty onlineURL would give no usable key, so it is rejected with
        // IllegalStateException.
        if (urlParam.isNotEmpty()) {
            val fileId = getFileId(urlParam)
            persistenceManager.cache(domain, EndpointType.FILE, fileId, file, etag, expirationInDays)
            // The etag is kept in memory under the file id plus ETAG_SUFFIX, beside the record
            // itself.
            memoryCache.write(domain, "$fileId$ETAG_SUFFIX", etag, expirationInDays)
            memoryCache.write(domain, fileId, file, expirationInDays)
        } else {
            throw IllegalStateException("Store called with empty onlineURL")
        }
    }

    /**
     * Fetches all files concurrently and returns the ones that were fetched.
     */
    override suspend fun networkListFetch(ids: List<String>, params: Map<String, String>?, forceNetwork: Boolean, domain: String): List<SavedFile> {
        // Every fetch passes ignoreCached as true, so 304 answers become null and mapNotNull drops
        // them; an exception from any one fetch leaves withContext and cancels the rest.
        return withContext(backgroundDispatcher) {
            ids.map { id ->
                async {
                    obtainNetworkFetch(id, params, true, forceNetwork, domain)
                }
            }.mapNotNull { it.await() }
        }
    }
}
