/*
 * Builds MessageOverlayViewModel objects from five use-case and mapper dependencies, each held as
 * a Provider. Its metadata names no scope, and get constructs a new ViewModel on every call,
 * resolving all five Providers in constructor order. create wraps the Providers in a factory,
 * while newInstance takes already-resolved objects and calls the constructor directly.
 */
package com.zensario.tsliveen.ui.errorscreen;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;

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
public final class MessageOverlayViewModel_Factory implements Factory<MessageOverlayViewModel> {
  // The fields keep Providers rather than objects, so nothing is resolved until get runs.
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public MessageOverlayViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public MessageOverlayViewModel get() {
    // Resolution follows the constructor's parameter order: analytics tracking, brand mapper, page
    // tracking map, WelredorPageTrackUseCase, then authentication. An exception from any Provider
    // stops construction before the ViewModel exists.
    return newInstance(analyticsTrackingUseCaseProvider.get(), brandMapperProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  // Equivalent to calling the constructor with the same five Providers.
  public static MessageOverlayViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new MessageOverlayViewModel_Factory(analyticsTrackingUseCaseProvider, brandMapperProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
  }

  // Takes resolved dependencies, so a caller that already holds the five objects can build the
  // ViewModel without Providers.
  public static MessageOverlayViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase, BrandMapper brandMapper,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase) {
    return new MessageOverlayViewModel(analyticsTrackingUseCase, brandMapper, getPageTrackingMapUseCase, welredorPageTrackUseCase, authenticationUseCase);
  }
}
