/*
 * Makes RemoteConfig injectable by delegating each get call to the module's providesRemoteConfig.
 * Because get reaches the module anew each time, whether one RemoteConfig is shared across
 * injections is settled by the module, not by this class.
 */
package com.news.screens.di.app;

import com.news.screens.util.remoteconfig.RemoteConfig;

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
public final class ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory implements Factory<RemoteConfig> {
  // Set once, by the constructor or through create.
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    return providesRemoteConfig(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesRemoteConfigFactory(module);
  }

  public static RemoteConfig providesRemoteConfig(ScreenKitDynamicProviderModule module) {
    // If the module returns null, NullPointerException is thrown here instead of handing null to
    // callers.
    return Preconditions.checkNotNullFromProvides(module.providesRemoteConfig());
  }
}
