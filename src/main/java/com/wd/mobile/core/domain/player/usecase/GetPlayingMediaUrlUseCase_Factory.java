/*
 * Builds GetPlayingMediaUrlUseCase for Dagger from a PlayerRepository and a
 * UserPreferencesRepository, each taken from its own provider at the moment get() runs. Because
 * the factory is itself a Provider of the use case, it can be handed to PlayerViewModel_Factory as
 * the source of that argument.
 */
package com.wd.mobile.core.domain.player.usecase;

import com.wd.mobile.core.domain.player.repository.PlayerRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlayingMediaUrlUseCase_Factory implements Factory<GetPlayingMediaUrlUseCase> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public GetPlayingMediaUrlUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public GetPlayingMediaUrlUseCase get() {
    return newInstance(playerRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static GetPlayingMediaUrlUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new GetPlayingMediaUrlUseCase_Factory(playerRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static GetPlayingMediaUrlUseCase newInstance(PlayerRepository playerRepository,
      UserPreferencesRepository userPreferencesRepository) {
    // Argument order matches the constructor: player repository first, then preferences.
    // newInstance does no null checks, so whatever is passed reaches the constructor unchanged.
    return new GetPlayingMediaUrlUseCase(playerRepository, userPreferencesRepository);
  }
}
