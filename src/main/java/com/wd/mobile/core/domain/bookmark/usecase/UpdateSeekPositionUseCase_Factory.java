/*
 * Supplies UpdateSeekPositionUseCase objects built from a UserPreferencesRepository and a
 * PlayerTimeRepository. create keeps the two providers. Each get call resolves both, preferences
 * first, and newInstance passes them to the use case constructor in that order.
 */
package com.wd.mobile.core.domain.bookmark.usecase;

import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSeekPositionUseCase_Factory implements Factory<UpdateSeekPositionUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<PlayerTimeRepository> playerTimeRepositoryProvider;

  /**
   * The constructor only stores the providers, so no repository is obtained until get is called.
   * An error thrown by either provider therefore surfaces from get, not from construction.
   */
  public UpdateSeekPositionUseCase_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PlayerTimeRepository> playerTimeRepositoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.playerTimeRepositoryProvider = playerTimeRepositoryProvider;
  }

  public static UpdateSeekPositionUseCase_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<PlayerTimeRepository> playerTimeRepositoryProvider) {
    return new UpdateSeekPositionUseCase_Factory(userPreferencesRepositoryProvider, playerTimeRepositoryProvider);
  }

  public static UpdateSeekPositionUseCase newInstance(
      UserPreferencesRepository userPreferencesRepository,
      PlayerTimeRepository playerTimeRepository) {
    return new UpdateSeekPositionUseCase(userPreferencesRepository, playerTimeRepository);
  }

  @Override
  public UpdateSeekPositionUseCase get() {
    // Both providers are resolved on every call, so each use case receives whatever instances the
    // providers hand out at that moment.
    return newInstance(userPreferencesRepositoryProvider.get(), playerTimeRepositoryProvider.get());
  }
}
