/*
 * Builds GetTheaterMetaDataUseCase for Dagger from a TheaterMetadataRepository, fetched from the
 * stored provider only when get() runs rather than when the factory is created. Each get() returns
 * a new use case, and newInstance lets a caller pass a repository directly.
 */
package com.wd.mobile.core.domain.theatermetadata.usecase;

import com.wd.mobile.core.domain.theatermetadata.repository.TheaterMetadataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTheaterMetaDataUseCase_Factory implements Factory<GetTheaterMetaDataUseCase> {
  private final Provider<TheaterMetadataRepository> theaterMetadataRepositoryProvider;

  public GetTheaterMetaDataUseCase_Factory(
      Provider<TheaterMetadataRepository> theaterMetadataRepositoryProvider) {
    this.theaterMetadataRepositoryProvider = theaterMetadataRepositoryProvider;
  }

  @Override
  public GetTheaterMetaDataUseCase get() {
    // Provider failures surface here, before any use case exists.
    return newInstance(theaterMetadataRepositoryProvider.get());
  }

  public static GetTheaterMetaDataUseCase_Factory create(
      Provider<TheaterMetadataRepository> theaterMetadataRepositoryProvider) {
    return new GetTheaterMetaDataUseCase_Factory(theaterMetadataRepositoryProvider);
  }

  public static GetTheaterMetaDataUseCase newInstance(
      TheaterMetadataRepository theaterMetadataRepository) {
    return new GetTheaterMetaDataUseCase(theaterMetadataRepository);
  }
}
