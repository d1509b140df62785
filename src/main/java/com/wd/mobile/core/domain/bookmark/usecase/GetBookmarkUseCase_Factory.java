/*
 * Builds GetBookmarkUseCase objects around a PlayerTimeRepository. The factory holds only the
 * repository provider, and get resolves it on each call before newInstance runs the use case
 * constructor. Because newInstance is static, a use case can also be built from a repository
 * already in hand, without any provider.
 */
package com.wd.mobile.core.domain.bookmark.usecase;

import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBookmarkUseCase_Factory implements Factory<GetBookmarkUseCase> {
  private final Provider<PlayerTimeRepository> playerTimeRepositoryProvider;

  public GetBookmarkUseCase_Factory(Provider<PlayerTimeRepository> playerTimeRepositoryProvider) {
    this.playerTimeRepositoryProvider = playerTimeRepositoryProvider;
  }

  public static GetBookmarkUseCase_Factory create(
      Provider<PlayerTimeRepository> playerTimeRepositoryProvider) {
    return new GetBookmarkUseCase_Factory(playerTimeRepositoryProvider);
  }

  public static GetBookmarkUseCase newInstance(PlayerTimeRepository playerTimeRepository) {
    return new GetBookmarkUseCase(playerTimeRepository);
  }

  @Override
  public GetBookmarkUseCase get() {
    return newInstance(playerTimeRepositoryProvider.get());
  }
}
