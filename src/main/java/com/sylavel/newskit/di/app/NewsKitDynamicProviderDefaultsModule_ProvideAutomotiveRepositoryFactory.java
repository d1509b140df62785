/*
 * Builds a GoogleRemoteMediaRepository through the module's provideAutomotiveRepository from an
 * app config, memory cache, network, GoogleRemoteMediaParser, persistence manager, time provider
 * and config provider. Construction only stores the module and the seven providers, and nothing is
 * resolved until get(). On each call get() reads every provider once and passes the values to the
 * static provideAutomotiveRepository. That method calls the module and throws a
 * NullPointerException on a null return. No instance is kept between calls, so this class does not
 * enforce the Singleton scope named in the annotations.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.GoogleRemoteMediaParser;
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.sylavel.newskit.di.app.NewsKit")
@DaggerGenerated
public final class NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory implements Factory<GoogleRemoteMediaRepository> {
  private final NewsKitDynamicProviderDefaultsModule module;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  /**
   * Its type has to match the parameter of the module's provideAutomotiveRepository. Here that is
   * GoogleRemoteMediaParser, not the article, collection or edition parser.
   */
  private final Provider<GoogleRemoteMediaParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<GoogleRemoteMediaParser> parserProvider,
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
  public GoogleRemoteMediaRepository get() {
    // Providers are called in argument order, appConfig first and configProvider last, all before
    // the module method runs. An exception from one stops the rest, and no repository is built.
    return provideAutomotiveRepository(module, appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProvider.get(), configProvider.get());
  }

  /**
   * Gives the same object as calling the constructor. No argument is validated, so a null provider
   * only surfaces as a NullPointerException when get() reaches it.
   */
  public static NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory create(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<GoogleRemoteMediaParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideAutomotiveRepositoryFactory(module, appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider);
  }

  /**
   * Takes already resolved values, so code holding them can build the repository with no Provider
   * at all. A null from the module becomes a NullPointerException instead of being handed on.
   */
  public static GoogleRemoteMediaRepository provideAutomotiveRepository(
      NewsKitDynamicProviderDefaultsModule instance,
      NKAppConfig appConfig,
      MemoryCache memoryCache,
      Network network,
      GoogleRemoteMediaParser parser,
      PersistenceManager persistenceManager,
      TimeProvider timeProvider,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutomotiveRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
