/*
 * Builds NewsSectionViewModel instances for Dagger from ten Providers, one per constructor
 * argument of the view model. The constructor only stores the providers, and no dependency is
 * resolved until get() runs. get() calls get() on every provider in field order and hands the
 * results to newInstance, which invokes the view model's constructor. The static create mirrors
 * the constructor. newInstance can also be used on its own when all ten dependencies are already
 * resolved.
 */
package com.zensario.tsliveen.ui.newssection;

import com.zensario.login.data.models.AuthConfig;
import com.zensario.login.domain.AuthenticationUseCase;
import com.tealium.library.Tealium;
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.repository.NewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsSectionViewModel_Factory implements Factory<NewsSectionViewModel> {
  /**
   * Each provider field feeds the view model constructor argument in the same position. All ten
   * are set once in the constructor and never reassigned.
   */
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<Tealium> tealiumProvider;

  /**
   * No provider is invoked here, so building the factory resolves nothing. A null provider would
   * only fail later, when get() dereferences it.
   */
  public NewsSectionViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthConfig> authConfigProvider, Provider<Tealium> tealiumProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.googleAdvertisementIdUseCaseProvider = googleAdvertisementIdUseCaseProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.authConfigProvider = authConfigProvider;
    this.tealiumProvider = tealiumProvider;
  }

  /**
   * Resolves every dependency again on each call, so whether two view models share a repository or
   * use case depends on each provider's scoping, not on this class. Every parameter of newInstance
   * has a distinct type, so a misordered argument here would not compile.
   */
  @Override
  public NewsSectionViewModel get() {
    return newInstance(newsRepositoryProvider.get(), analyticsUseCaseProvider.get(), getPageTrackingMapProvider.get(), brandMapperProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), googleAdvertisementIdUseCaseProvider.get(), analyticsRepositoryProvider.get(), authConfigProvider.get(), tealiumProvider.get());
  }

  /**
   * Wraps the constructor, taking the same ten providers in the same order.
   */
  public static NewsSectionViewModel_Factory create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthConfig> authConfigProvider, Provider<Tealium> tealiumProvider) {
    return new NewsSectionViewModel_Factory(newsRepositoryProvider, analyticsUseCaseProvider, getPageTrackingMapProvider, brandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, googleAdvertisementIdUseCaseProvider, analyticsRepositoryProvider, authConfigProvider, tealiumProvider);
  }

  /**
   * Builds the view model from already resolved values, bypassing the providers. The ten arguments
   * pass through unchanged, in the order the view model's constructor declares them.
   */
  public static NewsSectionViewModel newInstance(NewsRepository newsRepository,
      AnalyticsTrackingUseCase analyticsUseCase,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase, BrandMapper brandMapper,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      AuthenticationUseCase authenticationUseCase,
      GoogleAdvertisementIdUseCase googleAdvertisementIdUseCase,
      AnalyticsRepository analyticsRepository, AuthConfig authConfig, Tealium tealium) {
    return new NewsSectionViewModel(newsRepository, analyticsUseCase, getPageTrackingMapUseCase, brandMapper, welredorPageTrackUseCase, authenticationUseCase, googleAdvertisementIdUseCase, analyticsRepository, authConfig, tealium);
  }
}
