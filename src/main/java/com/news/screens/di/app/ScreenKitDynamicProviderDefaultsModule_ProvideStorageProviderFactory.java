/*
 * Builds a StorageProvider from a DiskCache, a TimeProvider and a DomainKeyProvider. get()
 * resolves the three through their providers, then the static helper passes them to the module's
 * provideStorageProvider method. A null result throws instead of being returned.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.DiskCache;
import com.news.screens.repository.persistence.StorageProvider;
import com.news.screens.repository.persistence.domain.DomainKeyProvider;
import com.news.screens.util.time.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory implements Factory<StorageProvider> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Held unresolved, so the disk cache is requested only inside get().
   */
  private final Provider<DiskCache> diskCacheProvider;

  /**
   * Supplies the TimeProvider argument, also resolved per call.
   */
  private final Provider<TimeProvider> timeProvider;

  /**
   * Supplies the DomainKeyProvider, the last of the three dependencies to be resolved.
   */
  private final Provider<DomainKeyProvider> domainKeyProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<DiskCache> diskCacheProvider,
      Provider<TimeProvider> timeProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    this.module = module;
    this.diskCacheProvider = diskCacheProvider;
    this.timeProvider = timeProvider;
    this.domainKeyProvider = domainKeyProvider;
  }

  @Override
  public StorageProvider get() {
    // Dependencies are resolved in the order disk cache, time provider, domain key provider; an
    // exception from an earlier provider stops the later ones from being asked.
    return provideStorageProvider(module, diskCacheProvider.get(), timeProvider.get(), domainKeyProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<DiskCache> diskCacheProvider,
      Provider<TimeProvider> timeProvider, Provider<DomainKeyProvider> domainKeyProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideStorageProviderFactory(module, diskCacheProvider, timeProvider, domainKeyProvider);
  }

  public static StorageProvider provideStorageProvider(ScreenKitDynamicProviderDefaultsModule instance,
      DiskCache diskCache, TimeProvider timeProvider, DomainKeyProvider domainKeyProvider) {
    // Nothing is cached here, so every call invokes the module method again and checks its result
    // for null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageProvider(diskCache, timeProvider, domainKeyProvider));
  }
}
