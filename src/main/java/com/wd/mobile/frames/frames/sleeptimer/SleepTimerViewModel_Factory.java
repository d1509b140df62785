/*
 * Builds SleepTimerViewModel objects for Dagger, taking the analytics tracking use case from a
 * Provider held since construction. The static create method wraps a provider in a new factory,
 * and newInstance builds the view model directly from a use case that is already resolved.
 */
package com.wd.mobile.frames.frames.sleeptimer;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class SleepTimerViewModel_Factory implements Factory<SleepTimerViewModel> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  public SleepTimerViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  @Override
  public SleepTimerViewModel get() {
    // The provider is queried on every get(), so whether each view model gets a shared or a fresh
    // use case depends on that provider's binding.
    return newInstance(analyticsTrackingUseCaseProvider.get());
  }

  public static SleepTimerViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new SleepTimerViewModel_Factory(analyticsTrackingUseCaseProvider);
  }

  public static SleepTimerViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    return new SleepTimerViewModel(analyticsTrackingUseCase);
  }
}
