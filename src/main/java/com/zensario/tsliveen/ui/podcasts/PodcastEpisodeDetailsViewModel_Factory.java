/*
 * Builds PodcastEpisodeDetailsViewModel instances for dependency injection, each from an
 * AnalyticsTrackingUseCase. get pulls the use case from the stored provider and hands it to
 * newInstance, which calls the constructor. create only wraps a provider in a new factory.
 */
package com.zensario.tsliveen.ui.podcasts;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodeDetailsViewModel_Factory implements Factory<PodcastEpisodeDetailsViewModel> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  public PodcastEpisodeDetailsViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  @Override
  public PodcastEpisodeDetailsViewModel get() {
    // A new view model is made on every call, with whatever use case the provider supplies at that
    // moment.
    return newInstance(analyticsTrackingUseCaseProvider.get());
  }

  public static PodcastEpisodeDetailsViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new PodcastEpisodeDetailsViewModel_Factory(analyticsTrackingUseCaseProvider);
  }

  public static PodcastEpisodeDetailsViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    return new PodcastEpisodeDetailsViewModel(analyticsTrackingUseCase);
  }
}
