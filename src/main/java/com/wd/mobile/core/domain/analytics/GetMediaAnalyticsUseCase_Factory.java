/*
 * Produces GetMediaAnalyticsUseCase objects for Dagger from an AnalyticsRepository and a
 * MediaAnalyticsMapper. Unlike the dispatcher-taking analytics factories, its qualifier metadata
 * is empty, so both dependencies are matched by type alone. Each get() resolves the two providers
 * and passes them to newInstance, which calls the constructor.
 */
package com.wd.mobile.core.domain.analytics;

import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper;
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMediaAnalyticsUseCase_Factory implements Factory<GetMediaAnalyticsUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Unwrapped on each get() call, and its value becomes the constructor's second argument, named
   * mapper.
   */
  private final Provider<MediaAnalyticsMapper> mapperProvider;

  public GetMediaAnalyticsUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MediaAnalyticsMapper> mapperProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetMediaAnalyticsUseCase get() {
    // The repository is resolved before the mapper because arguments are evaluated left to right,
    // and a new use case results from every call.
    return newInstance(analyticsRepositoryProvider.get(), mapperProvider.get());
  }

  public static GetMediaAnalyticsUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MediaAnalyticsMapper> mapperProvider) {
    return new GetMediaAnalyticsUseCase_Factory(analyticsRepositoryProvider, mapperProvider);
  }

  /**
   * Takes both values in constructor order, so it can build the use case without providers.
   */
  public static GetMediaAnalyticsUseCase newInstance(AnalyticsRepository analyticsRepository,
      MediaAnalyticsMapper mapper) {
    return new GetMediaAnalyticsUseCase(analyticsRepository, mapper);
  }
}
