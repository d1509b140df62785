package com.news.screens.repository.cache

/** A cache in memory, keyed by domain and key; values expire at a time in milliseconds. */
interface MemoryCache {
    fun <T> read(domain: String, key: String, acceptExpired: Boolean): T?

    fun write(domain: String, key: String, value: Any, expiry: Long)

    /** Drops every entry. */
    fun dump()
}
