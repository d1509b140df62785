/*
 * Supplies PodcastEpisodesViewModel instances for dependency injection. get asks the stored
 * provider for an AnalyticsTrackingUseCase and passes it to newInstance, which runs the
 * constructor. create only builds a factory around a given provider.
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
public final class PodcastEpisodesViewModel_Factory implements Factory<PodcastEpisodesViewModel> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  public PodcastEpisodesViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  @Override
  public PodcastEpisodesViewModel get() {
    // Each call constructs a separate view model, fetching the use case from the provider anew.
    return newInstance(analyticsTrackingUseCaseProvider.get());
  }

  public static PodcastEpisodesViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new PodcastEpisodesViewModel_Factory(analyticsTrackingUseCaseProvider);
  }

  public static PodcastEpisodesViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    return new PodcastEpisodesViewModel(analyticsTrackingUseCase);
  }
}
