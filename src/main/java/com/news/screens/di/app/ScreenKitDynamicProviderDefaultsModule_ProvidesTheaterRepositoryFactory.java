/*
 * Builds a TheaterRepository for dependency injection by taking ten collaborators from their
 * providers and passing them, with the module instance, to the module's providesTheaterRepository
 * method. The constructor and create only store the providers, and nothing is resolved at that
 * point. Each get() call asks every provider for its value in a fixed order. It then hands the
 * results to the static helper, which calls the module and rejects a null result.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.cache.MemoryCache;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.repository.network.Network;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.parse.TheaterParser;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.util.config.ConfigProvider;
import com.news.screens.util.time.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded only as metadata. The factory itself keeps no instance, so every
 * get() call makes the module build a new repository unless the caller wraps this factory in a
 * caching provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory implements Factory<TheaterRepository> {
  // The module whose providesTheaterRepository method does the actual construction. The same
  // module object is reused on every get() call.
  private final ScreenKitDynamicProviderDefaultsModule module;

  // Providers are held instead of values, so each dependency is looked up only when get() runs and
  // not when the factory is created.
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<MemoryCache> memoryCacheProvider;

  private final Provider<Network> networkProvider;

  // The parser and follow-manager providers use wildcard types. Whatever parameterisation the
  // graph binds is passed on without any check of its type argument.
  private final Provider<TheaterParser<?>> parserProvider;

  private final Provider<PersistenceManager> persistenceManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<FollowManager<?>> followManagerProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider, Provider<TheaterParser<?>> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider, Provider<ConfigProvider> configProvider,
      Provider<FollowManager<?>> followManagerProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.memoryCacheProvider = memoryCacheProvider;
    this.networkProvider = networkProvider;
    this.parserProvider = parserProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.timeProvider = timeProvider;
    this.configProvider = configProvider;
    this.followManagerProvider = followManagerProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
  }

  @Override
  public TheaterRepository get() {
    // All ten providers are resolved on every call, in parameter order from appConfig to
    // requestParamsBuilder. If one of them throws, the later providers are not reached and the
    // module is never called.
    return providesTheaterRepository(module, appConfigProvider.get(), memoryCacheProvider.get(), networkProvider.get(), parserProvider.get(), persistenceManagerProvider.get(), timeProvider.get(), configProvider.get(), followManagerProvider.get(), appRepositoryProvider.get(), requestParamsBuilderProvider.get());
  }

  // Works the same as the constructor. It stores the module and providers as given and does not
  // check them for null.
  public static ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<SKAppConfig> appConfigProvider, Provider<MemoryCache> memoryCacheProvider,
      Provider<Network> networkProvider, Provider<TheaterParser<?>> parserProvider,
      Provider<PersistenceManager> persistenceManagerProvider,
      Provider<TimeProvider> timeProvider, Provider<ConfigProvider> configProvider,
      Provider<FollowManager<?>> followManagerProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvidesTheaterRepositoryFactory(module, appConfigProvider, memoryCacheProvider, networkProvider, parserProvider, persistenceManagerProvider, timeProvider, configProvider, followManagerProvider, appRepositoryProvider, requestParamsBuilderProvider);
  }

  // Can be called without a factory instance when the dependencies are already at hand.
  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a caller
  // never receives a null repository.
  public static TheaterRepository providesTheaterRepository(
      ScreenKitDynamicProviderDefaultsModule module, SKAppConfig appConfig, MemoryCache memoryCache,
      Network network, TheaterParser<?> parser, PersistenceManager persistenceManager,
      TimeProvider timeProvider, ConfigProvider configProvider, FollowManager<?> followManager,
      AppRepository appRepository, RequestParamsBuilder requestParamsBuilder) {
    return Preconditions.checkNotNullFromProvides(module.providesTheaterRepository(appConfig, memoryCache, network, parser, persistenceManager, timeProvider, configProvider, followManager, appRepository, requestParamsBuilder));
  }
}
