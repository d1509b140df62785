/*
 * Connects PersistedScreenPositioner to the dependency graph through the module's
 * providesPersistedScreenPositioner. The constructor and create only store the module, and get and
 * the static method then produce the value, so the module has to be supplied before the first get
 * call.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory implements Factory<PersistedScreenPositioner> {
  // Holds the module passed in; get reads it on each call.
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public PersistedScreenPositioner get() {
    return providesPersistedScreenPositioner(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesPersistedScreenPositionerFactory(module);
  }

  public static PersistedScreenPositioner providesPersistedScreenPositioner(
      ScreenKitDynamicProviderModule module) {
    // On null, checkNotNullFromProvides throws NullPointerException; otherwise the positioner is
    // returned as it is.
    return Preconditions.checkNotNullFromProvides(module.providesPersistedScreenPositioner());
  }
}
