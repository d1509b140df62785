/*
 * Builds a LiveGamesRepository from a LiveGamesService and a PlaceholderManager. Both are drawn
 * from providers on each get() and handed to AppDataModule.provideLiveGamesRepository. Any
 * Provider<LiveGamesService> can be passed in; the type is the one that
 * AppDataModule_ProvideLiveGamesServiceFactory supplies. The static provideLiveGamesRepository
 * performs the null check, so a null from the module throws instead of being injected.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.api.LiveGamesService;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.live_games.LiveGamesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation does no caching by itself. Without wrapping by the component, every get()
 * returns whatever the module builds on that call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideLiveGamesRepositoryFactory implements Factory<LiveGamesRepository> {
  private final AppDataModule module;

  /**
   * This dependency is resolved at get() time, not at construction, so building this factory does
   * not build the service.
   */
  private final Provider<LiveGamesService> liveGamesServiceProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  public AppDataModule_ProvideLiveGamesRepositoryFactory(AppDataModule module,
      Provider<LiveGamesService> liveGamesServiceProvider,
      Provider<PlaceholderManager> placeholderManagerProvider) {
    this.module = module;
    this.liveGamesServiceProvider = liveGamesServiceProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
  }

  @Override
  public LiveGamesRepository get() {
    // The service is fetched before the placeholder manager. Both resolve before the module runs,
    // so a failure in either means no repository is created.
    return provideLiveGamesRepository(module, liveGamesServiceProvider.get(), placeholderManagerProvider.get());
  }

  public static AppDataModule_ProvideLiveGamesRepositoryFactory create(AppDataModule module,
      Provider<LiveGamesService> liveGamesServiceProvider,
      Provider<PlaceholderManager> placeholderManagerProvider) {
    return new AppDataModule_ProvideLiveGamesRepositoryFactory(module, liveGamesServiceProvider, placeholderManagerProvider);
  }

  /**
   * This is a static path that works without a factory instance. A null return from the module
   * raises NullPointerException here.
   */
  public static LiveGamesRepository provideLiveGamesRepository(AppDataModule instance,
      LiveGamesService liveGamesService, PlaceholderManager placeholderManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveGamesRepository(liveGamesService, placeholderManager));
  }
}
