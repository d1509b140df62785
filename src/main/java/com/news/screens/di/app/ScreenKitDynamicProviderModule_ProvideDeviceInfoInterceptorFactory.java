/*
 * Supplies a DeviceInfoInterceptor by calling the module's provideDeviceInfoInterceptor method.
 * get() forwards to the static helper, so both entry points share the same null check.
 */
package com.news.screens.di.app;

import com.news.screens.util.DeviceInfoInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded for this binding. The factory keeps no interceptor, so each
 * get() call reaches the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideDeviceInfoInterceptorFactory implements Factory<DeviceInfoInterceptor> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideDeviceInfoInterceptorFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoInterceptor get() {
    return provideDeviceInfoInterceptor(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideDeviceInfoInterceptorFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideDeviceInfoInterceptorFactory(module);
  }

  public static DeviceInfoInterceptor provideDeviceInfoInterceptor(
      ScreenKitDynamicProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers always receive a non-null interceptor.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoInterceptor());
  }
}
