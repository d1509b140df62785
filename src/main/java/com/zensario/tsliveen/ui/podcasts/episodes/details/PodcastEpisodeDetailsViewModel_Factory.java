/*
 * Creates the episode details ViewModel from the same seven dependencies, in the same order, as
 * the episodes list factory, each held as a javax.inject Provider. The constructor and create only
 * store the providers. get() resolves all seven at call time and hands them to the static
 * newInstance, which invokes the ViewModel constructor. Because resolution waits for get(), a
 * provider that fails shows up only when a ViewModel is requested, not when this factory is built.
 */
package com.zensario.tsliveen.ui.podcasts.episodes.details;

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
public final class PodcastEpisodeDetailsViewModel_Factory implements Factory<PodcastEpisodeDetailsViewModel> {
  /**
   * One provider per ViewModel constructor parameter; the field, constructor, create and
   * newInstance orders must all match that constructor.
   */
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<PodcastsRepository> podcastsRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  /**
   * Plain storage with no null checks, so a null provider fails only later, inside get().
   */
  public PodcastEpisodeDetailsViewModel_Factory(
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
  public PodcastEpisodeDetailsViewModel get() {
    // Each call resolves every provider again and constructs a new ViewModel, so any caching or
    // scoping comes from the providers, not from this class.
    return newInstance(analyticsTrackingUseCaseProvider.get(), podcastsRepositoryProvider.get(), mediaServiceConnectionProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), brandMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static PodcastEpisodeDetailsViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<PodcastsRepository> podcastsRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    return new PodcastEpisodeDetailsViewModel_Factory(analyticsTrackingUseCaseProvider, podcastsRepositoryProvider, mediaServiceConnectionProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, brandMapperProvider);
  }

  /**
   * Builds the ViewModel from concrete dependencies without any providers. All parameter types
   * differ, so passing them in the wrong order fails to compile.
   */
  public static PodcastEpisodeDetailsViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase, PodcastsRepository podcastsRepository,
      MediaServiceConnection mediaServiceConnection,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase, BrandMapper brandMapper) {
    return new PodcastEpisodeDetailsViewModel(analyticsTrackingUseCase, podcastsRepository, mediaServiceConnection, getPageTrackingMapUseCase, welredorPageTrackUseCase, authenticationUseCase, brandMapper);
  }
}
