/*
 * Produces a RecyclerViewStrategy with an unspecified type argument from the module's no-argument
 * provideRecyclerViewStrategy method, with get() delegating to a static helper that checks for
 * null.
 */
package com.news.screens.di.app;

import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope metadata with no value marks this binding as unscoped, unlike the singleton-annotated
 * factories beside it.
 */
@ScopeMetadata
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory implements Factory<RecyclerViewStrategy<?>> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public RecyclerViewStrategy<?> get() {
    return provideRecyclerViewStrategy(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideRecyclerViewStrategyFactory(module);
  }

  public static RecyclerViewStrategy<?> provideRecyclerViewStrategy(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // A null from the module method raises an exception here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideRecyclerViewStrategy());
  }
}
