/*
 * Creates an EditionRepository by gathering an app config, memory cache, network, EditionParser,
 * persistence manager, time provider and config provider from their providers and giving them to
 * the module's provideEditionRepository. The factory only keeps references to the module and
 * providers, and resolution happens inside get() on every call. get() passes the values to the
 * static provideEditionRepository, which calls the module and refuses a null result with a
 * NullPointerException. No repository is retained here, so the Singleton scope in the annotations
 * is only metadata for this class.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;
import com.sylavel.newskit.data.repository.repositories.EditionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.sylavel.newskit.di.app.NewsKit")
@DaggerGenerated
public final class NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory implements Factory<EditionRepository> {
  private final NewsKitDynamicProviderDefaultsModule module;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  /**
   * Provides the EditionParser that the module's provideEditionRepository requires. The parser
   * type is what differs from the otherwise identical repository factories alongside it.
   */
  private final Provider<EditionParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<EditionParser> parserProvider,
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
  public EditionRepository get() {
    // Providers run in the written order, from appConfigProvider to configProvider, before the
    // module is called. An exception partway through leaves the remaining providers unread and
    // returns nothing.
    return provideEditionRepository(module, appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProvider.get(), configProvider.get());
  }

  /**
   * Simply calls the constructor with the same arguments. No null checks are made, so a missing
   * provider fails only when get() uses it.
   */
  public static NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory create(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<EditionParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideEditionRepositoryFactory(module, appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider);
  }

  /**
   * Can be used with values already in hand to build the repository without providers. A null from
   * the module triggers a NullPointerException rather than being returned.
   */
  public static EditionRepository provideEditionRepository(
      NewsKitDynamicProviderDefaultsModule instance,
      NKAppConfig appConfig,
      MemoryCache memoryCache,
      Network network,
      EditionParser parser,
      PersistenceManager persistenceManager,
      TimeProvider timeProvider,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditionRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
