/*
 * Dagger factory for the media StorageProvider, built by FileModule.provideMediaStorageProvider
 * from a cache directory File and a DomainKeyProvider. get resolves both providers on each call,
 * so the module method runs every time. The Singleton scope is recorded only as metadata, and no
 * instance is kept here.
 */
package com.sylavel.newskit.di.app;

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
public final class FileModule_ProvideMediaStorageProviderFactory implements Factory<StorageProvider> {
  private final FileModule module;

  /**
   * Typed only as File; the Named qualifier recorded in the metadata is what picks the directory
   * binding for this provider.
   */
  private final Provider<File> fileCacheDirectoryProvider;

  private final Provider<DomainKeyProvider> domainKeyProvider;

  public FileModule_ProvideMediaStorageProviderFactory(FileModule module,
      Provider<File> fileCacheDirectoryProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    this.module = module;
    this.fileCacheDirectoryProvider = fileCacheDirectoryProvider;
    this.domainKeyProvider = domainKeyProvider;
  }

  @Override
  public StorageProvider get() {
    return provideMediaStorageProvider(module, fileCacheDirectoryProvider.get(), domainKeyProvider.get());
  }

  public static FileModule_ProvideMediaStorageProviderFactory create(FileModule module,
      Provider<File> fileCacheDirectoryProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    return new FileModule_ProvideMediaStorageProviderFactory(module, fileCacheDirectoryProvider, domainKeyProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so a missing storage provider
   * fails here and not later where it is used.
   */
  public static StorageProvider provideMediaStorageProvider(FileModule instance,
      File fileCacheDirectory, DomainKeyProvider domainKeyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaStorageProvider(fileCacheDirectory, domainKeyProvider));
  }
}
