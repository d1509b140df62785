/*
 * Fronts a StorageProvider, building every key from a domain, an endpoint type name and an id
 * through the DomainKeyProvider. It also keeps a serialized set of domain names under its own key
 * and adds to it on each write, so that removeDomainContent can later clear a domain's entries and
 * drop its name. Most lookups catch exceptions, log them and return a fallback such as false or
 * null. Separately, it reports free space for the file cache directory through a lazily created
 * StatFs, and it can delete the files in that directory.
 */
package com.news.screens.repository.persistence

import com.news.screens.repository.config.EndpointType
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.Serializable

open class PersistenceManager(
    val storageProvider: StorageProvider,
    val fileCacheDirectory: File,
    val statFsProvider: StatFsProvider,
    val domainKeyProvider: DomainKeyProvider
) {

    val statFs by lazy { statFsProvider.createStatFs(fileCacheDirectory.path) }

    /**
     * Read with acceptExpired set to true, so the list stays available after its stored
     * expiration. A missing list or an I/O error gives an empty set.
     */
    val domains: Set<String>
        get() = try {
            storageProvider.readSerializable<HashSet<String>>(DOMAINS_LIST, true) ?: emptySet()
        } catch (e: IOException) {
            Timber.e("Error getting domains")
            emptySet()
        }

    fun articleExists(domain: String, id: String) =
        exists(domain, EndpointType.ARTICLE, id)

    fun cache(
        domain: String,
        type: EndpointType,
        id: String,
        data: String,
        etag: String? = null,
        expiredMilliseconds: Long? = null
    ) {
        try {
            // The endpoint type is passed by its enum name, which matches the keys built by
            // exists, read and the other lookups.
            write(domain, type.name, id, data, expiredMilliseconds, etag)
        } catch (e: Exception) {
            Timber.w(e, "String write failed")
        }
    }

    fun cache(
        domain: String,
        type: EndpointType,
        id: String,
        data: Serializable,
        etag: String? = null,
        expiredMilliseconds: Long? = null
    ) {
        try {
            write(domain, type.name, id, data, expiredMilliseconds, etag)
        } catch (e: Exception) {
            Timber.w(e, "InputStream write failed")
        }
    }

    fun exists(domain: String, type: EndpointType, key: String) =
        try {
            storageProvider.exists(domainKeyProvider.makeCacheKey(domain, type.name, key))
        } catch (e: Exception) {
            Timber.e(e, "Cache read failed")
            false
        }

    /**
     * The comparison is strict: with 100 bytes free, a request for 100 returns false. The StatFs
     * is created on first use for the cache directory's path.
     */
    open fun isEnoughSpace(bytes: Long) = statFs.availableBytes > bytes

    fun isExpired(domain: String, type: EndpointType, key: String) =
        try {
            storageProvider.isExpired(domainKeyProvider.makeCacheKey(domain, type.name, key))
        } catch (e: Exception) {
            Timber.e(e, "Cache read failed")
            false
        }

    fun read(domain: String, type: EndpointType, key: String): String? =
        try {
            // acceptExpired is always false here, so an expired entry reads as null;
            // readSerializable lets the caller choose.
            storageProvider.read(domainKeyProvider.makeCacheKey(domain, type.name, key), false)
        } catch (e: Exception) {
            Timber.e(e, "Cache read failed")
            null
        }

    fun readEtag(domain: String, type: EndpointType, key: String): String? =
        try {
            storageProvider.getEtag(domainKeyProvider.makeCacheKey(domain, type.name, key))
        } catch (e: Exception) {
            Timber.e(e, "Cache read failed")
            null
        }

    fun <T : Serializable> readSerializable(
        domain: String,
        type: EndpointType,
        key: String,
        acceptExpired: Boolean
    ): T? =
        try {
            storageProvider.readSerializable(
                domainKeyProvider.makeCacheKey(domain, type.name, key),
                acceptExpired
            )
        } catch (e: Exception) {
            Timber.e(e, "Cache read failed")
            null
        }

    fun remove(domain: String, type: EndpointType, key: String) {
        storageProvider.remove(domainKeyProvider.makeCacheKey(domain, type.name, key))
    }

    fun removeAllCachedFiles() {
        // listFiles returns null when the directory is missing, which makes this a no-op. Only
        // direct children are deleted, and File.delete fails on a non-empty subdirectory, which is
        // only logged.
        fileCacheDirectory.listFiles()?.forEach {
            if (!it.delete()) Timber.w("Failed to delete the file $it")
        }
    }

    fun removeAllPersistedContent() {
        storageProvider.removeAllPersistedContent()
    }

    fun removeDomainContent(domain: String) {
        // Entries are removed first and the name leaves the domains list afterwards, so if the
        // first call throws, the name stays listed.
        storageProvider.removeDomainContent(domain)
        deleteDomain(domain)
    }

    fun write(
        domain: String,
        type: String,
        key: String,
        value: String,
        expiredMilliseconds: Long? = null,
        etag: String? = null
    ) {
        try {
            // The domain is recorded before the value is stored, so it stays listed even when the
            // value write then fails.
            addDomain(domain)
            storageProvider.write(
                domainKeyProvider.makeCacheKey(domain, type, key),
                value,
                expiredMilliseconds,
                etag
            )
        } catch (e: Exception) {
            Timber.e(e, "Cache write failed")
        }
    }

    fun write(
        domain: String,
        type: String,
        key: String,
        value: Serializable,
        expiredMilliseconds: Long? = null,
        etag: String? = null
    ) {
        try {
            addDomain(domain)
            storageProvider.write(
                domainKeyProvider.makeCacheKey(domain, type, key),
                value,
                expiredMilliseconds,
                etag
            )
        } catch (e: Exception) {
            Timber.e(e, "Cache write failed")
        }
    }

    private fun addDomain(domain: String) {
        try {
            // The whole set is read, changed and written back, and each call also moves the list's
            // expiration forward from the current time.
            val domains = storageProvider.readSerializable<HashSet<String>>(DOMAINS_LIST, true) ?: HashSet()
            domains.add(domain)
            // The domains list expires after 364 days
            storageProvider.write(DOMAINS_LIST, domains, System.currentTimeMillis() + 31_449_600_000L, null)
        } catch (e: IOException) {
            Timber.e("Error adding a domain")
        }
    }

    private fun deleteDomain(domain: String) {
        try {
            // A missing list is written back as an empty set.
            val domains = storageProvider.readSerializable<HashSet<String>>(DOMAINS_LIST, true) ?: HashSet()
            domains.remove(domain)
            // The domains list expires after 364 days
            storageProvider.write(DOMAINS_LIST, domains, System.currentTimeMillis() + 31_449_600_000L, null)
        } catch (e: IOException) {
            Timber.e("Error deleting a domain")
        }
    }

    companion object {
        const val E_TAG = "ETag"
        const val MAX_AGE_SECONDS = "max-age"
        /**
         * This key lives in the same storage as content keys but is used as given, without going
         * through the domain key provider.
         */
        private const val DOMAINS_LIST = "newskit_domains_list"
    }
}
