package com.wd.mobile.core.domain.sharepreference.usecase;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class GetNielsenSegmentsUseCase_Factory implements Factory<GetNielsenSegmentsUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public GetNielsenSegmentsUseCase_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public GetNielsenSegmentsUseCase get() {
    // Arguments follow constructor order, repository before the CoroutineDispatcher; the two differ in type, so a
    // swap fails to compile.
    return newInstance(userPreferencesRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Providers are kept unresolved; the repository and CoroutineDispatcher are obtained only inside get(), once per
   * call.
   */
  public static GetNielsenSegmentsUseCase_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new GetNielsenSegmentsUseCase_Factory(userPreferencesRepositoryProvider, coroutineDispatcherProvider);
  }

  public static GetNielsenSegmentsUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository, CoroutineDispatcher coroutineDispatcher) {
    return new GetNielsenSegmentsUseCase(userPreferencesRepository, coroutineDispatcher);
  }
}
