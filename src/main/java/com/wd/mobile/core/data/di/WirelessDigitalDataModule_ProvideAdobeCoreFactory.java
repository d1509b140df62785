/*
 * Supplies AdobeCore to Dagger by calling the module's provideAdobeCore method with the
 * Application taken from applicationProvider. get routes through the static provideAdobeCore.
 * Because that helper is public and static, it can also be called with a module and an Application
 * directly, without a factory instance.
 */
package com.wd.mobile.core.data.di;

import android.app.Application;

import com.wd.mobile.core.data.pushnotifcations.AdobeCore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideAdobeCoreFactory implements Factory<AdobeCore> {
  private final WirelessDigitalDataModule module;

  private final Provider<Application> applicationProvider;

  public WirelessDigitalDataModule_ProvideAdobeCoreFactory(WirelessDigitalDataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdobeCore get() {
    return provideAdobeCore(module, applicationProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideAdobeCoreFactory create(
      WirelessDigitalDataModule module, Provider<Application> applicationProvider) {
    return new WirelessDigitalDataModule_ProvideAdobeCoreFactory(module, applicationProvider);
  }

  public static AdobeCore provideAdobeCore(WirelessDigitalDataModule instance,
      Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a null AdobeCore never
    // reaches a caller of get.
    return Preconditions.checkNotNullFromProvides(instance.provideAdobeCore(application));
  }
}
