/*
 * Supplies an AnalyticsManager by delegating to the module's providesAnalyticsManager method. The
 * factory keeps only the module, which is reused on each call.
 */
package com.news.screens.di.app;

import com.news.screens.analytics.AnalyticsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier metadata is recorded, and no manager is stored. Each get() therefore
 * reaches the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    return providesAnalyticsManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesAnalyticsManagerFactory(module);
  }

  public static AnalyticsManager providesAnalyticsManager(ScreenKitDynamicProviderModule module) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, so a
    // null AnalyticsManager is never returned.
    return Preconditions.checkNotNullFromProvides(module.providesAnalyticsManager());
  }
}
