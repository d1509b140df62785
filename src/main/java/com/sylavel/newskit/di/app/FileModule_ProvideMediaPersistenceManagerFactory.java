/*
 * Dagger factory for the media PersistenceManager. It combines a StorageProvider, a cache
 * directory File, a StatFsProvider and a DomainKeyProvider through
 * FileModule.provideMediaPersistenceManager. Each get resolves all four providers and calls the
 * module again, and a null result is rejected. The Singleton scope is recorded only in metadata,
 * so this class keeps no instance itself.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.persistence.StatFsProvider;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FileModule_ProvideMediaPersistenceManagerFactory implements Factory<PersistenceManager> {
  private final FileModule module;

  private final Provider<StorageProvider> storageProvider;

  /**
   * Typed only as File, so the Named qualifier recorded in the metadata is what separates this
   * directory from other File bindings.
   */
  private final Provider<File> fileCacheDirectoryProvider;

  private final Provider<StatFsProvider> statFsProvider;

  private final Provider<DomainKeyProvider> domainKeyProvider;

  public FileModule_ProvideMediaPersistenceManagerFactory(FileModule module,
      Provider<StorageProvider> storageProvider, Provider<File> fileCacheDirectoryProvider,
      Provider<StatFsProvider> statFsProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.fileCacheDirectoryProvider = fileCacheDirectoryProvider;
    this.statFsProvider = statFsProvider;
    this.domainKeyProvider = domainKeyProvider;
  }

  @Override
  public PersistenceManager get() {
    // Providers are resolved left to right on every call, the storage provider first and the
    // domain key provider last.
    return provideMediaPersistenceManager(module, storageProvider.get(), fileCacheDirectoryProvider.get(), statFsProvider.get(), domainKeyProvider.get());
  }

  public static FileModule_ProvideMediaPersistenceManagerFactory create(FileModule module,
      Provider<StorageProvider> storageProvider, Provider<File> fileCacheDirectoryProvider,
      Provider<StatFsProvider> statFsProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    return new FileModule_ProvideMediaPersistenceManagerFactory(module, storageProvider, fileCacheDirectoryProvider, statFsProvider, domainKeyProvider);
  }

  /**
   * Throws instead of returning null when the module yields no manager.
   */
  public static PersistenceManager provideMediaPersistenceManager(FileModule instance,
      StorageProvider storageProvider, File fileCacheDirectory, StatFsProvider statFsProvider,
      DomainKeyProvider domainKeyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPersistenceManager(storageProvider, fileCacheDirectory, statFsProvider, domainKeyProvider));
  }
}
