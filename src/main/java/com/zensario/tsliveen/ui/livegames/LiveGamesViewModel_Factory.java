/*
 * Builds LiveGamesViewModel objects from ten providers. They cover the live games repository,
 * analytics and page tracking, authentication, the media service connection, ad streaming, brand
 * mapping and feature config. create stores the providers, get resolves all ten on each call, and
 * newInstance passes the resolved values to the view model constructor in the same order.
 */
package com.zensario.tsliveen.ui.livegames;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.live_games.LiveGamesRepository;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase;
import com.wd.mobile.player.adwizz.AdStreamController;
import com.wd.mobile.player.adwizz.AdStreamManager;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation carries no value, so no scope is recorded. get returns a new view model on
 * every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveGamesViewModel_Factory implements Factory<LiveGamesViewModel> {
  /**
   * Providers are kept unresolved until get runs, so nothing is fetched when the factory is built.
   */
  private final Provider<LiveGamesRepository> liveGamesRepositoryProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

  /**
   * Typed as AdStreamManager here, while newInstance takes an AdStreamController. For get to
   * compile, an AdStreamManager must therefore be usable as an AdStreamController.
   */
  private final Provider<AdStreamManager> adStreamManagerProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public LiveGamesViewModel_Factory(
      Provider<LiveGamesRepository> liveGamesRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<AdStreamManager> adStreamManagerProvider, Provider<BrandMapper> brandMapperProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.liveGamesRepositoryProvider = liveGamesRepositoryProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public LiveGamesViewModel get() {
    // Resolves the providers left to right in constructor order, so any side effects of their get
    // methods happen in that order. For example, the repository is fetched before the feature
    // config.
    return newInstance(liveGamesRepositoryProvider.get(), analyticsUseCaseProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), mediaServiceConnectionProvider.get(), obleNoUrlDecorationUseCaseProvider.get(), adStreamManagerProvider.get(), brandMapperProvider.get(), featureConfigProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static LiveGamesViewModel_Factory create(
      Provider<LiveGamesRepository> liveGamesRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<AdStreamManager> adStreamManagerProvider, Provider<BrandMapper> brandMapperProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new LiveGamesViewModel_Factory(liveGamesRepositoryProvider, analyticsUseCaseProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, mediaServiceConnectionProvider, obleNoUrlDecorationUseCaseProvider, adStreamManagerProvider, brandMapperProvider, featureConfigProvider);
  }

  /**
   * Takes already built values, so callers can construct the view model without providers. The ad
   * parameter is declared with the wider type AdStreamController, so any AdStreamController can be
   * passed here, not only an AdStreamManager.
   */
  public static LiveGamesViewModel newInstance(LiveGamesRepository liveGamesRepository,
      AnalyticsTrackingUseCase analyticsUseCase, GetPageTrackingMapUseCase getPageTrackingMap,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase, MediaServiceConnection mediaServiceConnection,
      ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase, AdStreamController adStreamManager,
      BrandMapper brandMapper, FeatureConfig featureConfig) {
    return new LiveGamesViewModel(liveGamesRepository, analyticsUseCase, getPageTrackingMap, welredorPageTrackUseCase, authenticationUseCase, mediaServiceConnection, obleNoUrlDecorationUseCase, adStreamManager, brandMapper, featureConfig);
  }
}
