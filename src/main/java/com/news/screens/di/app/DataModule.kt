package com.news.screens.di.app

import android.app.Application
import com.news.screens.SKAppConfig
import com.news.screens.repository.cache.LRUMemoryCache
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.persistence.StatFsProvider
import com.news.screens.repository.persistence.StorageProvider
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.util.time.TimeProvider
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import timber.log.Timber

/**
 * The dagger module that provides data components like [PersistenceManager]
 */
@Module
class DataModule {

    /**
     * [OkHttp Cache] provided for internal usage
     *
     * @param cacheDir Directory where [Cache] is stored
     *
     * @return [Cache] provider object
     */
    @Provides
    @Singleton
    fun provideHttpCache(@Named("http-cache") cacheDir: File): Cache {
        // The size limit is 52428800 bytes (50 × 1024 × 1024 = 50 MiB). OkHttp evicts old entries
        // once the directory grows past it.
        return Cache(cacheDir, 52428800L)
    }

    /**
     * Provides the HTTP Cache directory,
     * or [Application.getCacheDir] if the external storage is not available.
     *
     * @param app [Application] object
     *
     * @return [File] object where the [Cache] is stored
     */
    @Provides
    @Named("http-cache")
    @Singleton
    fun provideHttpCacheDir(app: Application): File {
        // externalCacheDir is null when external storage is unavailable, so the directory falls
        // back to the internal cacheDir.
        val file = File(app.externalCacheDir ?: app.cacheDir, "nc-http-cache")
        // A failed mkdirs is only logged. The File is returned either way, and later writes into
        // it are what surface the problem.
        if (!file.exists() && !file.mkdirs()) {
            Timber.e("Failed to create '" + file.absolutePath + "'")
        }
        return file
    }

    /**
     * [OkHttp Cache] provided for internal usage.
     * This is an additional cache, stored in [Application.getCacheDir].
     */
    @Provides
    @Named("secondaryCache")
    @Singleton
    fun provideHttpCacheSecondary(app: Application): Cache {
        // This always lives in the internal cacheDir, whether or not external storage is
        // available.
        val file = File(app.cacheDir, "nc-http-cache-secondary")
        if (!file.exists() && !file.mkdirs()) {
            Timber.e("Failed to create '" + file.absolutePath + "'")
        }
        // The size limit is 1048576 bytes (1 MiB), far smaller than the primary 50 MiB cache.
        return Cache(file, 1048576L)
    }

    /**
     * Provide [PersistenceManager] typed object.
     *
     * @param storageProvider [StorageProvider] object
     * @param fileCacheDirectory Directory where [PersistenceManager] objects are stored
     * @param statFsProvider [StatFsProvider] object
     * @param domainKeyProvider [DomainKeyProvider]
     *
     * @return [PersistenceManager] provider object
     */
    @Provides
    @Singleton
    fun providePersistenceManager(
        storageProvider: StorageProvider,
        @Named("file-cache") fileCacheDirectory: File,
        statFsProvider: StatFsProvider,
        domainKeyProvider: DomainKeyProvider
    ): PersistenceManager {
        return PersistenceManager(storageProvider, fileCacheDirectory, statFsProvider, domainKeyProvider)
    }

    /**
     * Provide the memory cache that is used by repository elements internally.
     *
     * @param appConfig [SKAppConfig] object
     * @param timeProvider [TimeProvider] object
     *
     * @return [MemoryCache] provider object
     */
    @Provides
    @Singleton
    fun provideMemoryCache(appConfig: SKAppConfig, timeProvider: TimeProvider): MemoryCache {
        // The capacity comes straight from SKAppConfig, and entry ages are measured against the
        // injected TimeProvider.
        return LRUMemoryCache(appConfig.memoryCacheSize, timeProvider)
    }

    /**
     * Provide cache directory for the main repository data.
     *
     * @param application [Application] object
     *
     * @return [File] object where repository data is stored
     */
    @Provides
    @Named("repository-cache")
    @Singleton
    fun provideRepositoryCacheDir(application: Application): File {
        // This uses filesDir rather than a cache directory, so Android does not clear it when the
        // device runs low on storage.
        val file = File(application.filesDir, "mppcache")
        if (!file.exists() && !file.mkdirs()) {
            Timber.e("Failed to create '" + file.absolutePath + "'")
        }
        return file
    }

    /**
     * Provide a [StatFsProvider] object for the internal use.
     *
     * @return [StatFsProvider] object for the internal use.
     */
    @Provides
    @Singleton
    fun provideStatFsProvider(): StatFsProvider {
        return StatFsProvider()
    }

    /**
     * Provide a file cache directory for the internal use.
     *
     * @param cacheDir Directory where the file cache is held
     *
     * @return [File] object where the file cache is stored
     */
    @Provides
    @Named("file-cache")
    @Singleton
    fun providesFileCacheDir(@Named("http-cache") cacheDir: File): File {
        // It is nested inside the "http-cache" directory, so it follows the same
        // external-or-internal choice made there.
        val file = File(cacheDir, "file-cache")
        if (!file.exists() && !file.mkdirs()) {
            Timber.e("Failed to create '" + file.absolutePath + "'")
        }
        return file
    }
}
