package com.wd.mobile.core.domain.analytics;

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEmailVerificationUseCase_Factory implements Factory<GetEmailVerificationUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public GetEmailVerificationUseCase_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public GetEmailVerificationUseCase get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static GetEmailVerificationUseCase_Factory create(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new GetEmailVerificationUseCase_Factory(analyticsRepositoryProvider);
  }

  public static GetEmailVerificationUseCase newInstance(AnalyticsRepository analyticsRepository) {
    return new GetEmailVerificationUseCase(analyticsRepository);
  }
}
