/*
 * Creates PlayerPlayingUseCase from the same two repositories as the media URL factory, a
 * PlayerRepository and a UserPreferencesRepository, resolved through providers on each get() call.
 * It also serves as a Provider that PlayerViewModel_Factory can take for its playerPlayingUseCase
 * argument.
 */
package com.wd.mobile.core.domain.player.usecase;

import com.wd.mobile.core.domain.player.repository.PlayerRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPlayingUseCase_Factory implements Factory<PlayerPlayingUseCase> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public PlayerPlayingUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public PlayerPlayingUseCase get() {
    // A new use case comes back from every call. Whether two calls share one repository depends
    // only on how the supplied providers are scoped.
    return newInstance(playerRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static PlayerPlayingUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new PlayerPlayingUseCase_Factory(playerRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static PlayerPlayingUseCase newInstance(PlayerRepository playerRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new PlayerPlayingUseCase(playerRepository, userPreferencesRepository);
  }
}
