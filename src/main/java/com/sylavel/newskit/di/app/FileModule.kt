/*
 * Dagger module that wires media file storage and download scheduling together. A "remotemedia"
 * directory under the app's files dir, qualified "media_repository", feeds both the media storage
 * provider and the media persistence manager, and these in turn feed FileRepositoryImpl. That one
 * repository instance is handed both to DownloadWorkerProvider, which joins a WorkerProvider set,
 * and to FileManagerImpl. FileManagerImpl also gets a scheduler built from WorkManager plus
 * constraint and back-off providers. The offline manager is built apart from this, on the
 * unqualified PersistenceManager. Every binding except the set contribution is a singleton.
 */
package com.sylavel.newskit.di.app

import android.app.Application
import android.content.SharedPreferences

import androidx.work.WorkManager

import com.news.screens.preferences.RxSharedPreferences
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.NetworkReceiver
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.offline.OfflineManager
import com.news.screens.repository.persistence.LocalFileStorageProvider
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.persistence.StatFsProvider
import com.news.screens.repository.persistence.StorageProvider
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.OfflineManagerImpl
import com.sylavel.newskit.data.SyncPreferencesImpl
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import com.sylavel.newskit.data.repository.repositories.ArticleRepository
import com.sylavel.newskit.data.repository.repositories.CollectionRepository
import com.sylavel.newskit.data.repository.repositories.EditionRepository
import com.sylavel.newskit.data.repository.repositories.FileRepository
import com.sylavel.newskit.data.repository.repositories.FileRepositoryImpl
import com.sylavel.newskit.data.repository.repositories.ManifestRepository
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider
import com.sylavel.newskit.downloads.backoff.WorkBackOffProviderImpl
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProviderImpl
import com.sylavel.newskit.downloads.provider.WorkerProvider
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper
import com.sylavel.newskit.downloads.scheduling.DownloadsHelperImpl
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler
import com.sylavel.newskit.downloads.scheduling.DownloadsSchedulerImpl
import com.sylavel.newskit.downloads.work.DownloadWorkerProvider
import com.sylavel.newskit.file.FileManager
import com.sylavel.newskit.file.FileManagerImpl
import com.sylavel.newskit.util.identifier.IdentifierProvider

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import java.io.File

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache

import timber.log.Timber

@Module
class FileModule {

    /**
     * Contributed into a Set<WorkerProvider> and left unscoped, so a new DownloadWorkerProvider is
     * built whenever that set is provided. Each one wraps the singleton media repository.
     */
    @Provides
    @IntoSet
    /** Downloads */
    fun provideDownloadWorkerProvider(
        @Named("media_repository") fileRepository: FileRepository
    ): WorkerProvider {
        return DownloadWorkerProvider(fileRepository)
    }

    /** Media Cache */
    @Provides
    @Singleton
    @[Named("media_repository")]
    fun provideMediaDir(application: Application): File {
        return File(application.filesDir, "remotemedia").apply {
            if (!exists()) { // make sure we don't recreate dir if exists
                val mkdirs = this.mkdirs()
                // A failed mkdirs is only logged; the File is returned either way.
                if (!mkdirs) Timber.e("Failed to create '$absolutePath'")
            }
        }
    }


    /**
     * The "media_repository" qualifier on the persistence manager parameter selects the
     * media-directory manager instead of the unqualified one used by the offline manager.
     */
    @Singleton
    @Provides
    @Named("media_repository")
    fun provideMediaFileRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: SavedFileParser,
        @Named("media_repository") persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): FileRepository {
        return FileRepositoryImpl(
            appConfig,
            memoryCache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.getDefaultRepositoryDomain()
        )
    }


    /**
     * Built over the same media directory and media storage provider. StatFsProvider and
     * DomainKeyProvider come from unqualified bindings shared with the rest of the graph.
     */
    @Provides
    @Named("media_repository")
    @Singleton
    fun provideMediaPersistenceManager(
        @Named("media_repository") storageProvider: StorageProvider,
        @Named("media_repository") fileCacheDirectory: File,
        statFsProvider: StatFsProvider,
        domainKeyProvider: DomainKeyProvider
    ): PersistenceManager {
        return PersistenceManager(
            storageProvider,
            fileCacheDirectory,
            statFsProvider,
            domainKeyProvider
        )
    }

    @Singleton
    @Provides
    @Named("media_repository")
    fun provideMediaStorageProvider(
        @Named("media_repository") fileCacheDirectory: File,
        domainKeyProvider: DomainKeyProvider
    ): StorageProvider {
        // Rooted at the same singleton directory as the persistence manager, so both resolve paths
        // under "remotemedia".
        return LocalFileStorageProvider(fileCacheDirectory, domainKeyProvider)
    }

    /**
     * Takes the unqualified PersistenceManager, not the media one.
     */
    @Singleton
    @Provides
    @NewsKit
    fun provideNkOfflineManager(
        context: Application,
        config: NKAppConfig,
        networkReceiver: NetworkReceiver,
        persistenceManager: PersistenceManager,
        preferences: SharedPreferences,
        timeProvider: TimeProvider,
        appRepository: AppRepository,
        theaterRepository: TheaterRepository,
        articleRepository: ArticleRepository,
        editionRepository: EditionRepository,
        manifestRepository: ManifestRepository,
        collectionRepository: CollectionRepository,
        requestParamsBuilder: RequestParamsBuilder,
        imageLoader: ImageLoader,
        cache: Cache
    ): OfflineManager {
        return OfflineManagerImpl(
            context,
            config,
            networkReceiver,
            persistenceManager,
            SyncPreferencesImpl(preferences, timeProvider),
            appRepository,
            theaterRepository,
            articleRepository,
            editionRepository,
            manifestRepository,
            collectionRepository,
            requestParamsBuilder,
            imageLoader,
            cache
        )
    }

    @NewsKit
    @Provides
    @Singleton
    fun provideWorkBackOffProvider(): WorkBackOffProvider {
        // A no-argument implementation, created once per component.
        return WorkBackOffProviderImpl()
    }


    @NewsKit
    @Provides
    @Singleton
    fun provideWorkConstraintsProvider(): WorkConstraintsProvider {
        // A no-argument implementation, created once per component.
        return WorkConstraintsProviderImpl()
    }


    @NewsKit
    @Provides
    @Singleton
    fun providesDownloadsHelper(
        rxSharedPreferences: RxSharedPreferences,
        identifierProvider: IdentifierProvider
    ): DownloadsHelper {
        // Combines RxSharedPreferences with the identifier provider; the scheduler and file
        // manager below do not receive these directly.
        return DownloadsHelperImpl(rxSharedPreferences, identifierProvider)
    }


    @NewsKit
    @Provides
    @Singleton
    fun providesDownloadsScheduler(
        workManager: WorkManager,
        workConstraintsProvider: WorkConstraintsProvider,
        workBackOffProvider: WorkBackOffProvider
    ): DownloadsScheduler {
        // The scheduler receives WorkManager's process-wide instance together with the constraint
        // and back-off providers.
        return DownloadsSchedulerImpl(
            workManager,
            workConstraintsProvider,
            workBackOffProvider
        )
    }


    @NewsKit
    @Provides
    @Singleton
    fun providesMediaFileManager(
        @Named("media_repository") fileRepository: FileRepository,
        downloadsScheduler: DownloadsScheduler,
        downloadsHelper: DownloadsHelper
    ): FileManager {
        // Receives the same singleton media repository that the download worker providers wrap, so
        // scheduling and download work share one repository instance.
        return FileManagerImpl(
            fileRepository,
            downloadsScheduler,
            downloadsHelper
        )
    }

    @Singleton
    @Provides
    fun providesWorkManager(application: Application): WorkManager {
        // WorkManager.getInstance throws IllegalStateException if WorkManager has not been
        // initialised and no on-demand configuration is available.
        return WorkManager.getInstance(application)
    }
}
