/*
 * Creates SaveBookmarkUseCase objects that depend on both a PlayerTimeRepository and a
 * PlayerRepository. create captures the two providers, get resolves them at call time, and
 * newInstance passes them to the use case constructor.
 */
package com.wd.mobile.core.domain.bookmark.usecase;

import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository;
import com.wd.mobile.core.domain.player.repository.PlayerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveBookmarkUseCase_Factory implements Factory<SaveBookmarkUseCase> {
  private final Provider<PlayerTimeRepository> playerTimeRepositoryProvider;

  private final Provider<PlayerRepository> playerRepositoryProvider;

  public SaveBookmarkUseCase_Factory(Provider<PlayerTimeRepository> playerTimeRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerTimeRepositoryProvider = playerTimeRepositoryProvider;
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  public static SaveBookmarkUseCase_Factory create(
      Provider<PlayerTimeRepository> playerTimeRepositoryProvider,
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new SaveBookmarkUseCase_Factory(playerTimeRepositoryProvider, playerRepositoryProvider);
  }

  public static SaveBookmarkUseCase newInstance(PlayerTimeRepository playerTimeRepository,
      PlayerRepository playerRepository) {
    return new SaveBookmarkUseCase(playerTimeRepository, playerRepository);
  }

  @Override
  public SaveBookmarkUseCase get() {
    // Arguments go in constructor order, time repository first and player repository second. The
    // two types differ, so swapping them in newInstance would fail to compile rather than silently
    // mix them up.
    return newInstance(playerTimeRepositoryProvider.get(), playerRepositoryProvider.get());
  }
}
