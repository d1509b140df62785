/*
 * Supplies an EventScheduler by passing the Application to
 * ScreenKitDynamicProviderDefaultsModule.provideEventScheduler. The Application is pulled from its
 * provider on each get(), so every call goes back through the module method. A null result throws
 * a NullPointerException carrying the message below instead of being handed to a consumer.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.events.EventScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideEventSchedulerFactory implements Factory<EventScheduler> {
  /**
   * Dagger provider for the Application. It is only read inside get(), not when the factory is
   * built.
   */
  private final Provider<Application> applicationProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideEventSchedulerFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideEventSchedulerFactory create(
      Provider<Application> applicationProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideEventSchedulerFactory(applicationProvider);
  }

  public static EventScheduler provideEventScheduler(Application application) {
    return Preconditions.checkNotNull(ScreenKitDynamicProviderDefaultsModule.provideEventScheduler(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventScheduler get() {
    return provideEventScheduler(applicationProvider.get());
  }
}
