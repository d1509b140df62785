package com.news.screens.repository.persistence.domain

/** Makes the storage keys of cached content; a key starts with its domain. */
interface DomainKeyProvider {
    fun getDomainFromKey(key: String): String
    fun getHashedKey(key: String): String
    fun makeCacheKey(domain: String, type: String, key: String): String
}
