/*
 * Supplies an AppUpdateManager by delegating to the module's provideAppUpdateManager method. The
 * instance method get() and the static helper share one path through the module.
 */
package com.news.screens.di.app;

import com.news.screens.util.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mean an unscoped, unqualified binding. Nothing is stored
 * here, so repeated get() calls reach the module each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideAppUpdateManagerFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideAppUpdateManagerFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideAppUpdateManagerFactory(module);
  }

  public static AppUpdateManager provideAppUpdateManager(ScreenKitDynamicProviderModule module) {
    // A null return from the module is turned into a NullPointerException by
    // checkNotNullFromProvides instead of being handed on.
    return Preconditions.checkNotNullFromProvides(module.provideAppUpdateManager());
  }
}
