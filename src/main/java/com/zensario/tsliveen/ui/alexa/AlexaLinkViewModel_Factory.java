/*
 * Builds an AlexaLinkViewModel for Dagger from ten dependencies, each reached through a
 * javax.inject Provider. The constructor and the static create() only store the providers, and
 * nothing is resolved until get() runs. get() asks every provider for a value and passes the ten
 * results to newInstance(), which is the one place that calls the view model constructor. The
 * scope metadata is empty, so each get() yields a new view model, and the recorded IoDispatcher
 * qualifier means one dependency must come from a binding that carries that qualifier.
 */
package com.zensario.tsliveen.ui.alexa;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.analytics.GetRegistrationTrackingInfoUseCase;
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class AlexaLinkViewModel_Factory implements Factory<AlexaLinkViewModel> {
  /**
   * Providers are held instead of the dependencies themselves so that resolution waits until
   * get(). Whether a dependency instance is reused across calls depends on that dependency's own
   * binding scope, not on this factory.
   */
  private final Provider<AlexaRepository> alexaRepositoryProvider;

  private final Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider;

  private final Provider<GetRegistrationTrackingInfoUseCase> getRegistrationTrackingInfoUseCaseProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<AuthenticationUrls> authenticationUrlsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * No argument is null-checked here. A null provider shows up only as a NullPointerException when
   * get() dereferences it.
   */
  public AlexaLinkViewModel_Factory(Provider<AlexaRepository> alexaRepositoryProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<GetRegistrationTrackingInfoUseCase> getRegistrationTrackingInfoUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.alexaRepositoryProvider = alexaRepositoryProvider;
    this.googleAdvertisementIdUseCaseProvider = googleAdvertisementIdUseCaseProvider;
    this.getRegistrationTrackingInfoUseCaseProvider = getRegistrationTrackingInfoUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.authenticationUrlsProvider = authenticationUrlsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AlexaLinkViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the later providers are not called and no view model is created. All ten parameter
    // types differ, so passing them in the wrong order would not compile.
    return newInstance(alexaRepositoryProvider.get(), googleAdvertisementIdUseCaseProvider.get(), getRegistrationTrackingInfoUseCaseProvider.get(), analyticsTrackingUseCaseProvider.get(), getPageTrackingMapProvider.get(), brandMapperProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), authenticationUrlsProvider.get(), dispatcherProvider.get());
  }

  /**
   * create() returns a new factory on every call and caches nothing. Two factories built from the
   * same providers behave identically.
   */
  public static AlexaLinkViewModel_Factory create(Provider<AlexaRepository> alexaRepositoryProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<GetRegistrationTrackingInfoUseCase> getRegistrationTrackingInfoUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AlexaLinkViewModel_Factory(alexaRepositoryProvider, googleAdvertisementIdUseCaseProvider, getRegistrationTrackingInfoUseCaseProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapProvider, brandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, authenticationUrlsProvider, dispatcherProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, with no providers involved,
   * so any caller holding the ten objects can create one directly. get() goes through this method,
   * which keeps the constructor call in one place.
   */
  public static AlexaLinkViewModel newInstance(AlexaRepository alexaRepository,
      GoogleAdvertisementIdUseCase googleAdvertisementId,
      GetRegistrationTrackingInfoUseCase getRegistrationTrackingInfo,
      AnalyticsTrackingUseCase analyticsTracking, GetPageTrackingMapUseCase getPageTrackingMap,
      BrandMapper brandMapper, WelredorPageTrackUseCase welredorPageUseCase,
      AuthenticationUseCase authenticationUseCase, AuthenticationUrls authenticationUrls,
      CoroutineDispatcher dispatcher) {
    return new AlexaLinkViewModel(alexaRepository, googleAdvertisementId, getRegistrationTrackingInfo, analyticsTracking, getPageTrackingMap, brandMapper, welredorPageUseCase, authenticationUseCase, authenticationUrls, dispatcher);
  }
}
