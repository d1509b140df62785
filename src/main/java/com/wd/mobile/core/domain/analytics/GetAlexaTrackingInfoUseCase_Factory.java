/*
 * Creates GetAlexaTrackingInfoUseCase objects by resolving an AnalyticsRepository and a
 * CoroutineDispatcher from their providers and passing both to the use case constructor. Each get
 * call queries both providers again and returns a fresh use case, so whether the repository or
 * dispatcher is shared depends on those providers. newInstance does the same wiring for callers
 * that already hold both values.
 */
package com.wd.mobile.core.domain.analytics;

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher supplied must be the one bound
 * under that qualifier, not just any CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class GetAlexaTrackingInfoUseCase_Factory implements Factory<GetAlexaTrackingInfoUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAlexaTrackingInfoUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAlexaTrackingInfoUseCase get() {
    // The arguments follow the constructor's order: repository first, then dispatcher.
    return newInstance(analyticsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAlexaTrackingInfoUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAlexaTrackingInfoUseCase_Factory(analyticsRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAlexaTrackingInfoUseCase newInstance(AnalyticsRepository analyticsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAlexaTrackingInfoUseCase(analyticsRepository, ioDispatcher);
  }
}
