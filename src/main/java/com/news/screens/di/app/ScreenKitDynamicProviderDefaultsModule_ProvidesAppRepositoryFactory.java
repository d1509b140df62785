/*
 * Supplies an AppRepository built by the module's providesAppRepository from seven dependencies:
 * app config, memory cache, network, app parser, persistence manager, time provider and config
 * provider. The constructor and create store the module and one provider per dependency. Each
 * get() pulls a value from every provider and passes them in constructor order to the static
 * providesAppRepository. That static method makes the module call and throws a
 * NullPointerException on a null result. The singleton scope appears only as metadata, so no
 * repository is kept here.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.parse.AppParser;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.util.config.ConfigProvider;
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
public final class ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory
    implements Factory<AppRepository> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  /**
   * The parser is held with a wildcard type, so an AppParser of any type argument bound in the
   * graph fits, and the module receives it without a concrete type argument.
   */
  private final Provider<AppParser<?>> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<SKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<AppParser<?>> parserProvider,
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
  public AppRepository get() {
    // The seven provider values are fetched left to right in the listed order before the module is
    // called. If any provider throws, the later providers are not queried and no repository is
    // built.
    return providesAppRepository(
        module,
        appConfigProvider.get(),
        memoryCacheProvider.get(),
        networkProvider.get(),
        parserProvider.get(),
        persistenceManagerProvider.get(),
        timeProvider.get(),
        configProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<SKAppConfig> appConfigProvider,
      Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider,
      Provider<AppParser<?>> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ConfigProvider> configProvider) {
    // Each argument has a distinct Provider type, so a parameter passed out of order here fails to
    // compile rather than wiring the wrong dependency into a field.
    return new ScreenKitDynamicProviderDefaultsModule_ProvidesAppRepositoryFactory(
        module,
        appConfigProvider,
        memoryCacheProvider,
        networkProvider,
        parserProvider,
        persistenceManagerProvider,
        timeProvider,
        configProvider);
  }

  public static AppRepository providesAppRepository(
      ScreenKitDynamicProviderDefaultsModule instance,
      SKAppConfig appConfig,
      MemoryCache memoryCache,
      Network network,
      AppParser<?> parser,
      PersistenceManager persistenceManager,
      TimeProvider timeProvider,
      ConfigProvider configProvider) {
    // The module receives plain values rather than the providers, so through this path the
    // repository gets exactly one instance of each dependency, taken at the moment get() ran.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAppRepository(
            appConfig,
            memoryCache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider));
  }
}
