/*
 * Builds a ReadStateStore from the Application and the module's provideReadStateStore method.
 * get() first resolves the Application from its provider, then hands both to the static helper,
 * which rejects a null result.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.util.readstate.ReadStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideReadStateStoreFactory implements Factory<ReadStateStore> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Resolved lazily, so the Application is requested only when get() runs, not at construction,
   * and again on every call.
   */
  private final Provider<Application> applicationProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideReadStateStoreFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReadStateStore get() {
    // No instance is kept here, so two calls give whatever the module returns on two separate
    // invocations.
    return provideReadStateStore(module, applicationProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideReadStateStoreFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideReadStateStoreFactory(module, applicationProvider);
  }

  public static ReadStateStore provideReadStateStore(ScreenKitDynamicProviderDefaultsModule instance,
      Application application) {
    // Throws if the module returns null, so callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(instance.provideReadStateStore(application));
  }
}
