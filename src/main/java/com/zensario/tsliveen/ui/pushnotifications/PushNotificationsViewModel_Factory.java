/*
 * Builds the full-screen push notifications view model for Dagger from five use case and mapper
 * dependencies. One Provider per dependency is stored at construction, either directly or through
 * create. get() reads each provider once and passes the values to newInstance, which calls the
 * view model constructor. The dependency list matches the popup factory except for the user
 * preferences repository. Its order also differs, with the page tracking map coming first here.
 */
package com.zensario.tsliveen.ui.pushnotifications;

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
public final class PushNotificationsViewModel_Factory implements Factory<PushNotificationsViewModel> {
  // The providers are kept unresolved until get() runs, so building the factory does not create
  // any dependency.
  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  // Here the analytics provider comes second, whereas the popup factory puts it first. Each
  // factory's order must follow its own view model's constructor.
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public PushNotificationsViewModel_Factory(
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  // Every call yields a new view model. The five values handed to it come from the providers in
  // the constructor's parameter order.
  @Override
  public PushNotificationsViewModel get() {
    return newInstance(getPageTrackingMapProvider.get(), analyticsTrackingUseCaseProvider.get(), brandMapperProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get());
  }

  // The static create method mirrors the constructor exactly and is the entry point that wiring
  // code can call.
  public static PushNotificationsViewModel_Factory create(
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new PushNotificationsViewModel_Factory(getPageTrackingMapProvider, analyticsTrackingUseCaseProvider, brandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
  }

  // The parameter order follows the ViewModel constructor: page tracking map, analytics, brand
  // mapper, Welredor tracking, authentication. Because every type is distinct, a reordering is
  // caught at compile time.
  public static PushNotificationsViewModel newInstance(
      GetPageTrackingMapUseCase getPageTrackingMap,
      AnalyticsTrackingUseCase analyticsTrackingUseCase, BrandMapper brandMapper,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase) {
    return new PushNotificationsViewModel(getPageTrackingMap, analyticsTrackingUseCase, brandMapper, welredorPageTrackUseCase, authenticationUseCase);
  }
}
