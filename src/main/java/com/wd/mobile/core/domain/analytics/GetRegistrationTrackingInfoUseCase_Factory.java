package com.wd.mobile.core.domain.analytics;

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class GetRegistrationTrackingInfoUseCase_Factory implements Factory<GetRegistrationTrackingInfoUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetRegistrationTrackingInfoUseCase_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetRegistrationTrackingInfoUseCase get() {
    return newInstance(analyticsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRegistrationTrackingInfoUseCase_Factory create(Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRegistrationTrackingInfoUseCase_Factory(analyticsRepositoryProvider, ioDispatcherProvider);
  }

  public static GetRegistrationTrackingInfoUseCase newInstance(AnalyticsRepository analyticsRepository, CoroutineDispatcher ioDispatcher) {
    return new GetRegistrationTrackingInfoUseCase(analyticsRepository, ioDispatcher);
  }
}
