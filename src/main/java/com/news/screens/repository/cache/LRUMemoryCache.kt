/*
 * Stores values in an LRU cache under a domain-key string with an expiry timestamp, and reads drop
 * expired entries unless the caller accepts them.
 */
package com.news.screens.repository.cache

import android.annotation.SuppressLint
import android.util.LruCache
import com.news.screens.util.time.TimeProvider

@SuppressLint("NewApi")
open class LRUMemoryCache(val memoryCacheSize: Int, val time: TimeProvider) : MemoryCache {

    open val lruCache: LruCache<String, Pair<Long, Any>> by lazy { LruCache(memoryCacheSize * 1024 * 1024) }

    override fun dump() = lruCache.evictAll()

    override fun <T> read(domain: String, key: String, acceptExpired: Boolean): T? {
        val pair = lruCache.snapshot()["$domain-$key"]
        // Expiry is inclusive: with expiry 1000, a read at time 1000 still returns the value.
        return pair?.run { if (acceptExpired || time.currentTimeMillis <= first) second as T else null }
    }

    override fun write(domain: String, key: String, value: Any, expiry: Long) {
        lruCache.put("$domain-$key", expiry to value)
    }
}
