/*
 * Produces a CollectionRepository by resolving an app config, memory cache, network,
 * CollectionParser, persistence manager, time provider and config provider, then calling the
 * module's provideCollectionRepository with them. Creating the factory resolves nothing; the seven
 * providers are read only inside get(), once per call. get() forwards to the static
 * provideCollectionRepository, which turns a null from the module into a NullPointerException.
 * Because no repository is stored, repeated get() calls each build a new one despite the Singleton
 * scope recorded in the annotations.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.CollectionParser;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.sylavel.newskit.di.app.NewsKit")
@DaggerGenerated
public final class NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory implements Factory<CollectionRepository> {
  private final NewsKitDynamicProviderDefaultsModule module;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  /**
   * Must supply a CollectionParser, the type the module's provideCollectionRepository expects. It
   * is the one dependency that differs from the article, edition and GoogleRemoteMediaRepository
   * factories here.
   */
  private final Provider<CollectionParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<CollectionParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CollectionRepository get() {
    // Java evaluates these calls left to right, so appConfigProvider runs first and configProvider
    // last. If one throws, neither the remaining providers nor the module are invoked.
    return provideCollectionRepository(module, appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProvider.get(), configProvider.get());
  }

  /**
   * Identical in effect to the constructor. Nothing is checked, so a null provider passes through
   * unnoticed until get() dereferences it.
   */
  public static NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory create(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<CollectionParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideCollectionRepositoryFactory(module, appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider);
  }

  /**
   * Accepts resolved values instead of providers, so the repository can be assembled directly.
   * checkNotNullFromProvides passes a non-null result through unchanged and throws a
   * NullPointerException otherwise.
   */
  public static CollectionRepository provideCollectionRepository(
      NewsKitDynamicProviderDefaultsModule instance,
      NKAppConfig appConfig,
      MemoryCache memoryCache,
      Network network,
      CollectionParser parser,
      PersistenceManager persistenceManager,
      TimeProvider timeProvider,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollectionRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
