/*
 * Supplies a DeviceInfoInterceptor by handing an Application and a DeviceManager, each pulled from
 * its provider, to the module's provideDeviceInfoInterceptor and rejecting a null result. The
 * injector builds the factory once through create or the constructor, then calls get whenever it
 * needs an interceptor. No instance is kept here, so every get call reaches the module again.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.util.DeviceInfoInterceptor;
import com.news.screens.util.DeviceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope and ScreenKit qualifier are recorded only as metadata; nothing in this class
 * caches or checks them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideDeviceInfoInterceptorFactory implements Factory<DeviceInfoInterceptor> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DeviceManager> deviceManagerUtilsProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideDeviceInfoInterceptorFactory(ScreenKitDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider, Provider<DeviceManager> deviceManagerUtilsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceManagerUtilsProvider = deviceManagerUtilsProvider;
  }

  @Override
  public DeviceInfoInterceptor get() {
    // Both providers are resolved on every call, the application first, before the module method
    // runs.
    return provideDeviceInfoInterceptor(module, applicationProvider.get(), deviceManagerUtilsProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideDeviceInfoInterceptorFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<DeviceManager> deviceManagerUtilsProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideDeviceInfoInterceptorFactory(module, applicationProvider, deviceManagerUtilsProvider);
  }

  /**
   * Lets a caller that already holds both dependencies skip the providers;
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static DeviceInfoInterceptor provideDeviceInfoInterceptor(
      ScreenKitDynamicProviderDefaultsModule instance, Application application, DeviceManager deviceManagerUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoInterceptor(application, deviceManagerUtils));
  }
}
