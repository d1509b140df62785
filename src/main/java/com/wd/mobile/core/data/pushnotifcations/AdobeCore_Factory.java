/*
 * Constructs AdobeCore directly from the Application supplied by applicationProvider, calling its
 * constructor rather than a module method. WirelessDigitalDataModule_ProvideAdobeCoreFactory is a
 * second path that yields AdobeCore through the module.
 */
package com.wd.mobile.core.data.pushnotifcations;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AdobeCore_Factory implements Factory<AdobeCore> {
  private final Provider<Application> applicationProvider;

  public AdobeCore_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdobeCore get() {
    return newInstance(applicationProvider.get());
  }

  public static AdobeCore_Factory create(Provider<Application> applicationProvider) {
    return new AdobeCore_Factory(applicationProvider);
  }

  public static AdobeCore newInstance(Application application) {
    // No null check is applied here, since a constructor call cannot return null.
    return new AdobeCore(application);
  }
}
