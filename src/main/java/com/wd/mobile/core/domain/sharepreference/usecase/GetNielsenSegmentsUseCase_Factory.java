package com.wd.mobile.core.domain.sharepreference.usecase;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.h0;

@DaggerGenerated
public final class GetNielsenSegmentsUseCase_Factory implements Factory<GetNielsenSegmentsUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<h0> coroutineDispatcherProvider;

  public GetNielsenSegmentsUseCase_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<h0> coroutineDispatcherProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetNielsenSegmentsUseCase get() {
    // Arguments follow constructor order, repository before the h0; the two differ in type, so a
    // swap fails to compile.
    return newInstance(userPreferencesRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Providers are kept unresolved; the repository and h0 are obtained only inside get(), once per
   * call.
   */
  public static GetNielsenSegmentsUseCase_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<h0> coroutineDispatcherProvider) {
    return new GetNielsenSegmentsUseCase_Factory(userPreferencesRepositoryProvider, coroutineDispatcherProvider);
  }

  public static GetNielsenSegmentsUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository, h0 coroutineDispatcher) {
    return new GetNielsenSegmentsUseCase(userPreferencesRepository, coroutineDispatcher);
  }
}
