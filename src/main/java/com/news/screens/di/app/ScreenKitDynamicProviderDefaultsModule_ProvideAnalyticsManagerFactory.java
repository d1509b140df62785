/*
 * Produces the AnalyticsManager bound under the ScreenKit qualifier. The defaults module builds it
 * from an EventBus taken from its provider when get() runs. The static create and
 * provideAnalyticsManager methods let callers either wrap providers in a factory or pass a ready
 * EventBus directly.
 */
package com.news.screens.di.app;

import com.news.screens.analytics.AnalyticsManager;
import com.news.screens.events.EventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier annotations are descriptive metadata. They do not make get() return the
 * same object twice.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory
    implements Factory<AnalyticsManager> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<EventBus> eventBusProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module, eventBusProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<EventBus> eventBusProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideAnalyticsManagerFactory(
        module, eventBusProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(
      ScreenKitDynamicProviderDefaultsModule instance, EventBus eventBus) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(eventBus));
  }
}
