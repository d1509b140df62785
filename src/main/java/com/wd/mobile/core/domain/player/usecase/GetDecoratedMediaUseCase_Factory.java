package com.wd.mobile.core.domain.player.usecase;

import com.google.gson.Gson;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.player.repository.ObleNoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetDecoratedMediaUseCase for Dagger from its ObleNoRepository, metadata use case and Gson,
 * each looked up lazily through its provider.
 */
public final class GetDecoratedMediaUseCase_Factory implements Factory<GetDecoratedMediaUseCase> {
  private final Provider<ObleNoRepository> obleNoRepositoryProvider;

  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  public GetDecoratedMediaUseCase_Factory(
      Provider<ObleNoRepository> obleNoRepositoryProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider, Provider<Gson> gsonProvider) {
    this.obleNoRepositoryProvider = obleNoRepositoryProvider;
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GetDecoratedMediaUseCase get() {
    // Providers are asked in argument order, so if the metadata provider throws, the repository
    // has already been resolved and no use case is returned. No result is cached, so two get()
    // calls yield two distinct use cases.
    return newInstance(obleNoRepositoryProvider.get(), getAppMetaDataUseCaseProvider.get(), gsonProvider.get());
  }

  public static GetDecoratedMediaUseCase_Factory create(
      Provider<ObleNoRepository> obleNoRepositoryProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider, Provider<Gson> gsonProvider) {
    return new GetDecoratedMediaUseCase_Factory(obleNoRepositoryProvider, getAppMetaDataUseCaseProvider, gsonProvider);
  }

  public static GetDecoratedMediaUseCase newInstance(ObleNoRepository obleNoRepository,
      GetAppMetaDataUseCase getAppMetaDataUseCase, Gson gson) {
    return new GetDecoratedMediaUseCase(obleNoRepository, getAppMetaDataUseCase, gson);
  }
}
