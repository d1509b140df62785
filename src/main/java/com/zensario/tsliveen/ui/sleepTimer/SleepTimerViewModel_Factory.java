/*
 * Builds a SleepTimerViewModel from six dependencies, each held behind its own Provider. The
 * constructor and create only store the providers; get() resolves them in argument order and
 * passes the values to newInstance, which calls the view model constructor. The providers are the
 * only state kept, and each get() produces a separate view model.
 */
package com.zensario.tsliveen.ui.sleepTimer;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SleepTimerViewModel_Factory implements Factory<SleepTimerViewModel> {
  /**
   * Six providers, one per constructor argument of the view model. None is resolved until get() is
   * called.
   */
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<SleepTimerRepository> sleepTimerRepositoryProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  /**
   * Each provider has a different type, so supplying them out of order is a compile error rather
   * than a silent miswiring.
   */
  public SleepTimerViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<SleepTimerRepository> sleepTimerRepositoryProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.sleepTimerRepositoryProvider = sleepTimerRepositoryProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  /**
   * Resolves the providers left to right, so if one throws, the providers after it are never
   * asked. The view model is always new; whether its dependencies are shared with other objects
   * depends on how each provider is bound.
   */
  @Override
  public SleepTimerViewModel get() {
    return newInstance(analyticsTrackingUseCaseProvider.get(), sleepTimerRepositoryProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), brandMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor that leaves every provider unresolved until get() is
   * called.
   */
  public static SleepTimerViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<SleepTimerRepository> sleepTimerRepositoryProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider) {
    return new SleepTimerViewModel_Factory(analyticsTrackingUseCaseProvider, sleepTimerRepositoryProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, brandMapperProvider);
  }

  /**
   * Takes resolved values in the same order the constructor expects, so a caller holding ready
   * dependencies can build the view model directly.
   */
  public static SleepTimerViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      SleepTimerRepository sleepTimerRepository,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase, BrandMapper brandMapper) {
    return new SleepTimerViewModel(analyticsTrackingUseCase, sleepTimerRepository, getPageTrackingMapUseCase, welredorPageTrackUseCase, authenticationUseCase, brandMapper);
  }
}
