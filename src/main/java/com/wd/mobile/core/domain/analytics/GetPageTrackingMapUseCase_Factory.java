/*
 * Wraps a single AnalyticsRepository provider so Dagger can build GetPageTrackingMapUseCase
 * objects. get() resolves the repository and creates the use case through newInstance.
 */
package com.wd.mobile.core.domain.analytics;

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty: the binding is unscoped and the repository is matched by
 * type alone, so each get() builds a new use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPageTrackingMapUseCase_Factory implements Factory<GetPageTrackingMapUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public GetPageTrackingMapUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public GetPageTrackingMapUseCase get() {
    // The repository provider is consulted on every call, so whether use cases share one
    // repository depends on that provider's binding.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static GetPageTrackingMapUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new GetPageTrackingMapUseCase_Factory(analyticsRepositoryProvider);
  }

  /**
   * Takes an already built repository, which lets a caller create the use case without a provider.
   */
  public static GetPageTrackingMapUseCase newInstance(AnalyticsRepository analyticsRepository) {
    return new GetPageTrackingMapUseCase(analyticsRepository);
  }
}
