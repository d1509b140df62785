package com.zensario.tsliveen.ui.podcasts;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.zensario.login.domain.AuthenticationUseCase;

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
public final class PodcastsDiscoveryViewModel_Factory implements Factory<PodcastsDiscoveryViewModel> {
  private final Provider<PodcastsRepository> podcastsRepositoryProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  public PodcastsDiscoveryViewModel_Factory(Provider<PodcastsRepository> podcastsRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    this.podcastsRepositoryProvider = podcastsRepositoryProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  @Override
  public PodcastsDiscoveryViewModel get() {
    return newInstance(podcastsRepositoryProvider.get(), analyticsTrackingUseCaseProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), brandMapperProvider.get());
  }

  public static PodcastsDiscoveryViewModel_Factory create(
      Provider<PodcastsRepository> podcastsRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    return new PodcastsDiscoveryViewModel_Factory(podcastsRepositoryProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, brandMapperProvider);
  }

  public static PodcastsDiscoveryViewModel newInstance(PodcastsRepository podcastsRepository, AnalyticsTrackingUseCase analyticsTrackingUseCase, GetPageTrackingMapUseCase getPageTrackingMap, WelredorPageTrackUseCase welredorPageTrackUseCase, AuthenticationUseCase authenticationUseCase, BrandMapper brandMapper) {
    return new PodcastsDiscoveryViewModel(podcastsRepository, analyticsTrackingUseCase, getPageTrackingMap, welredorPageTrackUseCase, authenticationUseCase, brandMapper);
  }
}
