/*
 * Supplies GetSignInTrackingInfoUseCase instances to Dagger from an AnalyticsRepository and a
 * CoroutineDispatcher. create stores both providers, and each get() resolves the repository and
 * then the dispatcher and passes them to newInstance, which calls the constructor.
 */
package com.wd.mobile.core.domain.analytics;

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped. The qualifier metadata records IoDispatcher as the qualifier on a
 * dependency, and the dispatcher is passed on as ioDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class GetSignInTrackingInfoUseCase_Factory implements Factory<GetSignInTrackingInfoUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSignInTrackingInfoUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSignInTrackingInfoUseCase get() {
    // Both providers are consulted afresh on every call, and a new use case is returned each time.
    return newInstance(analyticsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSignInTrackingInfoUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSignInTrackingInfoUseCase_Factory(analyticsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Mirrors the constructor's parameter order; changing that constructor means changing this
   * method, get() and create together.
   */
  public static GetSignInTrackingInfoUseCase newInstance(AnalyticsRepository analyticsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSignInTrackingInfoUseCase(analyticsRepository, ioDispatcher);
  }
}
