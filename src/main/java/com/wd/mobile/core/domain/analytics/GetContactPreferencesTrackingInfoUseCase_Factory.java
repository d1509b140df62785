/*
 * Supplies GetContactPreferencesTrackingInfoUseCase instances to Dagger by combining an
 * AnalyticsRepository with a CoroutineDispatcher. create keeps both providers, and get() resolves
 * them, repository first, then passes the pair to newInstance, which calls the constructor.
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
 * The binding is unscoped, and the metadata records the IoDispatcher qualifier used by a
 * dependency; the dispatcher is handed on as ioDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class GetContactPreferencesTrackingInfoUseCase_Factory implements Factory<GetContactPreferencesTrackingInfoUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetContactPreferencesTrackingInfoUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetContactPreferencesTrackingInfoUseCase get() {
    // A new use case is built on every call, while the two providers decide whether their own
    // values are shared between use cases.
    return newInstance(analyticsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetContactPreferencesTrackingInfoUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetContactPreferencesTrackingInfoUseCase_Factory(analyticsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes concrete values in constructor order, so the use case can be built without providers
   * when both dependencies are already at hand.
   */
  public static GetContactPreferencesTrackingInfoUseCase newInstance(
      AnalyticsRepository analyticsRepository, CoroutineDispatcher ioDispatcher) {
    return new GetContactPreferencesTrackingInfoUseCase(analyticsRepository, ioDispatcher);
  }
}
