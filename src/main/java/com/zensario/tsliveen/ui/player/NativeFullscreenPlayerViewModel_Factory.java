/*
 * Builds NativeFullscreenPlayerViewModel instances from fifteen injected dependencies. The factory
 * keeps one Provider per dependency. get() asks each provider for a value and hands all fifteen to
 * newInstance, which calls the view model's constructor. create() and the constructor only store
 * the providers, so no dependency is resolved until get() runs. Code that already holds the
 * dependencies can call newInstance directly and skip the providers.
 */
package com.zensario.tsliveen.ui.player;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.ConfigRepository;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.common.TimestampFormatter;
import com.wd.mobile.core.domain.live.LiveStationRepository;
import com.wd.mobile.core.domain.now_playing.NowPlayingRepository;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NativeFullscreenPlayerViewModel_Factory implements Factory<NativeFullscreenPlayerViewModel> {
  // Each field holds a Provider, not the dependency itself. Values are fetched anew on every get()
  // call, so what the view model receives depends on how each provider is bound, not on when this
  // factory was made.
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<SleepTimerRepository> sleepTimerRepositoryProvider;

  private final Provider<NowPlayingRepository> nowPlayingRepositoryProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  // This provider is typed as AdStreamManager, but newInstance expects an AdStreamController.
  // AdStreamManager therefore has to stay assignable to AdStreamController, or the call in get()
  // stops compiling.
  private final Provider<AdStreamManager> adStreamManagerProvider;

  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  private final Provider<TimestampFormatter> formatterProvider;

  private final Provider<LiveStationRepository> liveStationRepositoryProvider;

  // All fifteen parameters have distinct types, so passing two providers in swapped positions
  // fails to compile instead of wiring the wrong dependency. The providers are only stored here,
  // and none of them is called.
  public NativeFullscreenPlayerViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<SleepTimerRepository> sleepTimerRepositoryProvider,
      Provider<NowPlayingRepository> nowPlayingRepositoryProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<TimestampFormatter> formatterProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.sleepTimerRepositoryProvider = sleepTimerRepositoryProvider;
    this.nowPlayingRepositoryProvider = nowPlayingRepositoryProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.formatterProvider = formatterProvider;
    this.liveStationRepositoryProvider = liveStationRepositoryProvider;
  }

  // Called once for each view model wanted. Because newInstance always uses new, two calls never
  // return the same object, even when the providers behind them hand out shared dependencies.
  @Override
  public NativeFullscreenPlayerViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // from analytics first to live stations last. If one of them throws, the later ones are never
    // asked and no view model is built.
    return newInstance(analyticsTrackingUseCaseProvider.get(), mediaServiceConnectionProvider.get(), welredorPageTrackUseCaseProvider.get(), sleepTimerRepositoryProvider.get(), nowPlayingRepositoryProvider.get(), getPageTrackingMapProvider.get(), authenticationUseCaseProvider.get(), brandMapperProvider.get(), configRepositoryProvider.get(), adStreamManagerProvider.get(), obleNoUrlDecorationUseCaseProvider.get(), featureConfigProvider.get(), placeholderManagerProvider.get(), formatterProvider.get(), liveStationRepositoryProvider.get());
  }

  // Static entry point that takes the same fifteen providers in the same order as the constructor
  // and returns a new factory wrapping them. It adds no checks or caching of its own.
  public static NativeFullscreenPlayerViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<SleepTimerRepository> sleepTimerRepositoryProvider,
      Provider<NowPlayingRepository> nowPlayingRepositoryProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<TimestampFormatter> formatterProvider,
      Provider<LiveStationRepository> liveStationRepositoryProvider) {
    return new NativeFullscreenPlayerViewModel_Factory(analyticsTrackingUseCaseProvider, mediaServiceConnectionProvider, welredorPageTrackUseCaseProvider, sleepTimerRepositoryProvider, nowPlayingRepositoryProvider, getPageTrackingMapProvider, authenticationUseCaseProvider, brandMapperProvider, configRepositoryProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, featureConfigProvider, placeholderManagerProvider, formatterProvider, liveStationRepositoryProvider);
  }

  // The view model is constructed only here, since get() delegates to this method. The arguments
  // go to the constructor in the order received, with no null checks, so a null passed directly
  // reaches the view model unchanged.
  public static NativeFullscreenPlayerViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      MediaServiceConnection mediaServiceConnection,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      SleepTimerRepository sleepTimerRepository, NowPlayingRepository nowPlayingRepository,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      AuthenticationUseCase authenticationUseCase, BrandMapper brandMapper,
      ConfigRepository configRepository, AdStreamController obleNoAdsStream,
      ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase, FeatureConfig featureConfig,
      PlaceholderManager placeholderManager, TimestampFormatter formatter,
      LiveStationRepository liveStationRepository) {
    // The value from adStreamManagerProvider arrives here as obleNoAdsStream. The names differ,
    // but it is the same AdStreamController passed straight through.
    return new NativeFullscreenPlayerViewModel(analyticsTrackingUseCase, mediaServiceConnection, welredorPageTrackUseCase, sleepTimerRepository, nowPlayingRepository, getPageTrackingMapUseCase, authenticationUseCase, brandMapper, configRepository, obleNoAdsStream, obleNoUrlDecorationUseCase, featureConfig, placeholderManager, formatter, liveStationRepository);
  }
}
