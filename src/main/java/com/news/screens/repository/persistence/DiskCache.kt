package com.news.screens.repository.persistence

import com.news.screens.repository.persistence.disklru.DiskLruCache

/** The disk cache that [DiskLruStorageProvider] keeps its entries in. */
interface DiskCache {
    val entryIds: Set<String>
    val entryCount: Int
    fun edit(key: String): DiskLruCache.Editor?
    operator fun get(key: String): DiskLruCache.Snapshot?
    fun remove(key: String): Boolean
}
