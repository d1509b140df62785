/*
 * Produces SubscribePlayerStateUseCase for Dagger by resolving a PlayerRepository and a
 * UserPreferencesRepository from its providers and passing them to the constructor in that order.
 * As a Provider of the use case, an instance can be given to PlayerViewModel_Factory, which then
 * builds a new subscriber use case each time it builds a view model.
 */
package com.wd.mobile.core.domain.player.usecase;

import com.wd.mobile.core.domain.player.repository.PlayerRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePlayerStateUseCase_Factory implements Factory<SubscribePlayerStateUseCase> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public SubscribePlayerStateUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SubscribePlayerStateUseCase get() {
    return newInstance(playerRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static SubscribePlayerStateUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    // Equivalent to calling the constructor. The providers are stored, not resolved, so nothing is
    // fetched until get().
    return new SubscribePlayerStateUseCase_Factory(playerRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static SubscribePlayerStateUseCase newInstance(PlayerRepository playerRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new SubscribePlayerStateUseCase(playerRepository, userPreferencesRepository);
  }
}
