/*
 * Supplies a DeviceManager by delegating to the module's provideDeviceManager method. Only the
 * module is held, and it is used for every request.
 */
package com.news.screens.di.app;

import com.news.screens.util.DeviceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and unqualified, and no result is cached here. Each get() asks the
 * module anew.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideDeviceManagerFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DeviceManager get() {
    return provideDeviceManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideDeviceManagerFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideDeviceManagerFactory(module);
  }

  public static DeviceManager provideDeviceManager(ScreenKitDynamicProviderModule module) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceManager());
  }
}
