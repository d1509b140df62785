/*
 * Creates the ScreenKit-qualified AppUpdateManager from the app configuration and a
 * PersistenceManager, both read from providers whenever get() runs. The pair goes through the
 * static provideAppUpdateManager into the module method, config first and persistence second,
 * matching the module's parameter list. No instance is kept here, so each get() builds through the
 * module again; the singleton scope is only recorded as metadata.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.util.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideAppUpdateManagerFactory
    implements Factory<AppUpdateManager> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<SKAppConfig> appConfigProvider;

  /**
   * Held as a provider rather than an instance, so obtaining the PersistenceManager waits until
   * get() is called.
   */
  private final Provider<PersistenceManager> persistenceManagerProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideAppUpdateManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<SKAppConfig> appConfigProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The config is fetched first; if either provider throws, the module method is never reached.
    return provideAppUpdateManager(
        module, appConfigProvider.get(), persistenceManagerProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideAppUpdateManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<SKAppConfig> appConfigProvider,
      Provider<PersistenceManager> persistenceManagerProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideAppUpdateManagerFactory(
        module, appConfigProvider, persistenceManagerProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(
      ScreenKitDynamicProviderDefaultsModule instance,
      SKAppConfig appConfig,
      PersistenceManager persistenceManager) {
    // A null result is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppUpdateManager(appConfig, persistenceManager));
  }
}
