/*
 * Builds SchedulesViewModel objects for Dagger from fifteen dependencies, each supplied by its own
 * Provider. The constructor and create only store the providers; get resolves all fifteen in one
 * call and hands them to newInstance, which invokes the view model's constructor with the same
 * argument order. Nothing is cached, so every get yields a new view model built from freshly
 * requested dependencies, and adding or removing a dependency means changing the fields, both
 * creation paths, get and newInstance together.
 */
package com.zensario.tsliveen.ui.schedule;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.ConfigRepository;
import com.wd.mobile.core.domain.common.OrdinalDate;
import com.wd.mobile.core.domain.common.errors.ErrorTextMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.schedules.DatesMapper;
import com.wd.mobile.core.domain.schedules.SchedulesRepository;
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

/**
 * The scope annotation is empty, so the view model is unscoped and nothing here shares one
 * instance between requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SchedulesViewModel_Factory implements Factory<SchedulesViewModel> {
  // Each field is one provider, kept in the same order as the constructor and newInstance
  // parameters, and get relies on that order when matching values to parameters.
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<SchedulesRepository> schedulesRepositoryProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  // Typed as a provider of AdStreamManager while newInstance takes an AdStreamController, so the
  // value reaches the view model through that wider type.
  private final Provider<AdStreamManager> adStreamManagerProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

  private final Provider<OrdinalDate> ordinalDateProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<DatesMapper> datesMapperProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  // The error text mapper comes last here and in every signature below, so a new dependency must
  // be added at the same position in each of them.
  private final Provider<ErrorTextMapper> errorTextProvider;

  // Only stores the providers; nothing is resolved until get, so building the factory is cheap and
  // any provider failure surfaces at get time.
  public SchedulesViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<OrdinalDate> ordinalDateProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<DatesMapper> datesMapperProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<ErrorTextMapper> errorTextProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.ordinalDateProvider = ordinalDateProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.datesMapperProvider = datesMapperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.errorTextProvider = errorTextProvider;
  }

  // Implements Factory, so whoever holds this factory calls it each time a ready view model is
  // needed.
  @Override
  public SchedulesViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // analytics tracking to error text; if one throws, the later ones are never asked and no view
    // model is built.
    return newInstance(analyticsTrackingUseCaseProvider.get(), schedulesRepositoryProvider.get(), mediaServiceConnectionProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), userPreferencesRepositoryProvider.get(), brandMapperProvider.get(), adStreamManagerProvider.get(), getPageTrackingMapProvider.get(), obleNoUrlDecorationUseCaseProvider.get(), ordinalDateProvider.get(), featureConfigProvider.get(), datesMapperProvider.get(), configRepositoryProvider.get(), errorTextProvider.get());
  }

  // Static entry point that just wraps the fifteen providers in a new factory; it adds no checks,
  // so a null provider only fails when get calls it.
  public static SchedulesViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<SchedulesRepository> schedulesRepositoryProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<OrdinalDate> ordinalDateProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<DatesMapper> datesMapperProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<ErrorTextMapper> errorTextProvider) {
    return new SchedulesViewModel_Factory(analyticsTrackingUseCaseProvider, schedulesRepositoryProvider, mediaServiceConnectionProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, userPreferencesRepositoryProvider, brandMapperProvider, adStreamManagerProvider, getPageTrackingMapProvider, obleNoUrlDecorationUseCaseProvider, ordinalDateProvider, featureConfigProvider, datesMapperProvider, configRepositoryProvider, errorTextProvider);
  }

  // Calls the view model constructor with the values as given and no null checks, so tests or
  // other code holding ready instances can build a view model without any providers.
  public static SchedulesViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      SchedulesRepository schedulesRepository,
      MediaServiceConnection mediaServiceConnection,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase,
      UserPreferencesRepository userPreferencesRepository, BrandMapper brandMapper,
      AdStreamController adStreamManager, GetPageTrackingMapUseCase getPageTrackingMap,
      ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase, OrdinalDate ordinalDate,
      FeatureConfig featureConfig, DatesMapper datesMapper, ConfigRepository configRepository,
      ErrorTextMapper errorText) {
    return new SchedulesViewModel(analyticsTrackingUseCase, schedulesRepository, mediaServiceConnection, welredorPageTrackUseCase, authenticationUseCase, userPreferencesRepository, brandMapper, adStreamManager, getPageTrackingMap, obleNoUrlDecorationUseCase, ordinalDate, featureConfig, datesMapper, configRepository, errorText);
  }
}
