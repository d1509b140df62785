package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.domain.crashlytics.repository.CrashlyticsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideCrashlyticsRepositoryImpl$core_releaseFactory implements Factory<CrashlyticsRepository> {
  private final WirelessDigitalDataModule module;

  private final Provider<CrashlyticsProvider> crashlyticsProviderProvider;

  public WirelessDigitalDataModule_ProvideCrashlyticsRepositoryImpl$core_releaseFactory(WirelessDigitalDataModule module, Provider<CrashlyticsProvider> crashlyticsProviderProvider) {
    this.module = module;
    this.crashlyticsProviderProvider = crashlyticsProviderProvider;
  }

  @Override
  public CrashlyticsRepository get() {
    return provideCrashlyticsRepositoryImpl$core_release(module, crashlyticsProviderProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideCrashlyticsRepositoryImpl$core_releaseFactory create(WirelessDigitalDataModule module, Provider<CrashlyticsProvider> crashlyticsProviderProvider) {
    return new WirelessDigitalDataModule_ProvideCrashlyticsRepositoryImpl$core_releaseFactory(module, crashlyticsProviderProvider);
  }

  public static CrashlyticsRepository provideCrashlyticsRepositoryImpl$core_release(WirelessDigitalDataModule instance, CrashlyticsProvider crashlyticsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsRepositoryImpl$core_release(crashlyticsProvider));
  }
}
