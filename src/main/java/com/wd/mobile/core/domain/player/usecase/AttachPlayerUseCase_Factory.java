/*
 * Supplies AttachPlayerUseCase instances to Dagger. It pulls a PlayerRepository from the held
 * provider and passes it to the constructor, and get() repeats this on every call without caching.
 * newInstance lets a caller build one directly from a repository it already holds.
 */
package com.wd.mobile.core.domain.player.usecase;

import com.wd.mobile.core.domain.player.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachPlayerUseCase_Factory implements Factory<AttachPlayerUseCase> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public AttachPlayerUseCase_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public AttachPlayerUseCase get() {
    return newInstance(playerRepositoryProvider.get());
  }

  public static AttachPlayerUseCase_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new AttachPlayerUseCase_Factory(playerRepositoryProvider);
  }

  public static AttachPlayerUseCase newInstance(PlayerRepository playerRepository) {
    return new AttachPlayerUseCase(playerRepository);
  }
}
