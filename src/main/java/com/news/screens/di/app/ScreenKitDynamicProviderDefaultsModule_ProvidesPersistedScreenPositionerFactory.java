/*
 * Supplies a PersistedScreenPositioner from the module's no-argument
 * providesPersistedScreenPositioner. get() forwards through the static method of the same name,
 * which throws a NullPointerException when the module returns null. create wraps the constructor.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope value recorded, nothing marks the positioner as shared, so each get() returns
 * whatever the module produces at that call.
 */
@ScopeMetadata
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory
    implements Factory<PersistedScreenPositioner> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public PersistedScreenPositioner get() {
    return providesPersistedScreenPositioner(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory
      create(ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvidesPersistedScreenPositionerFactory(
        module);
  }

  public static PersistedScreenPositioner providesPersistedScreenPositioner(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPersistedScreenPositioner());
  }
}
