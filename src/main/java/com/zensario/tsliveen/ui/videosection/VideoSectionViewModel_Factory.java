/*
 * Builds VideoSectionViewModel instances from six providers: video section repository, analytics
 * tracking, page tracking map, brand mapping, Welredor page tracking and authentication.
 * Construction only stores the providers. get resolves each one and passes the values to
 * newInstance in the fixed order the view model's constructor takes. create is a static wrapper
 * over the constructor, and newInstance lets callers build the view model from values they already
 * hold, without any providers.
 */
package com.zensario.tsliveen.ui.videosection;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.repository.VideoSectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoSectionViewModel_Factory implements Factory<VideoSectionViewModel> {
  /**
   * Providers are held rather than values, so no dependency is created until get runs.
   */
  private final Provider<VideoSectionRepository> videoSectionRepositoryProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public VideoSectionViewModel_Factory(
      Provider<VideoSectionRepository> videoSectionRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.videoSectionRepositoryProvider = videoSectionRepositoryProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  /**
   * Each call resolves all six providers in field order and returns a new VideoSectionViewModel.
   * If any provider throws, construction stops before the view model exists.
   */
  @Override
  public VideoSectionViewModel get() {
    return newInstance(videoSectionRepositoryProvider.get(), analyticsUseCaseProvider.get(), getPageTrackingMapProvider.get(), brandMapperProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  /**
   * Static factory that does exactly what the constructor does, with the parameters in the same
   * order.
   */
  public static VideoSectionViewModel_Factory create(
      Provider<VideoSectionRepository> videoSectionRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new VideoSectionViewModel_Factory(videoSectionRepositoryProvider, analyticsUseCaseProvider, getPageTrackingMapProvider, brandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
  }

  /**
   * The repository comes first here and authentication last, unlike SponsorViewModel_Factory's
   * order. Arguments go to the VideoSectionViewModel constructor as given, with no checks.
   */
  public static VideoSectionViewModel newInstance(
      VideoSectionRepository videoSectionRepository, AnalyticsTrackingUseCase analyticsUseCase,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase, BrandMapper brandMapper,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase) {
    return new VideoSectionViewModel(videoSectionRepository, analyticsUseCase, getPageTrackingMapUseCase, brandMapper, welredorPageTrackUseCase, authenticationUseCase);
  }
}
