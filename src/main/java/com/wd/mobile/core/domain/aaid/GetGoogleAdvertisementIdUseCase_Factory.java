/*
 * Wires GetGoogleAdvertisementIdUseCase to its AdIdRepository for Dagger. create stores the
 * repository provider, and each get call resolves the repository and passes it to newInstance,
 * which calls the use case constructor.
 */
package com.wd.mobile.core.domain.aaid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGoogleAdvertisementIdUseCase_Factory implements Factory<GetGoogleAdvertisementIdUseCase> {
  private final Provider<AdIdRepository> adIdRepositoryProvider;

  public GetGoogleAdvertisementIdUseCase_Factory(Provider<AdIdRepository> adIdRepositoryProvider) {
    this.adIdRepositoryProvider = adIdRepositoryProvider;
  }

  public static GetGoogleAdvertisementIdUseCase_Factory create(
      Provider<AdIdRepository> adIdRepositoryProvider) {
    return new GetGoogleAdvertisementIdUseCase_Factory(adIdRepositoryProvider);
  }

  public static GetGoogleAdvertisementIdUseCase newInstance(AdIdRepository adIdRepository) {
    return new GetGoogleAdvertisementIdUseCase(adIdRepository);
  }

  @Override
  public GetGoogleAdvertisementIdUseCase get() {
    // The repository is fetched when get runs, not at construction, so the provider decides
    // whether callers share one repository.
    return newInstance(adIdRepositoryProvider.get());
  }
}
