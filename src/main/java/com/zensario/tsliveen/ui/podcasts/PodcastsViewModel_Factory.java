/*
 * Builds a PodcastsViewModel from six dependencies. The factory keeps one provider per dependency,
 * and get resolves all of them at call time and passes the values to newInstance, which calls the
 * view model's constructor. create is only a static route to the constructor, and newInstance can
 * also be called directly when the values are already at hand.
 */
package com.zensario.tsliveen.ui.podcasts;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PodcastsViewModel_Factory implements Factory<PodcastsViewModel> {
  // None of these providers is queried until get runs, so building this factory fetches no
  // dependency.
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<PodcastsRepository> podcastsRepositoryProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  public PodcastsViewModel_Factory(Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<PodcastsRepository> podcastsRepositoryProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.podcastsRepositoryProvider = podcastsRepositoryProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  // Every call fetches each provider in parameter order and constructs a new view model, and no
  // instance is cached here. Whether the dependencies are shared across calls depends on the
  // providers.
  @Override
  public PodcastsViewModel get() {
    return newInstance(analyticsTrackingUseCaseProvider.get(), podcastsRepositoryProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), brandMapperProvider.get());
  }

  // Has the same effect as the constructor, for callers that use the static form.
  public static PodcastsViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<PodcastsRepository> podcastsRepositoryProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    return new PodcastsViewModel_Factory(analyticsTrackingUseCaseProvider, podcastsRepositoryProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, brandMapperProvider);
  }

  // Passes the values by position, so the parameter order here has to match the PodcastsViewModel
  // constructor exactly.
  public static PodcastsViewModel newInstance(AnalyticsTrackingUseCase analyticsTrackingUseCase,
      PodcastsRepository podcastsRepository, GetPageTrackingMapUseCase getPageTrackingMap,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase, BrandMapper brandMapper) {
    return new PodcastsViewModel(analyticsTrackingUseCase, podcastsRepository, getPageTrackingMap, welredorPageTrackUseCase, authenticationUseCase, brandMapper);
  }
}
