/*
 * Builds the podcast episodes ViewModel from seven dependencies, each held as a javax.inject
 * Provider rather than as a ready instance. The constructor and create only store the providers,
 * and nothing is resolved until get() runs. get() asks every provider for a value and passes the
 * results to the static newInstance, which calls the ViewModel constructor. Because lookup is
 * deferred to get(), whether each dependency is fresh or shared depends on how its provider is
 * bound, and a failing provider surfaces only at that point.
 */
package com.zensario.tsliveen.ui.podcasts.episodes;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodesViewModel_Factory implements Factory<PodcastEpisodesViewModel> {
  /**
   * Providers are kept in the same order as the ViewModel constructor parameters, and that order
   * has to stay aligned across the fields, the constructor, create, get and newInstance.
   */
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<PodcastsRepository> podcastsRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  public PodcastEpisodesViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<PodcastsRepository> podcastsRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.podcastsRepositoryProvider = podcastsRepositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  @Override
  public PodcastEpisodesViewModel get() {
    // Providers are called left to right in argument order on every call and nothing is cached
    // here, so two calls to get() yield two separate ViewModel objects.
    return newInstance(analyticsTrackingUseCaseProvider.get(), podcastsRepositoryProvider.get(), mediaServiceConnectionProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), brandMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same providers in the same order.
   */
  public static PodcastEpisodesViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<PodcastsRepository> podcastsRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    return new PodcastEpisodesViewModel_Factory(analyticsTrackingUseCaseProvider, podcastsRepositoryProvider, mediaServiceConnectionProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, brandMapperProvider);
  }

  /**
   * Skips the providers entirely, so code that already holds concrete dependencies can create the
   * ViewModel directly. Every parameter type differs, so passing arguments in the wrong order
   * fails to compile.
   */
  public static PodcastEpisodesViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase, PodcastsRepository podcastsRepository,
      MediaServiceConnection mediaServiceConnection,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase, BrandMapper brandMapper) {
    return new PodcastEpisodesViewModel(analyticsTrackingUseCase, podcastsRepository, mediaServiceConnection, getPageTrackingMapUseCase, welredorPageTrackUseCase, authenticationUseCase, brandMapper);
  }
}
