/*
 * Builds GetLastPlayedMediaUseCase around a UserPreferencesRepository, looked up through the
 * stored provider every time get() is called. The factory holds no repository of its own, and each
 * call returns a separate use case.
 */
package com.wd.mobile.core.domain.sharepreference.usecase;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastPlayedMediaUseCase_Factory implements Factory<GetLastPlayedMediaUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetLastPlayedMediaUseCase_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetLastPlayedMediaUseCase get() {
    return newInstance(userPreferencesRepositoryProvider.get());
  }

  public static GetLastPlayedMediaUseCase_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetLastPlayedMediaUseCase_Factory(userPreferencesRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository already in hand, skipping the provider; get()
   * routes through here as well.
   */
  public static GetLastPlayedMediaUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository) {
    return new GetLastPlayedMediaUseCase(userPreferencesRepository);
  }
}
