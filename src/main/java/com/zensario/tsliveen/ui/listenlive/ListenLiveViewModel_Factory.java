/*
 * Builds ListenLiveViewModel instances. The factory holds thirteen providers, and each get() call
 * pulls one value from every provider and passes them in constructor order to newInstance, which
 * calls the view model's constructor. Nothing is cached here, so every get() returns a new view
 * model. The static create and newInstance methods let a caller build the factory, or the view
 * model itself, directly.
 */
package com.zensario.tsliveen.ui.listenlive;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.live.LiveStationRepository;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.player.adwizz.AdStreamController;
import com.wd.mobile.player.adwizz.AdStreamManager;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata are empty: the factory is unscoped, and each dependency is
 * matched by type alone with no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenLiveViewModel_Factory implements Factory<ListenLiveViewModel> {
  // Each field keeps the provider for one constructor argument, in the same order as the arguments
  // of the constructor, create and newInstance.
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AlexaRepository> alexaRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  // This provider yields an AdStreamManager, but newInstance and the view model take an
  // AdStreamController. That compiles only because AdStreamManager is assignable to
  // AdStreamController.
  private final Provider<AdStreamManager> adStreamManagerProvider;

  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

  private final Provider<LiveStationRepository> liveStationRepositoryProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  // FeatureConfig comes from a provider like the others, so its value is read at the moment each
  // view model is built.
  private final Provider<FeatureConfig> featureConfigProvider;

  // All thirteen providers must be passed in this order. They are stored unchanged and not called
  // here, so no dependency is created until get() runs.
  public ListenLiveViewModel_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AlexaRepository> alexaRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.alexaRepositoryProvider = alexaRepositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.liveStationRepositoryProvider = liveStationRepositoryProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public ListenLiveViewModel get() {
    // Calls get() on all thirteen providers each time it runs, left to right in argument order. If
    // any provider throws, no view model is built and the exception propagates.
    return newInstance(userPreferencesRepositoryProvider.get(), alexaRepositoryProvider.get(), mediaServiceConnectionProvider.get(), adStreamManagerProvider.get(), obleNoUrlDecorationUseCaseProvider.get(), liveStationRepositoryProvider.get(), brandMapperProvider.get(), placeholderManagerProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), analyticsTrackingUseCaseProvider.get(), authenticationUseCaseProvider.get(), featureConfigProvider.get());
  }

  public static ListenLiveViewModel_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AlexaRepository> alexaRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    // Static twin of the constructor, with the same parameter order.
    return new ListenLiveViewModel_Factory(userPreferencesRepositoryProvider, alexaRepositoryProvider, mediaServiceConnectionProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, liveStationRepositoryProvider, brandMapperProvider, placeholderManagerProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, analyticsTrackingUseCaseProvider, authenticationUseCaseProvider, featureConfigProvider);
  }

  // Builds the view model from ready values with no providers involved. The fourth parameter is
  // typed AdStreamController, so any AdStreamController can be passed here, not only the
  // AdStreamManager that get() supplies.
  public static ListenLiveViewModel newInstance(
      UserPreferencesRepository userPreferencesRepository, AlexaRepository alexaRepository,
      MediaServiceConnection mediaServiceConnection, AdStreamController adStreamController,
      ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase,
      LiveStationRepository liveStationRepository, BrandMapper brandMapper,
      PlaceholderManager placeholderManager, GetPageTrackingMapUseCase getPageTrackingMap,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      AuthenticationUseCase authenticationUseCase, FeatureConfig featureConfig) {
    // Passes the values straight to the ListenLiveViewModel constructor in the order they arrived,
    // with none checked or changed on the way.
    return new ListenLiveViewModel(userPreferencesRepository, alexaRepository, mediaServiceConnection, adStreamController, obleNoUrlDecorationUseCase, liveStationRepository, brandMapper, placeholderManager, getPageTrackingMap, welredorPageTrackUseCase, analyticsTrackingUseCase, authenticationUseCase, featureConfig);
  }
}
