/*
 * Supplies a BarStyleApplier by asking the module's provideBarStyleApplier method. The factory
 * needs only the module, which it keeps for every later call.
 */
package com.news.screens.di.app;

import com.news.screens.ui.screen.fragment.BarStyleApplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding carries no scope or qualifier, and the factory stores no result. Each get() call
 * therefore goes back to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory implements Factory<BarStyleApplier> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public BarStyleApplier get() {
    return provideBarStyleApplier(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideBarStyleApplierFactory(module);
  }

  public static BarStyleApplier provideBarStyleApplier(ScreenKitDynamicProviderModule module) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException, so
    // callers can rely on a non-null applier.
    return Preconditions.checkNotNullFromProvides(module.provideBarStyleApplier());
  }
}
