/*
 * Supplies a RemoteConfig by calling the module's no-argument provideRemoteConfig method. get()
 * forwards to the static helper, which guards against a null result.
 */
package com.news.screens.di.app;

import com.news.screens.util.remoteconfig.RemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  /**
   * The only state; every RemoteConfig comes from this module's method.
   */
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideRemoteConfigFactory(module);
  }

  public static RemoteConfig provideRemoteConfig(ScreenKitDynamicProviderDefaultsModule instance) {
    // Nothing is cached, so each call invokes the module again, and a null return throws instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }
}
