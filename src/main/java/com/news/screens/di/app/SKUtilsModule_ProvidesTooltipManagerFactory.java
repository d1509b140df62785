/*
 * Builds a TooltipManager from an AppRepository and an SKAppConfig. On each get() it pulls both
 * from their providers and passes them to the module's providesTooltipManager. The singleton scope
 * is recorded only as metadata: this class keeps no instance and calls the module on every get().
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.tooltips.TooltipManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SKUtilsModule_ProvidesTooltipManagerFactory implements Factory<TooltipManager> {
  private final SKUtilsModule module;

  /**
   * Resolved lazily, like the config provider: nothing is fetched until get() runs.
   */
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  public SKUtilsModule_ProvidesTooltipManagerFactory(
      SKUtilsModule module,
      Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public TooltipManager get() {
    // Java evaluates arguments left to right, so each call obtains the repository before the
    // config.
    return providesTooltipManager(module, appRepositoryProvider.get(), appConfigProvider.get());
  }

  public static SKUtilsModule_ProvidesTooltipManagerFactory create(
      SKUtilsModule module,
      Provider<AppRepository> appRepositoryProvider,
      Provider<SKAppConfig> appConfigProvider) {
    return new SKUtilsModule_ProvidesTooltipManagerFactory(
        module, appRepositoryProvider, appConfigProvider);
  }

  /**
   * Static, so a caller that already holds the arguments can build the manager without a factory.
   * A null result raises NullPointerException.
   */
  public static TooltipManager providesTooltipManager(
      SKUtilsModule instance, AppRepository appRepository, SKAppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesTooltipManager(appRepository, appConfig));
  }
}
