package com.zensario.login.domain;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.branch.BranchRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SuccessfulRegistrationAnalyticsUseCase_Factory implements Factory<SuccessfulRegistrationAnalyticsUseCase> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SuccessfulRegistrationAnalyticsUseCase_Factory(Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider, Provider<BranchRepository> branchRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SuccessfulRegistrationAnalyticsUseCase get() {
    return newInstance(analyticsTrackingUseCaseProvider.get(), branchRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SuccessfulRegistrationAnalyticsUseCase_Factory create(Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider, Provider<BranchRepository> branchRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SuccessfulRegistrationAnalyticsUseCase_Factory(analyticsTrackingUseCaseProvider, branchRepositoryProvider, ioDispatcherProvider);
  }

  public static SuccessfulRegistrationAnalyticsUseCase newInstance(AnalyticsTrackingUseCase analyticsTrackingUseCase, BranchRepository branchRepository, CoroutineDispatcher ioDispatcher) {
    return new SuccessfulRegistrationAnalyticsUseCase(analyticsTrackingUseCase, branchRepository, ioDispatcher);
  }
}
