/*
 * Dagger factory that builds SuccessfulRegistrationAnalyticsViewModel from an analytics tracking
 * use case and a BranchProvider. It keeps one javax Provider for each of them and resolves both
 * only when get is called. create is a static alias for the constructor, and newInstance builds
 * the view model from values that are already in hand.
 */
package com.zensario.tsliveen.ui.viewmodel;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.branch.BranchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessfulRegistrationAnalyticsViewModel_Factory implements Factory<SuccessfulRegistrationAnalyticsViewModel> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  /**
   * Despite its name, this field is a javax Provider that wraps a BranchProvider; calling get on
   * it yields the BranchProvider instance.
   */
  private final Provider<BranchProvider> branchProvider;

  public SuccessfulRegistrationAnalyticsViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BranchProvider> branchProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.branchProvider = branchProvider;
  }

  @Override
  public SuccessfulRegistrationAnalyticsViewModel get() {
    // Both providers are resolved on every call, analytics first, so each view model receives
    // whatever instances the providers return at that moment.
    return newInstance(
        analyticsTrackingUseCaseProvider.get(), branchProvider.get());
  }

  public static SuccessfulRegistrationAnalyticsViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BranchProvider> branchProvider) {
    return new SuccessfulRegistrationAnalyticsViewModel_Factory(analyticsTrackingUseCaseProvider, branchProvider);
  }

  /**
   * Takes the two dependencies in the same order as the view model's constructor and passes them
   * straight through.
   */
  public static SuccessfulRegistrationAnalyticsViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase, BranchProvider branchProvider) {
    return new SuccessfulRegistrationAnalyticsViewModel(analyticsTrackingUseCase, branchProvider);
  }
}
