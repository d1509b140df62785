package com.news.screens.repository.persistence

import com.news.screens.repository.persistence.disklru.DiskLruCache
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Implementation of a DiskCache.
 *
 * @param  directory   - The directory location of the cache
 * @param  maxSize     - The maximum size of the cache, in bytes
 * @param  valueCount  - The maximum number of values per key (default = 3: content, expiration date and etag)
 */
open class DiskCacheImpl(
    open val directory: File,
    open val maxSize: Long,
    open val valueCount: Int = 3
) : DiskCache {

    /**
     * Opened once on first use; an IOException leaves it null, so every member below falls back to
     * null, an empty set, 0 or false.
     */
    open val diskLruCache: DiskLruCache? by lazy {
        try {
            DiskLruCache.open(directory, 1, valueCount, maxSize)
        } catch (e: IOException) {
            Timber.e("Failed to init DiskLruCache: ${e.message}")
            null
        }
    }

    /**
     * Evaluated once, when the object is built, which forces the open above.
     */
    override val entryIds: Set<String> get() = diskLruCache?.entryIds ?: setOf()
    override fun edit(key: String): DiskLruCache.Editor? = diskLruCache?.edit(key)
    override fun get(key: String): DiskLruCache.Snapshot? = diskLruCache?.get(key)
    override val entryCount: Int get() = diskLruCache?.entryCount ?: 0
    override fun remove(key: String): Boolean = diskLruCache?.remove(key) ?: false
}
