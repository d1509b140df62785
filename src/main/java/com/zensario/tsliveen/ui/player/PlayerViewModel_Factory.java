/*
 * Creates PlayerViewModel instances by constructor injection from an analytics tracking use case,
 * a mobile network status use case and a brand mapper. create stores the three providers, get
 * resolves them in that order at the moment of the call, and newInstance performs the
 * construction. The scope metadata is empty and each call uses a fresh new, so two get calls never
 * return the same view model.
 */
package com.zensario.tsliveen.ui.player;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.network.GetMobileNetworkStatusUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  /**
   * Supplies the GetMobileNetworkStatusUseCase that newInstance passes as the constructor's second
   * argument.
   */
  private final Provider<GetMobileNetworkStatusUseCase> mobileNetworkStatusProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  public PlayerViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetMobileNetworkStatusUseCase> mobileNetworkStatusProvider,
      Provider<BrandMapper> brandMapperProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.mobileNetworkStatusProvider = mobileNetworkStatusProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Resolving providers here rather than in the constructor defers building the use cases until
    // a view model is actually requested.
    return newInstance(analyticsTrackingUseCaseProvider.get(), mobileNetworkStatusProvider.get(), brandMapperProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetMobileNetworkStatusUseCase> mobileNetworkStatusProvider,
      Provider<BrandMapper> brandMapperProvider) {
    return new PlayerViewModel_Factory(analyticsTrackingUseCaseProvider, mobileNetworkStatusProvider, brandMapperProvider);
  }

  public static PlayerViewModel newInstance(AnalyticsTrackingUseCase analyticsTrackingUseCase,
      GetMobileNetworkStatusUseCase mobileNetworkStatusUseCase, BrandMapper brandMapper) {
    return new PlayerViewModel(analyticsTrackingUseCase, mobileNetworkStatusUseCase, brandMapper);
  }
}
