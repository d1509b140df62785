package com.zensario.tsliveen.ui.brightcove;

import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.network.GetMobileNetworkStatusUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;
import com.wd.mobile.core.domain.simplestream.SimpleStreamRepository;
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
public final class PlayerBrightcoveViewModel_Factory implements Factory<PlayerBrightcoveViewModel> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<GetMobileNetworkStatusUseCase> mobileNetworkStatusProvider;

  private final Provider<SimpleStreamRepository> simpleStreamRepositoryProvider;

  private final Provider<ConsentInfoProvider> consentInfoProviderProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider;

  private final Provider<MediaAnalyticsMapper> mediaAnalyticsMapperProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  public PlayerBrightcoveViewModel_Factory(Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<GetMobileNetworkStatusUseCase> mobileNetworkStatusProvider,
      Provider<SimpleStreamRepository> simpleStreamRepositoryProvider,
      Provider<ConsentInfoProvider> consentInfoProviderProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<MediaAnalyticsMapper> mediaAnalyticsMapperProvider,
      Provider<BrandMapper> brandMapperProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.mobileNetworkStatusProvider = mobileNetworkStatusProvider;
    this.simpleStreamRepositoryProvider = simpleStreamRepositoryProvider;
    this.consentInfoProviderProvider = consentInfoProviderProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.googleAdvertisementIdUseCaseProvider = googleAdvertisementIdUseCaseProvider;
    this.mediaAnalyticsMapperProvider = mediaAnalyticsMapperProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  @Override
  public PlayerBrightcoveViewModel get() {
    return newInstance(analyticsTrackingUseCaseProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), getPageTrackingMapProvider.get(), mobileNetworkStatusProvider.get(), simpleStreamRepositoryProvider.get(), consentInfoProviderProvider.get(), userPreferencesRepositoryProvider.get(), googleAdvertisementIdUseCaseProvider.get(), mediaAnalyticsMapperProvider.get(), brandMapperProvider.get());
  }

  public static PlayerBrightcoveViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<GetMobileNetworkStatusUseCase> mobileNetworkStatusProvider,
      Provider<SimpleStreamRepository> simpleStreamRepositoryProvider,
      Provider<ConsentInfoProvider> consentInfoProviderProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<MediaAnalyticsMapper> mediaAnalyticsMapperProvider,
      Provider<BrandMapper> brandMapperProvider) {
    return new PlayerBrightcoveViewModel_Factory(analyticsTrackingUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, getPageTrackingMapProvider, mobileNetworkStatusProvider, simpleStreamRepositoryProvider, consentInfoProviderProvider, userPreferencesRepositoryProvider, googleAdvertisementIdUseCaseProvider, mediaAnalyticsMapperProvider, brandMapperProvider);
  }

  public static PlayerBrightcoveViewModel newInstance(AnalyticsTrackingUseCase analyticsTrackingUseCase, WelredorPageTrackUseCase welredorPageTrackUseCase, AuthenticationUseCase authenticationUseCase, GetPageTrackingMapUseCase getPageTrackingMap, GetMobileNetworkStatusUseCase mobileNetworkStatus, SimpleStreamRepository simpleStreamRepository, ConsentInfoProvider consentInfoProvider, UserPreferencesRepository userPreferencesRepository, GoogleAdvertisementIdUseCase googleAdvertisementIdUseCase, MediaAnalyticsMapper mediaAnalyticsMapper, BrandMapper brandMapper) {
    return new PlayerBrightcoveViewModel(analyticsTrackingUseCase, welredorPageTrackUseCase, authenticationUseCase, getPageTrackingMap, mobileNetworkStatus, simpleStreamRepository, consentInfoProvider, userPreferencesRepository, googleAdvertisementIdUseCase, mediaAnalyticsMapper, brandMapper);
  }
}
