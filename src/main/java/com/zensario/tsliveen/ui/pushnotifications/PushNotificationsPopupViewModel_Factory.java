/*
 * Builds the popup view model for Dagger by holding one Provider for each of its six constructor
 * dependencies. The constructor and the static create method both store these providers without
 * resolving them. get() is the point where each provider is queried once and the results are
 * passed to newInstance, which calls the view model constructor. Unlike the factory for the
 * full-screen view model, this one also supplies a user preferences repository. It also takes
 * analytics before the page tracking map, rather than after it.
 */
package com.zensario.tsliveen.ui.pushnotifications;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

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
public final class PushNotificationsPopupViewModel_Factory implements Factory<PushNotificationsPopupViewModel> {
  // Each field holds a Provider rather than the dependency itself, so a dependency is only
  // resolved when get() builds a view model.
  private final Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  // This is the only provider here that the full-screen view model factory lacks.
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public PushNotificationsPopupViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  // get() always passes the providers' values in the constructor's order. Each call produces a
  // separate view model, while the dependencies may be shared depending on how their bindings are
  // scoped.
  @Override
  public PushNotificationsPopupViewModel get() {
    return newInstance(analyticsUseCaseProvider.get(), brandMapperProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), userPreferencesRepositoryProvider.get());
  }

  // This matches the constructor argument for argument, so generated wiring code can build the
  // factory through a static call.
  public static PushNotificationsPopupViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new PushNotificationsPopupViewModel_Factory(analyticsUseCaseProvider, brandMapperProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, userPreferencesRepositoryProvider);
  }

  // The argument order must match the ViewModel constructor: analytics, brand mapper, page
  // tracking map, Welredor tracking, authentication, user preferences. All six types differ, so a
  // mismatch fails to compile instead of wiring the wrong dependency.
  public static PushNotificationsPopupViewModel newInstance(
      AnalyticsTrackingUseCase analyticsUseCase, BrandMapper brandMapper,
      GetPageTrackingMapUseCase getPageTrackingMap,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase,
      UserPreferencesRepository userPreferencesRepository) {
    return new PushNotificationsPopupViewModel(analyticsUseCase, brandMapper, getPageTrackingMap, welredorPageTrackUseCase, authenticationUseCase, userPreferencesRepository);
  }
}
