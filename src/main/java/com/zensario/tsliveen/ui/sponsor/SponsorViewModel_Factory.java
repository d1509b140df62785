/*
 * Builds SponsorViewModel instances from six dependency providers: authentication, brand mapping,
 * analytics tracking, page tracking map, Welredor page tracking and feature config. The
 * constructor only stores the providers, and nothing is resolved until get is called. get pulls
 * one value from each provider and passes them to newInstance in constructor order. create is a
 * plain static wrapper over the constructor. newInstance can also be called directly with
 * ready-made dependencies, skipping the providers entirely.
 */
package com.zensario.tsliveen.ui.sponsor;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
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
public final class SponsorViewModel_Factory implements Factory<SponsorViewModel> {
  /**
   * Providers are kept instead of values, so resolving each dependency is deferred to every get
   * call rather than done once at construction.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  public SponsorViewModel_Factory(Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  /**
   * Each call resolves all six providers, in the same order as the fields, and constructs a new
   * SponsorViewModel. If any provider throws, no view model is built.
   */
  @Override
  public SponsorViewModel get() {
    return newInstance(authenticationUseCaseProvider.get(), brandMapperProvider.get(), analyticsUseCaseProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), featureConfigProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does, with the same argument order.
   */
  public static SponsorViewModel_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new SponsorViewModel_Factory(authenticationUseCaseProvider, brandMapperProvider, analyticsUseCaseProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, featureConfigProvider);
  }

  /**
   * Passes its arguments straight to the SponsorViewModel constructor in the same order, adding no
   * checks of its own.
   */
  public static SponsorViewModel newInstance(AuthenticationUseCase authenticationUseCase,
      BrandMapper brandMapper, AnalyticsTrackingUseCase analyticsUseCase,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase, FeatureConfig featureConfig) {
    return new SponsorViewModel(authenticationUseCase, brandMapper, analyticsUseCase, getPageTrackingMapUseCase, welredorPageTrackUseCase, featureConfig);
  }
}
