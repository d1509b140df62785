package com.news.screens.repository.persistence

import com.news.screens.repository.persistence.domain.DomainKeyProvider
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import timber.log.Timber

/**
 * Keeps each entry as one file in [directory] (the media downloads' folder), with its key, expiry
 * and etag beside the value, so downloaded files outlive the size-bounded disk cache.
 */
open class LocalFileStorageProvider(
    private val directory: File,
    private val domainKeyProvider: DomainKeyProvider
) : StorageProvider {

    private class Entry(val key: String, val value: Serializable, val expiresAt: Long, val etag: String?) : Serializable

    private fun fileOf(key: String) = File(directory, domainKeyProvider.getHashedKey(key))

    private fun entry(key: String): Entry? = fileOf(key).takeIf { it.exists() }?.let { file ->
        try {
            file.inputStream().use { ObjectInputStream(it).readObject() as Entry }
        } catch (e: Exception) {
            Timber.e(e, "Unreadable entry for '%s', removed", key)
            file.delete()
            null
        }
    }

    private fun entries(): List<Entry> = directory.listFiles().orEmpty().mapNotNull { file ->
        try {
            file.inputStream().use { ObjectInputStream(it).readObject() as? Entry }
        } catch (e: Exception) {
            null
        }
    }

    private fun Entry.expired() = expiresAt >= 0 && System.currentTimeMillis() > expiresAt

    override val entryCount: Int
        get() = directory.listFiles().orEmpty().size

    override fun exists(key: String) = fileOf(key).exists()

    override fun getEtag(key: String): String? = entry(key)?.etag

    override fun isExpired(key: String): Boolean = entry(key)?.expired() ?: true

    override fun read(key: String, acceptExpired: Boolean): String? =
        entry(key)?.takeIf { acceptExpired || !it.expired() }?.value as? String

    @Suppress("UNCHECKED_CAST")
    override fun <T : Serializable> readSerializable(key: String, acceptExpired: Boolean): T? =
        entry(key)?.takeIf { acceptExpired || !it.expired() }?.value as? T

    override fun remove(key: String) {
        fileOf(key).delete()
    }

    override fun removeAllExpiredContent() {
        entries().filter { it.expired() }.forEach { remove(it.key) }
    }

    override fun removeAllPersistedContent() {
        directory.listFiles().orEmpty().forEach { it.delete() }
    }

    override fun removeDomainContent(domain: String) {
        entries().filter { domainKeyProvider.getDomainFromKey(it.key) == domain }.forEach { remove(it.key) }
    }

    override fun write(key: String, value: Serializable, expiresAt: Long?, etag: String?) {
        directory.mkdirs()
        ObjectOutputStream(fileOf(key).outputStream()).use { it.writeObject(Entry(key, value, expiresAt ?: -1L, etag)) }
    }

    override fun write(key: String, value: String, expiresAt: Long?, etag: String?) {
        write(key, value as Serializable, expiresAt, etag)
    }
}
