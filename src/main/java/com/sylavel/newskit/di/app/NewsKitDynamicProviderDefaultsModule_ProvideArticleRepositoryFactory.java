/*
 * Supplies an ArticleRepository on demand by handing seven resolved dependencies to
 * NewsKitDynamicProviderDefaultsModule.provideArticleRepository. The constructor, or create, only
 * stores the module and the providers. get() pulls one value from each provider and delegates to
 * the static provideArticleRepository, which calls the module and rejects a null result. The scope
 * and qualifier annotations only record a Singleton binding under the NewsKit qualifier. This
 * class keeps no instance, so each get() builds a new repository.
 */
package com.sylavel.newskit.di.app;

import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.parse.parsers.ArticleParser;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.sylavel.newskit.di.app.NewsKit")
@DaggerGenerated
public final class NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory implements Factory<ArticleRepository> {
  /**
   * Module that does the real construction. Only the reference is stored, and the same module
   * object serves every get().
   */
  private final NewsKitDynamicProviderDefaultsModule module;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  /**
   * The parser type, ArticleParser, is the dependency that separates this repository's wiring from
   * the collection and edition repositories in this package.
   */
  private final Provider<ArticleParser> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<ArticleParser> parserProvider,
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
  public ArticleRepository get() {
    // Arguments are evaluated left to right, so appConfig is fetched first and configProvider
    // last. If any provider throws, the later providers and the module method are never reached.
    return provideArticleRepository(module, appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProvider.get(), configProvider.get());
  }

  /**
   * Behaves exactly like the constructor and checks nothing. A null provider is stored as given
   * and only fails with a NullPointerException once get() calls it.
   */
  public static NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory create(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<NKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<ArticleParser> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideArticleRepositoryFactory(module, appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies build the repository without any
   * Provider. Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
   * returns null, and otherwise returns the value unchanged.
   */
  public static ArticleRepository provideArticleRepository(
      NewsKitDynamicProviderDefaultsModule instance,
      NKAppConfig appConfig,
      MemoryCache memoryCache,
      Network network,
      ArticleParser parser,
      PersistenceManager persistenceManager,
      TimeProvider timeProvider,
      ConfigProvider configProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticleRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider));
  }
}
