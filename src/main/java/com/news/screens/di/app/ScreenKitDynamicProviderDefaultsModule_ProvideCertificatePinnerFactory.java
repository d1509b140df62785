/*
 * Provides the OkHttp CertificatePinner bound under the ScreenKit qualifier. The module derives it
 * from the SKAppConfig that get() obtains from its provider on each call. The config passes from
 * the provider through get() and the static provideCertificatePinner into the module, which alone
 * decides the pins.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.CertificatePinner;

/**
 * The singleton scope is listed as metadata only; get() itself makes a new module call every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory
    implements Factory<CertificatePinner> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<SKAppConfig> appConfigProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<SKAppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CertificatePinner get() {
    return provideCertificatePinner(module, appConfigProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideCertificatePinnerFactory(
        module, appConfigProvider);
  }

  public static CertificatePinner provideCertificatePinner(
      ScreenKitDynamicProviderDefaultsModule instance, SKAppConfig appConfig) {
    // A null pinner from the module fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatePinner(appConfig));
  }
}
