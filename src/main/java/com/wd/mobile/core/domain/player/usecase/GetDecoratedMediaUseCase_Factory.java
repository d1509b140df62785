package com.wd.mobile.core.domain.player.usecase;

import com.wd.mobile.core.domain.player.repository.ObleNoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetDecoratedMediaUseCase for Dagger from a single ObleNoRepository dependency, which is
 * looked up lazily through its provider.
 */
public final class GetDecoratedMediaUseCase_Factory implements Factory<GetDecoratedMediaUseCase> {
  private final Provider<ObleNoRepository> obleNoRepositoryProvider;

  public GetDecoratedMediaUseCase_Factory(
      Provider<ObleNoRepository> obleNoRepositoryProvider) {
    this.obleNoRepositoryProvider = obleNoRepositoryProvider;
  }

  @Override
  public GetDecoratedMediaUseCase get() {
    // Returns a new use case on every call. Reuse of the repository is decided by the provider's
    // scope, not here.
    return newInstance(obleNoRepositoryProvider.get());
  }

  public static GetDecoratedMediaUseCase_Factory create(
      Provider<ObleNoRepository> obleNoRepositoryProvider) {
    return new GetDecoratedMediaUseCase_Factory(obleNoRepositoryProvider);
  }

  public static GetDecoratedMediaUseCase newInstance(ObleNoRepository obleNoRepository) {
    return new GetDecoratedMediaUseCase(obleNoRepository);
  }
}
