/*
 * Supplies a ReadStateStore by calling the module's provideReadStateStore method. get() and the
 * static helper share one path.
 */
package com.news.screens.di.app;

import com.news.screens.util.readstate.ReadStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mark an unscoped binding. The factory keeps no store, so
 * each get() reaches the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideReadStateStoreFactory implements Factory<ReadStateStore> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideReadStateStoreFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ReadStateStore get() {
    return provideReadStateStore(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideReadStateStoreFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideReadStateStoreFactory(module);
  }

  public static ReadStateStore provideReadStateStore(ScreenKitDynamicProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // store never reaches a caller.
    return Preconditions.checkNotNullFromProvides(module.provideReadStateStore());
  }
}
