/*
 * Stores string or serialized values in a DiskCache, where each entry has three slots: the value,
 * an expiration time in milliseconds as text, and an etag. Writes open an editor, fill all three
 * slots and commit. Reads first check that the entry exists and, unless expired data is accepted,
 * that its stored time has not passed according to the TimeProvider. Bulk removals choose keys
 * from the cache's entry ids, either by expiry or by the domain that the DomainKeyProvider
 * extracts from each key, and they log IOExceptions from single removals instead of propagating
 * them.
 */
package com.news.screens.repository.persistence

import com.news.screens.repository.persistence.disklru.DiskLruCache
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.util.time.TimeProvider
import timber.log.Timber
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

open class DiskLruStorageProvider(
    val diskCache: DiskCache,
    val time: TimeProvider,
    val domainKeyProvider: DomainKeyProvider
) : StorageProvider {

    override fun exists(key: String) = diskCache[key] != null
    override val entryCount get() = diskCache.entryCount
    /**
     * An etag written as null is stored as an empty string, so an empty slot is turned back into
     * null here.
     */
    override fun getEtag(key: String): String? =
        diskCache[key]
            ?.getString(ETAG_KEY)
            ?.let { if (it.isNullOrEmpty()) null else it }

    override fun isExpired(key: String): Boolean {
        // A missing entry or a missing expiration slot counts as expired. Writes without an expiry
        // store -1, so for any non-negative current time such entries read as expired.
        val expiration = diskCache[key]?.getString(EXPIRATION_KEY) ?: return true
        return try {
            time.currentTimeMillis > expiration.toLong()
        } catch (e: NumberFormatException) {
            Timber.e("Error parsing expiration date: ${e.message}")
            true
        }
    }

    override fun read(key: String, acceptExpired: Boolean): String? =
        if (exists(key) && (acceptExpired || !isExpired(key)))
            diskCache[key]
                ?.getString(VALUE_KEY)
        else null

    override fun <T : Serializable> readSerializable(key: String, acceptExpired: Boolean): T? =
        if (exists(key) && (acceptExpired || !isExpired(key))) {
            val snapshot: DiskLruCache.Snapshot? = diskCache[key]
            try {
                // The cast to T is unchecked, so a stored object of another type fails where the
                // caller uses it, not here; use closes the stream either way.
                snapshot?.let { it.getInputStream(VALUE_KEY).use { input -> ObjectInputStream(input).readObject() as T } }
            } catch (e: Exception) {
                // Only incompatible class data is dropped, and the entry is removed so later reads
                // do not hit the same error. Any other exception, including I/O errors, is
                // rethrown.
                when (e) {
                    is InvalidClassException,
                    is ClassNotFoundException -> {
                        Timber.e("Exception parsing serializable: ${e.message}")
                        Timber.w("Entry for key '$key' will be removed!")
                        diskCache.remove(key)
                    }
                    else -> throw e
                }
                null
            }
        } else null

    override fun remove(key: String) {
        try {
            diskCache.remove(key)
        } catch (e: IOException) {
            Timber.e("Exception removing: ${e.message}")
        }
    }

    override fun removeAllExpiredContent() {
        // filter builds a new list first, so removing entries does not change the collection being
        // iterated.
        diskCache.entryIds
            .filter { isExpired(it) }
            .forEach {
                try {
                    diskCache.remove(it)
                } catch (e: IOException) {
                    Timber.e("Error removing $it: ${e.message}")
                }
            }
    }

    override fun removeAllPersistedContent() {
        diskCache.entryIds
            .toSet()    // Iterate over a copy of the Set
            .forEach {
                try {
                    diskCache.remove(it)
                } catch (e: IOException) {
                    Timber.e("Error removing $it: ${e.message}")
                }
            }
    }

    override fun removeDomainContent(domain: String) {
        diskCache.entryIds
            .filter { domainKeyProvider.getDomainFromKey(it) == domain }
            .forEach {
                try {
                    diskCache.remove(it)
                } catch (e: IOException) {
                    Timber.e("Error removing $it: ${e.message}")
                }
            }
    }

    override fun write(key: String, value: Serializable, expiresAt: Long?, etag: String?) {
        // When edit returns null, nothing is written and no exception is raised.
        diskCache.edit(key)?.let { editor ->
            try {
                ObjectOutputStream(editor.newOutputStream(VALUE_KEY)).writeObject(value)
            } catch (e: Exception) {
                // Aborting keeps a half-written value from being committed, and the original error
                // still reaches the caller.
                editor.abort()
                throw e
            }
            editor.set(EXPIRATION_KEY, (expiresAt ?: -1L).toString())
            editor.set(ETAG_KEY, etag ?: "")
            editor.commit()
        }
    }

    override fun write(key: String, value: String, expiresAt: Long?, etag: String?) {
        diskCache.edit(key)?.let { editor ->
            editor.set(VALUE_KEY, value)
            editor.set(EXPIRATION_KEY, (expiresAt ?: -1L).toString())
            editor.set(ETAG_KEY, etag ?: "")
            editor.commit()
        }
    }

    companion object {
        /**
         * These are slot indices within one entry, so the cache must be opened with at least three
         * values per key.
         */
        const val VALUE_KEY = 0
        const val EXPIRATION_KEY = 1
        const val ETAG_KEY = 2
    }
}
