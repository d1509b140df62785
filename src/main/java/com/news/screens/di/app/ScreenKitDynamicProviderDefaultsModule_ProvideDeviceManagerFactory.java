/*
 * Supplies a DeviceManager that the module's provideDeviceManager builds from the Application
 * returned by its provider, refusing a null result. create makes the factory once, and each get
 * call resolves the Application and calls the module again, since nothing is cached here.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.util.DeviceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideDeviceManagerFactory(ScreenKitDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceManager get() {
    // The Application is fetched from its provider on every call rather than held in a field.
    return provideDeviceManager(module, applicationProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideDeviceManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Application> applicationProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideDeviceManagerFactory(module, applicationProvider);
  }

  /**
   * Usable directly with an Application already in hand; checkNotNullFromProvides throws if the
   * module returns null.
   */
  public static DeviceManager provideDeviceManager(ScreenKitDynamicProviderDefaultsModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceManager(application));
  }
}
