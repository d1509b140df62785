/*
 * Provides a RecyclerViewStrategy with a wildcard type argument, so injection sites receive
 * RecyclerViewStrategy<?> and cannot rely on a specific parameter type. get defers to the static
 * providesRecyclerViewStrategy, which calls the module on every request.
 */
package com.news.screens.di.app;

import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;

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
public final class ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory implements Factory<RecyclerViewStrategy<?>> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  // The return type keeps the wildcard so that it matches Factory<RecyclerViewStrategy<?>>.
  @Override
  public RecyclerViewStrategy<?> get() {
    return providesRecyclerViewStrategy(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesRecyclerViewStrategyFactory(module);
  }

  public static RecyclerViewStrategy<?> providesRecyclerViewStrategy(
      ScreenKitDynamicProviderModule module) {
    // A null from the module triggers NullPointerException; a non-null strategy passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(module.providesRecyclerViewStrategy());
  }
}
