package com.news.screens.repository.persistence

import java.io.Serializable

/** Persistent key-value storage of content with an expiry time and an ETag per entry. */
interface StorageProvider {
    val entryCount: Int
    fun exists(key: String): Boolean
    fun getEtag(key: String): String?
    fun isExpired(key: String): Boolean
    fun read(key: String, acceptExpired: Boolean): String?
    fun <T : Serializable> readSerializable(key: String, acceptExpired: Boolean): T?
    fun remove(key: String)
    fun removeAllExpiredContent()
    fun removeAllPersistedContent()
    fun removeDomainContent(domain: String)
    fun write(key: String, value: Serializable, expiresAt: Long?, etag: String?)
    fun write(key: String, value: String, expiresAt: Long?, etag: String?)
}
