package com.wd.mobile.core.domain.crashlytics.usecase;

import com.wd.mobile.core.domain.crashlytics.repository.CrashlyticsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CrashlyticsTrackingUseCase_Factory implements Factory<CrashlyticsTrackingUseCase> {
  private final Provider<CrashlyticsRepository> crashlyticsRepositoryProvider;

  public CrashlyticsTrackingUseCase_Factory(Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    this.crashlyticsRepositoryProvider = crashlyticsRepositoryProvider;
  }

  @Override
  public CrashlyticsTrackingUseCase get() {
    return newInstance(crashlyticsRepositoryProvider.get());
  }

  public static CrashlyticsTrackingUseCase_Factory create(Provider<CrashlyticsRepository> crashlyticsRepositoryProvider) {
    return new CrashlyticsTrackingUseCase_Factory(crashlyticsRepositoryProvider);
  }

  public static CrashlyticsTrackingUseCase newInstance(CrashlyticsRepository crashlyticsRepository) {
    return new CrashlyticsTrackingUseCase(crashlyticsRepository);
  }
}
