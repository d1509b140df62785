/*
 * Builds GetNewsSectionTrackingInfoUseCase objects for Dagger from two providers, one for an
 * AnalyticsRepository and one for a CoroutineDispatcher that the qualifier metadata ties to
 * IoDispatcher. The providers are stored at construction, and each get() pulls one value from each
 * and hands both to newInstance.
 */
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
public final class GetNewsSectionTrackingInfoUseCase_Factory implements Factory<GetNewsSectionTrackingInfoUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetNewsSectionTrackingInfoUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetNewsSectionTrackingInfoUseCase get() {
    // Both providers are queried on every call, and newInstance always constructs a fresh use
    // case, so two get() calls yield two distinct objects.
    return newInstance(analyticsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetNewsSectionTrackingInfoUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetNewsSectionTrackingInfoUseCase_Factory(analyticsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the use case constructor: repository first, dispatcher second.
   */
  public static GetNewsSectionTrackingInfoUseCase newInstance(AnalyticsRepository analyticsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetNewsSectionTrackingInfoUseCase(analyticsRepository, ioDispatcher);
  }
}
