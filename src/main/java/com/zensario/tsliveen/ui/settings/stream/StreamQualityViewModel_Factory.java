/*
 * Builds a StreamQualityViewModel from twelve dependencies, each held behind its own Provider. The
 * constructor and create only store the providers. get() pulls one value from each provider, in
 * argument order, and passes them to newInstance, which is the single place the view model
 * constructor is called. The providers are the only state kept, so one factory can serve many
 * requests, and because newInstance uses new, each get() call builds a distinct view model.
 */
package com.zensario.tsliveen.ui.settings.stream;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.live.LiveStationRepository;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase;
import com.wd.mobile.player.adwizz.AdStreamController;
import com.wd.mobile.player.adwizz.AdStreamManager;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamQualityViewModel_Factory implements Factory<StreamQualityViewModel> {
  /**
   * One provider per view model constructor argument. None is resolved until get() runs, so a
   * failing dependency shows up when the view model is requested, not when the factory is created.
   */
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  /**
   * Declared as AdStreamManager here while newInstance takes an AdStreamController. Passing one
   * where the other is expected compiles only because AdStreamManager is assignable to
   * AdStreamController.
   */
  private final Provider<AdStreamManager> adStreamManagerProvider;

  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<LiveStationRepository> liveStationRepositoryProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Every provider has a distinct type, so passing them in the wrong order fails to compile
   * instead of wiring one dependency into another's slot.
   */
  public StreamQualityViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.liveStationRepositoryProvider = liveStationRepositoryProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  /**
   * Resolves the providers left to right in argument order, so if one throws, the providers after
   * it are never asked. Whether repeated calls receive fresh dependencies depends on how each
   * provider is bound, but the view model itself is new every time.
   */
  @Override
  public StreamQualityViewModel get() {
    return newInstance(analyticsTrackingUseCaseProvider.get(), getPageTrackingMapProvider.get(), userPreferencesRepositoryProvider.get(), mediaServiceConnectionProvider.get(), adStreamManagerProvider.get(), obleNoUrlDecorationUseCaseProvider.get(), featureConfigProvider.get(), liveStationRepositoryProvider.get(), brandMapperProvider.get(), placeholderManagerProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It keeps the providers unresolved, so the factory can
   * be wired before any dependency exists.
   */
  public static StreamQualityViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new StreamQualityViewModel_Factory(analyticsTrackingUseCaseProvider, getPageTrackingMapProvider, userPreferencesRepositoryProvider, mediaServiceConnectionProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, featureConfigProvider, liveStationRepositoryProvider, brandMapperProvider, placeholderManagerProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
  }

  /**
   * Takes resolved values instead of providers, so a caller that already holds the dependencies
   * can build the view model without any Provider. The arguments go to the constructor in the
   * order they arrive; the adStreamManager parameter accepts any AdStreamController.
   */
  public static StreamQualityViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      UserPreferencesRepository userPreferencesRepository,
      MediaServiceConnection mediaServiceConnection, AdStreamController adStreamManager,
      ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase, FeatureConfig featureConfig,
      LiveStationRepository liveStationRepository, BrandMapper brandMapper,
      PlaceholderManager placeholderManager, WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase) {
    return new StreamQualityViewModel(analyticsTrackingUseCase, getPageTrackingMapUseCase, userPreferencesRepository, mediaServiceConnection, adStreamManager, obleNoUrlDecorationUseCase, featureConfig, liveStationRepository, brandMapper, placeholderManager, welredorPageTrackUseCase, authenticationUseCase);
  }
}
